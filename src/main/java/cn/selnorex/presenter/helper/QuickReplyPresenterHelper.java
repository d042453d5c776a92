/*
 * Looks up the phone number of a contact whose display name contains the given text. The input
 * name itself is returned when contact permission is missing, nothing matches, or the query
 * throws.
 */
package cn.selnorex.presenter.helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import cn.selnorex.presenter.util.DeviceUtil;
import cn.selnorex.presenter.util.LogUtil;

public class QuickReplyPresenterHelper {

    private static String TAG = QuickReplyPresenterHelper.class.getSimpleName();

    public static String getContactsNumberByName(Context context, String name) {
        Cursor phones = null;
        String phoneNumber = name;
        try {
            if (DeviceUtil.checkContactPermission(context)) {
                // The LIKE pattern with % on both sides matches a substring. A % or _ inside name
                // also acts as a wildcard.
                phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " like ?", new String[]{"%" + name + "%"}, null);
                if (phones != null && phones.getCount() > 0) {
                    int phoneindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    // Only the first row in cursor order is used, even when several contacts
                    // match.
                    if (phones.moveToNext()) {
                        phoneNumber = phones.getString(phoneindex);
                        LogUtil.i(TAG, "phone" + "phones.close();" + "Number=" + phoneNumber);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (phones != null) {
                phones.close();
            }
        }
        return phoneNumber;
    }
}
