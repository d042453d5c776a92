/*
 * Callback contract reporting the outcome of a third-party platform login.
 */
package cn.selnorex.presenter.interfaces;

public interface PVThirdPartyLoginShareCallback {

    /**
     * @param isNewUser true代表新用户，
     */
    void onLoginSuccess(boolean isNewUser);

    void onLoginFail();
}
