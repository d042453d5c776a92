/*
 * Looks up a contact's display name for a phone number, trying several Contacts provider queries
 * in turn and handling numbers that start with "+" and a known country calling code. The public
 * method first uses the provider's phone filter with suffix matching, then an exact match on the
 * normalized number. It then repeats both with the code stripped or, when no known code is found,
 * runs a suffix query that requires "+code" plus the number. Each query closes its cursor,
 * swallows exceptions and returns null when nothing matches.
 */
package cn.selnorex.messagepushnew.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class ContactUtils {

    /**
     * Country calling codes recognized after a leading "+"; lookup is by exact string, and a code
     * listed twice is stored once.
     */
    private static final Set<String> sZoneCodes = new HashSet<>(64);

    static {
        String[] zones = {
                "86", "852", "853", "886", "81", "82",
                "84", "850", "33", "44", "40", "49",
                "353", "7", "1", "52", "55", "84",
                "91", "60", "880", "966", "972", "98",
                "970", "971", "973", "974"
        };
        for (int i = 0; i < zones.length; i++) {
            sZoneCodes.add(zones[i]);
        }
    }

    /**
     * The longest code length, in digits, tried when reading a code after the "+".
     */
    private static final int MAX_CODE_SIZE = 4;

    /**
     * 通过规范化号码(去空格后完全相等)进行查询
     */
    private static String getContactNameByPhoneNumber0(Context context, String phoneNumber) {

        // A null, empty or whitespace-only number returns null without querying.
        if (isReallyEmpty(phoneNumber)) return null;
        String contactName = null;//手机联系人
        Cursor cursor = null;
        try {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            final String columnName = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
            final String columnPhoneNumber = ContactsContract.CommonDataKinds.Phone.NUMBER;
            final String columnTelNumber = ContactsContract.CommonDataKinds.Phone.DATA4;
            String[] projection = new String[]{
                    columnName,//0-此phonenumber对应的联系人姓名
                    columnPhoneNumber,//1-此联系人对应的电话号码
                    columnTelNumber,//2-对应的规范化号码
            };
            // Compares DATA4 with all spaces removed against the given number by equality, so a
            // stored "+86 1380" would match "+861380" but not "1380".
            String selection = "replace({0},' ','')  =  ?".replace("{0}", columnTelNumber);


            cursor = context.getContentResolver().query(uri, projection,
                    selection, new String[]{phoneNumber}, null);


            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contactName = cursor.getString(0);

                    String phoneNum = cursor.getString(1);
                    String telNum = cursor.getString(2);

                    // Returns the first row with a non-blank name and skips rows whose name is
                    // blank.
                    if (!isReallyEmpty(contactName)) {
                        return contactName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSafely(cursor);
        }

        return null;
    }

    /**
     * 通过号码后缀匹配查询，再要求号码等于 "+区号" 加上传入号码
     */
    private static String getContactNameByPhoneNumber1(Context context, String phoneNumber) {

        if (isReallyEmpty(phoneNumber)) return null;
        String contactName = null;//手机联系人
        Cursor cursor = null;

        try {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            final String columnName = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
            final String columnPhoneNumber = ContactsContract.CommonDataKinds.Phone.NUMBER;
            final String columnTelNumber = ContactsContract.CommonDataKinds.Phone.DATA4;
            String[] projection = new String[]{
                    columnName,//0-此phonenumber对应的联系人姓名
                    columnPhoneNumber,//1-此联系人对应的电话号码
                    columnTelNumber,//2-对应的规范化号码
            };


            // LIKE with a leading % matches any NUMBER whose space-free form ends with
            // phoneNumber, giving candidates that the loop then filters strictly.
            String selection = "replace({0},' ','')  LIKE  ?".replace("{0}", columnPhoneNumber);

            cursor = context.getContentResolver().query(uri, projection,
                    selection, new String[]{"%" + phoneNumber}, null);


            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contactName = cursor.getString(0);

                    String phoneNum = cursor.getString(1);

                    String telNum = cursor.getString(2);

                    if (phoneNum != null) {
                        phoneNum = phoneNum.replace(" ", "");
                    }

                    if (isReallyEmpty(phoneNum) || isReallyEmpty(contactName)) continue;

                    //先对号码拆分
                    String zoneCode = getZoneCode(phoneNum);
                    // Stored numbers without "+" and a known code are skipped, so this lookup only
                    // finds contacts saved in international form.
                    if (isReallyEmpty(zoneCode)) continue;

                    // Example: input "13800000000" and a stored "+86 13800000000" become
                    // "+8613800000000", whose code is "86"; "+86" plus the input equals it, so the
                    // name is returned.
                    boolean equals = phoneNum.equals("+" + zoneCode + phoneNumber);

                    if (equals) {
                        return contactName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSafely(cursor);
        }
        return null;
    }

    /**
     * 根据手机号码去获联系人名称
     */
    public static String getContactNameByPhoneNumber(Context context, String phoneNumber) {
        String contactName;
        if (isReallyEmpty(phoneNumber)) return null;

        // Order matters: the broad filter-URI lookup runs first and exact normalized equality
        // second, and a leading country code is considered only when both fail.
        contactName = getContactNameByPhoneNumber2(context, phoneNumber);
        if (!isReallyEmpty(contactName)) {
            return contactName;
        }

        contactName = getContactNameByPhoneNumber0(context, phoneNumber);
        if (!isReallyEmpty(contactName)) {
            return contactName;
        }

        //去掉号码中的国际区号后再查询
        String newPhone = filter(phoneNumber);

        // newPhone is non-null only when the number starts with "+" and a known code; for example,
        // "+8613800000000" gives "13800000000", and both lookups are repeated on that shorter
        // number.
        if (!isReallyEmpty(newPhone)) {
            contactName = getContactNameByPhoneNumber2(context, newPhone);

            if (!isReallyEmpty(contactName)) {
                return contactName;
            }

            contactName = getContactNameByPhoneNumber0(context, newPhone);

            if (!isReallyEmpty(contactName)) {
                return contactName;
            }

        } else {
            // Reached when no known code was found, including numbers without "+"; this suffix
            // query looks for a stored international form of the same number.
            contactName = getContactNameByPhoneNumber1(context, phoneNumber);

            if (!isReallyEmpty(contactName)) {
                return contactName;
            }
        }

        return null;
    }

    private static String filter(String phoneNumber) {

        String zoneCode = getZoneCode(phoneNumber);

        // Drops the "+" and the code: "+85212345678" has code "852", so substring(4) gives
        // "12345678". Returns null when no known code is found.
        return isReallyEmpty(zoneCode) ? null : phoneNumber.substring(zoneCode.length() + 1);
    }


    /**
     * 对可能包含国际区号的手机号码检测。
     *
     * @param phoneNumber 手机号码
     * @return true 有区号，false 无区号
     */
    private static boolean containsZoneCode(String phoneNumber) {
        return !isReallyEmpty(getZoneCode(phoneNumber));
    }

    private static boolean isZoneCode(String five) {
        return sZoneCodes.contains(five);
    }

    /**
     * Tries code lengths 4, 3, 2 and 1 after the "+", longest first, and returns the first one
     * found in the set; a length is tried only if at least one digit would remain after it.
     */
    private static String getZoneCode(String phoneNumber) {
        String five = null;
        if (isReallyEmpty(phoneNumber)) return null;

        // 要求以+开头
        if (!phoneNumber.startsWith("+")) return null;

        int size = phoneNumber.length();

        // Example: "+8613800000000" tries "8613" and "861", then "86", which matches. "+86" alone
        // has length 3, so only length 1 is tried, giving "8", which is not in the set, so the
        // result is null.
        for (int i = MAX_CODE_SIZE; i >= 1; i--) {
            int maxLen = 1 + i;
            if (size > maxLen) {
                five = phoneNumber.substring(1, maxLen);
                if (isZoneCode(five)) {
                    return five;
                }
            }
        }

        return null;
    }

    /**
     * 通过更方便的方式: 匹配度
     *
     * @param context 上下文
     * @param phoneNumber 电话号码
     * @return 联系人名
     */
    private static String getContactNameByPhoneNumber2(Context context, String phoneNumber) {

        if (isReallyEmpty(phoneNumber)) return null;
        String contactName = null;//手机联系人
        Cursor cursor = null;
        try {

            final String columnName = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
            final String columnPhoneNumber = ContactsContract.CommonDataKinds.Phone.NUMBER;
            final String columnTelNumber = ContactsContract.CommonDataKinds.Phone.DATA4;
            String[] projection = new String[]{
                    columnName,//0-此phonenumber对应的联系人姓名
                    columnPhoneNumber,//1-此联系人对应的电话号码
                    columnTelNumber,//2-对应的规范化号码
            };
            // CONTENT_FILTER_URI with the number appended lets the provider choose candidate rows
            // by its own phone matching; the loop then accepts only rows that pass
            // isSimilarNumber.
            Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, phoneNumber);


            cursor = context.getContentResolver().query(uri, projection,
                    null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contactName = cursor.getString(0);

                    String phoneNum = cursor.getString(1);

                    String telNum = cursor.getString(2);

                    if (TextUtils.isEmpty(contactName)) continue;
                    String noSpaceNum = "";
                    if (phoneNum != null) {
                        noSpaceNum = phoneNum.replace(" ", "");
                    }
                    // Tests the stored number without spaces, the stored number as is, and the
                    // DATA4 value, returning the first non-empty name for which any of them
                    // matches.
                    if (isSimilarNumber(phoneNumber, noSpaceNum) || isSimilarNumber(phoneNumber, phoneNum)
                            || isSimilarNumber(phoneNumber, telNum)) {
                        return contactName;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSafely(cursor);
        }


        return null;
    }

    private static boolean isSimilarNumber(String phoneNumber, String phoneNum) {

        if (phoneNumber == null || phoneNum == null) {
            return false;
        } else {
            // True when either string ends with the other, such as "13800000000" and
            // "+8613800000000"; false if either is null.
            return phoneNum.endsWith(phoneNumber) || phoneNumber.endsWith(phoneNum);
        }
    }

    private static boolean isReallyEmpty(String s) {
        // Strings made only of whitespace also count as empty.
        return s == null || TextUtils.isEmpty(s) || s.trim().length() <= 0;
    }

    private static void closeSafely(Cursor cursor) {
        try {
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
