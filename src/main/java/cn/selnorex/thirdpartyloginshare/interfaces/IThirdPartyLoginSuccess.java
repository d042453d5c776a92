package cn.selnorex.thirdpartyloginshare.interfaces;

/**
 *
 * 第三方登录 成功/失败/取消 回调接口
 */
public interface IThirdPartyLoginSuccess {

	// facebook登录 平台
	int TYPE_FACEBOOK = 0;
	// twitter登录 平台
	int TYPE_TWITTER = 1;
	// google登录 平台
	int TYPE_GOOGLE = 2;
	// we chat登录 平台
	int TYPE_WE_CHAT = 3;
	// 初始化登录失败
	int TYPE_INIT_ERROR = -2;
	// 平台app未安装
	int TYPE_APP_UNINSTALLED = -3;
	// 当登录的时候发生错误,未捕获的错误
	int TYPE_LOGIN_ERROR = 99;


	/**
	 * 第三方登录成功回调函数
	 *
	 * @param type     0: Facebook 登录 1: Twitter 登录 2: Google 登录 3: We chat 登录
	 * @param id       用于唯一标识登录用户的 ID
	 * @param nickname 昵称
	 * @param iconUrl  头像URL(可能为null)
	 */
	void onLoginSuccess(int type, String id, String nickname, String iconUrl);

	/**
	 * 第三方登录失败回调函数
	 *
	 * @param type     0: Facebook 登录 1: Twitter 登录 2: Google 登录 3: We chat 登录(如果上述值为负数则为其他失败类型，可用作统计或排除)
	 * @param platform 第三方登录平台
	 */
	void onLoginFail(int type, int platform);


	/**
	 * 第三方登录取消回调函数
	 *
	 * @param platform 第三方登录平台
	 */
	void onLoginCancel(int platform);
}
