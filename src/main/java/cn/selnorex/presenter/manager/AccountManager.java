/*
 * Forwards the login-expiry token check to AccountRepository. An empty or null token returns at
 * once without ever calling the listener.
 */
package cn.selnorex.presenter.manager;

import android.text.TextUtils;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.mode.Result;
import cn.selnorex.presenter.repository.AccountRepository;

public class AccountManager {
    private AccountRepository mAccountRepository;
    public AccountManager(AppContext context) {
        mAccountRepository=new AccountRepository(context);
    }

    //检查App 是否登陆过期
    public void checkToken(String token, BaseDataListener<Result> listener){
        if (TextUtils.isEmpty(token)){
            return;
        }
        mAccountRepository.checkToken(token,listener);
    }
}
