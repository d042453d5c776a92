/*
 * Turns any Throwable into a localized message and shows it as a toast. onError picks the message
 * by exception type. Network-level failures share one string. Bluetooth, server and data errors
 * each go to a helper that maps an error code to a string resource. Anything unrecognized gets the
 * generic failure string. Some server codes also post a UIModuleCallBackInfo event on the default
 * EventBus, and an empty result skips the toast.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonmodel.exception.BluetoothException;
import cn.selnorex.commonmodel.exception.DataException;
import cn.selnorex.commonmodel.exception.NetworkError;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.iting.R;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;

import java.net.SocketException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Description :自定义错误处理类
 */
public class ErrorHandler
{
    public String TAG = ErrorHandler.class.getSimpleName();

    public void handleError(Context context, Throwable e)
    {
        onError(context, e);
    }

    /**
     * 错误消息分发前的预处理
     */
    private void onError(Context context, Throwable e)
    {
        String errorMsg;

        // Checked first: HTTP error responses, socket failures and unresolved hosts all get one
        // "network unavailable" message, whatever the status code.
        if (e instanceof HttpException || e instanceof SocketException || e instanceof UnknownHostException)
        {
            errorMsg = context.getString(R.string.s_network_is_unavailable);
        } else if (e instanceof BluetoothException)
        { //蓝牙连接异常
            // No request code is available here, so 0 is passed and the request-code-66 branch in
            // handleBluetoothException cannot apply.
            errorMsg = handleBluetoothException(context, 0, ((BluetoothException) e).getErrorCode());
        } else if (e instanceof BluetoothProtocolException)
        {
            BluetoothProtocolException be = ((BluetoothProtocolException) e);
            errorMsg = handleBluetoothException(context, be.getRequestCode(), be.getErrorCode());
        } else if (e instanceof NetworkError)
        {
            NetworkError be = ((NetworkError) e);
            // defaultMsg is true, so an unknown code shows the generic failed string, not the
            // exception's own message.
            errorMsg = handleNetworkError(context, be.getErrorCode(), be.getMessage(), true);
        } else if (e instanceof DataException)
        {
            errorMsg = handleDataException(context, ((DataException) e).getErrorCode());
        } else if (e instanceof PresenterException)
        {
            // The exception text is shown as is; a null or empty message means no toast.
            errorMsg = e.getMessage();
        } else
        {
            errorMsg = context.getString(R.string.failed);
        }
        e.printStackTrace();
        // Empty means stay silent; the token-expiry codes return "" for this reason.
        if (!TextUtils.isEmpty(errorMsg))
        {
            ViewUtils.showToast(errorMsg, true);
        }
    }


    /**
     * Codes 1 to 3 get specific strings; any other code, including 0, gets the generic failure
     * string.
     */
    private String handleDataException(Context context, int errorCode)
    {
        String msg ;
        switch (errorCode)
        {
            case 1:
                msg = context.getString(R.string.s_remind_same);
                break;
            case 2:
                msg = context.getString(R.string.s_symptoms_no_setting);
                break;
            case 3:
                msg = context.getString(R.string.s_data_is_not_modify);
                break;
            default:
                msg = context.getString(R.string.failed);
                break;
        }
        return msg;
    }

    /**
     * 处理蓝牙连接异常
     */
    private String handleBluetoothException(Context context, long requestCode, int errorCode)
    {
        Log.w(TAG, " requestCode = " + requestCode + " errorCode = " + errorCode);
        String msg;
        // Request code 66 with any positive error code gives the dial synchronization failure; 66
        // with a code of 0 or below falls through to the switch.
        if (requestCode == 66 && errorCode > 0)
        {
            msg = context.getString(R.string.dial_synchronization_failed);
        } else
        {
            switch (errorCode)
            {
                case 51:
                    msg = context.getString(R.string.s_remind_same);
                    break;
                default:
                    // Every unlisted code depends on BluetoothUtils.checkBluetoothStatus: false
                    // selects ble_disconnected, true selects ble_disconnected_tip.
                    if (!BluetoothUtils.checkBluetoothStatus(context, false))
                    {
                        msg = context.getString(R.string.ble_disconnected);
                    } else
                    {
                        msg = context.getString(R.string.ble_disconnected_tip);
                    }
                    break;
            }
        }
        return msg;
    }

    /**
     * 处理网络连接异常
     */
    private String handleNetworkError(Context context, int errorCode, String message, boolean defaultMsg)
    {
        String msg;
        switch (errorCode)
        {
            case 8002:// 新用户注册，邮箱已经注册过
                msg = context.getString(R.string.s_account_has_exist);
                break;
            case 8003:// 账号不存在
                msg = context.getString(R.string.account_not_exist_tip);
                break;
            case 2018:// 用户名和密码不匹配
                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_PASSWORD_ERROR"));
                msg = context.getString(R.string.s_login_username_password_wrong);
                break;
            case 8034:
                msg = context.getString(R.string.send_email_too_more);
                break;
            case 8032:
                msg = context.getString(R.string.s_email_msg_wrong);
                break;
            case 8033:
                msg = context.getString(R.string.s_emoji_wrong);
                break;
            case 9999:
                // Posts MSG_TYPE_SERVER_ERROR and shows the not-connected string instead of any
                // server text.
                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_SERVER_ERROR"));
                msg = context.getString(R.string.s_net_unconnect);
                break;
            case -9527:
            case -9526:
            case -9525:
            case -9524:
                //token 失效处理
                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_TOKEN_EXPIRED"));
                // An empty string makes onError skip the toast, so the posted event is the only
                // reaction.
                msg = "";
                break;
            default:
                // With defaultMsg false the server's own message would be returned, and it may be
                // null.
                if (defaultMsg)
                {
                    msg = context.getString(R.string.failed);
                } else
                {
                    msg = message;
                }

        }
        return msg;
    }


}
