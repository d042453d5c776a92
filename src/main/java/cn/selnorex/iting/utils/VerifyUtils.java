/*
 * Validates login input by checking an e-mail against a fixed pattern and a password for
 * emptiness, whitespace and length, and shows a toast for the first problem found.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.iting.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyUtils {
    private VerifyUtils() {
    }

    /**
     * 判断邮箱格式是否正确
     */
    public static boolean checkEmailFormat(String emailStr) {
        Pattern emailPattern = Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$");//正则表达式
        Matcher matcher = emailPattern.matcher(emailStr);//操作的字符串
        return matcher.matches();
    }

    public static boolean checkEmailAndPasswordType(Context context, String email, String password) {
        if (TextUtils.isEmpty(email)) {
            ViewUtils.showToast(R.string.s_email_null);
            return false;
        }
        if((!checkEmailFormat(email))) {
            ViewUtils.showToast(R.string.s_email_wrong);
            return false;
        }
        if (TextUtils.isEmpty(password)){
            ViewUtils.showToast(R.string.s_password_null);
            return false;
        }
        // Each whitespace run becomes N, so the two strings differ only when the password contains
        // whitespace; for example, "abc 123" becomes "abcN123" and is rejected.
        String passwordDetele = password.replaceAll("\\s+","N");
        if (!password.equals(passwordDetele)) {
            ViewUtils.showToast(R.string.s_password_can_not_contain_space);
            return false;
        }
        // Lengths 6 to 20 inclusive pass.
        if ((passwordDetele.length()<6)||(passwordDetele.length()>20)) {
            ViewUtils.showToast(R.string.password_len_tip);
            return false;
        }
        return true;
    }
}
