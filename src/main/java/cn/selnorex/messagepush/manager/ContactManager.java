/*
 * Resolves a display name for a phone address, first from device contacts through ContactUtils.
 * Only when that gives an empty name does it ask the optional OnContactQueryListener. The result
 * may still be empty or null.
 */
package cn.selnorex.messagepush.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.messagepushnew.utils.ContactUtils;

/**
 * 联系人管理者
 */
public class ContactManager {


  private OnContactQueryListener mQueryListener;

  public void setOnContactQueryListener(OnContactQueryListener queryListener) {
    mQueryListener = queryListener;
  }


  public String queryContact(Context context, String address) {
    String contactName = ContactUtils.getContactNameByPhoneNumber(context, address);
    if (TextUtils.isEmpty(contactName) && mQueryListener != null) {
      contactName = mQueryListener.onContactQuery(address);
    }
    return contactName;
  }

  public interface OnContactQueryListener {
    String onContactQuery(String address);
  }


}
