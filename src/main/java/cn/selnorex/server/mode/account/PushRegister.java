/*
 * Request registering a registrationId for an accountId under an appName. The constructor always
 * sets ostype to 2, and nothing in the class changes it afterwards.
 */
package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

public class PushRegister extends BaseRequest {
        private String accountId;

        private String registrationId;

private String appName;

        private int ostype;

public PushRegister(String accountId, String registrationId,String appName) {
        this.accountId = accountId;
        this.registrationId = registrationId;
        this.appName = appName;
        this.ostype = 2;
        }
}
