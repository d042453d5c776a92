/*
 * No-op login callback: success, failure and cancel are all ignored, so a subclass overrides only
 * the events it needs.
 */
package cn.selnorex.thirdpartyloginshare.implement;

import cn.selnorex.thirdpartyloginshare.interfaces.IThirdPartyLoginSuccess;

/**
 *
 * 第三方登录回调
 */

public class ThirdPartyLoginCallbackImpl implements IThirdPartyLoginSuccess {


	@Override
	public void onLoginSuccess(int type, String id, String name, String imageUrl) {

	}

	@Override
	public void onLoginFail(int type, int reason) {
	}

	@Override
	public void onLoginCancel(int type) {

	}
}
