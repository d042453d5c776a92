/*
 * Static helpers that build, mark and regroup ClockNotification entries, each of which assigns a
 * notification source to a clock index. Entries come from installed launcher apps filtered by a
 * PackageTypeData map, from phone contacts, or from two fixed everyone entries. The selected-key
 * list sets each entry's check state, and getLastAssignedClockIndex takes its assigned index from
 * history. sortByLetter groups entries by the first Latin or pinyin letter, and getLetterMap then
 * maps each letter to the first list position of its run. getWantSaveNotificationList merges one
 * edited collection into a container, and getBlueClockMessageModel condenses a list into a
 * CLockMessageModel.
 */
package cn.selnorex.presenter.helper;

import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.ArrayMap;

import cn.selnorex.baselib.bean.ClockAssignCollection;
import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.baselib.bean.ClockNotificationContainer;
import cn.selnorex.messagepush.PackageTypeData;
import cn.selnorex.presenter.R;
import cn.selnorex.presenter.mode.CLockMessageModel;
import cn.selnorex.presenter.store.NotificationCache;
import cn.selnorex.presenter.util.LogUtil;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotificationPresenterHelper {

    private static String TAG = NotificationPresenterHelper.class.getSimpleName();
    /**
     * Renders the drawable at its intrinsic size into a new bitmap. Drawables that are not
     * reported as opaque get ARGB_8888 to keep alpha; opaque ones get RGB_565. The intrinsic width
     * and height must be positive, because createBitmap rejects sizes below 1.
     */
    public static android.graphics.Bitmap drawableToBitmap(android.graphics.drawable.Drawable drawable) {

        int width = drawable.getIntrinsicWidth();

        int height = drawable.getIntrinsicHeight();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height,
                drawable.getOpacity() != android.graphics.PixelFormat.OPAQUE ?
                        android.graphics.Bitmap.Config.ARGB_8888 :
                        android.graphics.Bitmap.Config.RGB_565);

        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // draw paints into the drawable's bounds, so the bounds are set to the whole bitmap first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;

    }

    /**
     * Returns the first character, or the input unchanged when it is null or empty.
     */
    private static String getFirstCharName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        } else {
            return name.substring(0, 1);
        }
    }

    /**
     * 将提醒信息整理写进集合
     */
    public static ArrayMap<Integer, java.util.List<ClockNotification>> getNotificationArrayMap(Map<java.lang.String, java.lang.Integer> clockType, java.util.List<ClockAssignCollection> clockAssignCollections) {
        // Keys each collection's entries by clock index and fills in their icon or initial in
        // place. A null input gives an empty map, and a repeated clock index keeps the last
        // collection's list.
        ArrayMap<Integer, java.util.List<ClockNotification>> hashMap = new ArrayMap<>();
        if (null == clockAssignCollections) {
            return hashMap;
        }
        for (ClockAssignCollection collection : clockAssignCollections) {
            for (ClockNotification info : collection.getClockNotificationInfos()) {
                // 如果是第三方应用和文字类型要通过包名拿到应用的appid 和 字符串拼音的首字母
                switch (info.getNotificationType()) {
                    // Type 0 looks up the icon by package name; any icon key missing from
                    // clockType gives 0.
                    case 0:
                        info.setIconRes(getAppLogoID(clockType, info.getPackageName()));
                        break;
                    case 1:
                        // Type 1 stores the first character of the user name.
                        info.setFirstCharName(getFirstCharName(info.getUserName()));
                        break;
                    case 3:
                        // Types 3 and 2 have no package name, so fixed icon keys are used instead.
                        info.setIconRes(getAppLogoID(clockType, iconAllMessage));
                        break;
                    case 2:
                        info.setIconRes(getAppLogoID(clockType, iconAllCall));
                        break;
                }
            }
            hashMap.put(collection.getClockIndex(), collection.getClockNotificationInfos());
        }

        return hashMap;
    }

    /**
     * Returns null when the package manager or map is missing. Otherwise the list starts with the
     * email and calendar entries, followed by each launcher app whose package is a key of the
     * package map and not of the filter map. getApplicationInfo throws NameNotFoundException for a
     * package that can no longer be found, and that exception is passed on to the caller.
     */
    public static java.util.List<ClockNotification> getAllSupportNotificationApps(android.app.Activity activity, final PackageTypeData defaultPackageMap) throws android.content.pm.PackageManager.NameNotFoundException {
        final android.content.pm.PackageManager packageManager = activity.getPackageManager();
        if (packageManager == null || defaultPackageMap == null) {
            return null;
        }
        java.util.List<ClockNotification> packageNames = new java.util.ArrayList<>();

        android.content.Intent mainIntent = new android.content.Intent(android.content.Intent.ACTION_MAIN, null);
        mainIntent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        java.util.List<android.content.pm.ResolveInfo> mApps = packageManager.queryIntentActivities(mainIntent, 0);

        // These two entries are added whether or not the packages are installed.
        packageNames.add(new ClockNotification((byte) 3, activity.getString(R.string.s_email), "com.android.email", 0));
        packageNames.add(new ClockNotification((byte) 4, activity.getString(R.string.s_calendar), "com.android.calendar", 0));

        java.util.List<String> tempPackages = new java.util.ArrayList<>(defaultPackageMap.getPackageMap().keySet());

        // Candidates are the package-map keys minus every key of the filter map.
        filterPackageName(tempPackages, defaultPackageMap.getFilterPackageMap().keySet());

        for (int i = 0; i < mApps.size(); i++) {
            // Every launcher activity is visited, so a package with several launcher activities
            // appears several times here.
            android.content.pm.ApplicationInfo info = packageManager.getApplicationInfo(mApps.get(i).activityInfo.packageName, 0);
            if (null != info) {
                // 查找搜索跟指定包名的应用信息
                for (java.util.Iterator<String> iterator = tempPackages.iterator(); iterator.hasNext(); ) {
                    String packageName = iterator.next();
                    if (!TextUtils.isEmpty(info.packageName) && info.packageName.equals(packageName)) {
                        String appName = info.loadLabel(packageManager).toString();
                        LogUtil.w(TAG, "该应用能够支持： " + new Gson().toJson(info));
                        // The map value must be a Byte because of this cast. It gives the entry's
                        // app type, and the visible label gives its name.
                        packageNames.add(new ClockNotification(((Byte) defaultPackageMap.getPackageMap().get(packageName)).byteValue(), appName, packageName, 0));
                        // Removing the matched candidate adds each package at most once, even when
                        // it has several launcher activities.
                        iterator.remove();
                        break;
                    }
                }
            }
        }

        LogUtil.w(TAG, "手机中所有应用个数： " + mApps.size());
        LogUtil.w(TAG, "能够支持的应用个数： " + packageNames.size());

        for (ClockNotification notification : packageNames) {
            LogUtil.e(TAG, "逐个打印： " + new Gson().toJson(notification));
        }

        return packageNames;
    }

    private static void filterPackageName(java.util.List<String> tempPackages, java.util.Set<String> filters) {
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<String> iterator = tempPackages.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            if (filters.contains(name)) {
                iterator.remove();
            }
        }
    }

    /**
     * 根据选定的APP 和APP名称判断已经被分配过的APP
     */
    public static java.util.List<ClockNotification> filterAssignApp(final java.util.List<String> checked, final Map<java.lang.String, java.lang.Integer> clockType, final java.util.List<ClockNotification> history, java.util.List<ClockNotification> appNames) {
        // Updates the given entries in place and returns the same list. Check state comes from
        // whether the package name is in checked, then the icon, then the index from history.
        for (ClockNotification name : appNames) {
            name.setCheck(checked.contains(name.getPackageName()));
            name.setIconRes(getAppLogoID(clockType, name.getPackageName()));
            name.setAssigned(getLastAssignedClockIndex(history, name));
        }
        return appNames;
    }

    /**
     * Builds one type-1 entry per distinct display name from the phone contacts provider. Rows
     * with an empty number or name are skipped. A name seen again is skipped, so a contact with
     * several numbers keeps only the first number read.
     */
    public static java.util.List<ClockNotification> getContactNotifications(android.app.Activity activity, final java.util.List<java.lang.String> checked, final java.util.List<ClockNotification> history) {
        java.util.List<ClockNotification> contacts = new java.util.ArrayList<>();
        android.database.Cursor cursor = activity.getContentResolver().query(phoneUri,
                new String[]{NUM, NAME}, null, null, null);
        String number;// 联系人的电话
        java.util.List<String> contactsName = new java.util.ArrayList<>();
        // A null cursor yields an empty list; the cursor is closed once read.
        while (cursor != null && cursor.moveToNext()) {
            // 取得联系人的电话和名字
            number = cursor.getString(cursor
                    .getColumnIndex(NUM));
            String name = cursor.getString(cursor
                    .getColumnIndex(NAME));
            // contactsName holds the names already added, so only the first row for each name
            // becomes an entry.
            if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(name) && !contactsName.contains(name)) {
                ClockNotification notification = new ClockNotification(number, name, 0);
                // Contacts are selected by name, so checked must hold display names.
                notification.setCheck(checked.contains(name));
                notification.setAssigned(getLastAssignedClockIndex(history, notification));
                contacts.add(notification);
                contactsName.add(name);
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return contacts;
    }

    /**
     * Builds the two fixed everyone entries, type 2 and then type 3. Check state and assigned
     * index are both matched on getUserName.
     */
    public static java.util.List<ClockNotification> getEveryOneNotifications(android.content.Context context, final java.util.List<java.lang.String> checked, final java.util.List<ClockNotification> history) {
        java.util.List<ClockNotification> notifications = new java.util.ArrayList<>();
        ClockNotification notification = new ClockNotification(2, context.getString(R.string.calls_from_everyone));
        notification.setNotificationType(2);
        notification.setAssigned(getLastAssignedClockIndex(history, notification));
        notification.setCheck(checked.contains(notification.getUserName()));
        notifications.add(notification);

        ClockNotification messageNotification = new ClockNotification(3, context.getString(R.string.contacts_from_everyone));
        messageNotification.setNotificationType(3);
        messageNotification.setAssigned(getLastAssignedClockIndex(history, messageNotification));
        messageNotification.setCheck(checked.contains(messageNotification.getUserName()));
        notifications.add(messageNotification);
        return notifications;
    }

    /**
     * 创建默认的所有人分配信息并保存
     */
    public static void createEveryOneList(android.content.Context context, String key, NotificationCache cache) throws Exception {
        // Saves a container holding one collection at clock index 0 with both everyone entries
        // unchecked. Their assigned index is 0 because the history is empty; exceptions from the
        // cache go to the caller.
        ClockNotificationContainer clockNotificationContainer = new ClockNotificationContainer();
        ClockAssignCollection collection = new ClockAssignCollection(0,
                getEveryOneNotifications(context, new java.util.ArrayList<>(), new java.util.ArrayList<>()));
        java.util.List<ClockAssignCollection> list = new java.util.ArrayList<>();
        list.add(collection);
        clockNotificationContainer.setAssignClockList(list);
        cache.saveClockNotificationContainer(key, clockNotificationContainer);
    }

    /**
     * Returns the assigned index of the first history entry with the same key. Type 0 matches on
     * package name and types 1 to 3 on user name. An empty key, no match or any other type gives
     * 0; history must be non-null for types 0 to 3.
     */
    private static int getLastAssignedClockIndex(java.util.List<ClockNotification> history, ClockNotification appName) {
        int assignedIndex = 0;
        if (appName.getNotificationType() == 0) {
            LogUtil.w(TAG, "准备新建的通知： " + new Gson().toJson(appName));
            for (ClockNotification notification : history) {
                LogUtil.w(TAG, "已经分配完成的通知： " + new Gson().toJson(notification));
                if (!TextUtils.isEmpty(notification.getPackageName()) && !TextUtils.isEmpty(appName.getPackageName()) && notification.getPackageName().equals(appName.getPackageName())) {
                    assignedIndex = notification.getAssigned();
                    break;
                }
            }
        } else if (appName.getNotificationType() == 1) {
            for (ClockNotification notification : history) {
                if (!TextUtils.isEmpty(notification.getUserName()) && !TextUtils.isEmpty(appName.getUserName()) && notification.getUserName().equals(appName.getUserName())) {
                    assignedIndex = notification.getAssigned();
                    break;
                }
            }
        } else if (appName.getNotificationType() == 2 || appName.getNotificationType() == 3) {
            for (ClockNotification notification : history) {
                if (!TextUtils.isEmpty(notification.getUserName()) && !TextUtils.isEmpty(appName.getUserName()) && notification.getUserName().equals(appName.getUserName())) {
                    assignedIndex = notification.getAssigned();
                    break;
                }
            }
        }
        return assignedIndex;
    }

    /**
     * 通过通知类型把用户选择好的联系人名字or 包名 保存成字符串集合
     */
    public static java.util.List<String> adjustSelectedInfo(java.util.List<ClockNotification> checked, int type) {
        // Collects the keys of the checked entries of one type: package names for type 0, user
        // names otherwise. Type 3 is folded into 2, so requesting 2 returns both everyone entries,
        // while requesting 3 returns nothing. For example, entries (0,"pkg.a") and (3,"m") with
        // type 2 give ["m"]; a null list gives an empty one.
        java.util.List<String> strings = new java.util.ArrayList<>();
        if (null != checked) {
            for (ClockNotification notification : checked) {
                int tempType = notification.getNotificationType();
                if (3 == notification.getNotificationType()) {
                    tempType = 2;
                }
                if (tempType == type) {
                    if (type == 0) {
                        strings.add(notification.getPackageName());
                    } else if (type == 1 || type == 2 || type == 3) {
                        strings.add(notification.getUserName());
                    }
                }
            }
        }
        return strings;
    }

    /**
     * Group order for sortByLetter; a name whose first character is "#" sorts last among the
     * grouped entries.
     */
    public static String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * The outer loop over letters orders the result by this array, and entries with the same
     * letter keep their input order. Entries whose first letter is not in the array, including
     * empty names, are appended at the end without setLetter being called. For example, names
     * "Bob", "安" and "9x" give 安 (pinyin AN, letter A), then Bob, then 9x.
     */
    public static java.util.List<ClockNotification> sortByLetter(java.util.List<ClockNotification> names) {
        java.util.List<ClockNotification> list = new java.util.ArrayList<>();
        java.util.List<ClockNotification> needGroup = new java.util.ArrayList<>(names);
        for (String letter : letters) {
            for (ClockNotification str : names) {
                String s = getFirstLetter(str);
                if (letter.equals(s)) {
                    str.setLetter(letter);
                    list.add(str);
                    // remove matches with equals, so whatever is left in needGroup is the
                    // ungrouped entries.
                    needGroup.remove(str);
                }
            }
        }
        list.addAll(needGroup);
        return list;
    }

    /**
     * Type 0 entries add their app type, type 1 entries add their user name, and the flags turn on
     * if any type 2 or type 3 entry is present.
     */
    public static CLockMessageModel getBlueClockMessageModel(java.util.List<ClockNotification> list) {
        java.util.List<String> strings = new java.util.ArrayList<>();
        java.util.List<Integer> apps = new java.util.ArrayList<>();
        boolean showIncomingCall = false;
        boolean message = false;
        for (ClockNotification notification : list) {
            if (notification.getNotificationType() == 0) {
                apps.add((int) notification.getAppType());
            } else if (notification.getNotificationType() == 1) {
                strings.add(notification.getUserName());
            } else if (notification.getNotificationType() == 2) {
                showIncomingCall = true;
            } else if (notification.getNotificationType() == 3) {
                message = true;
            }
        }
        return new CLockMessageModel(showIncomingCall, message, strings, apps);
    }

    /**
     * Merges an edited collection into the container in place. First each new entry is stamped
     * with the new clock index and any equal entry is removed from every stored collection. Then
     * clock index 12 is stored as 0, and the stored collection with that index is dropped along
     * with every empty collection. Finally the new entries are appended as one collection.
     */
    public static void getWantSaveNotificationList(ClockAssignCollection newCollection, ClockNotificationContainer notificationContainer) {
        for (ClockNotification newNotification : newCollection.getClockNotificationInfos()) {
            if (null != newNotification) {
                newNotification.setAssigned(newCollection.getClockIndex());
            }
            for (int i = 0; i < notificationContainer.getAssignClockList().size(); i++) {
                List<ClockNotification> list = notificationContainer.getAssignClockList().get(i).getClockNotificationInfos();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).equals(newNotification)) {
                        notificationContainer.getAssignClockList().get(i).getClockNotificationInfos().remove(list.get(j));
                    }
                }
            }
        }
        int clockIndex = 0;
        // Index 12 and index 0 share one stored collection.
        if (newCollection.getClockIndex() == 12) {
            clockIndex = 0;
        } else {
            clockIndex = newCollection.getClockIndex();
        }

        for (int i = 0; i < notificationContainer.getAssignClockList().size(); i++) {
            if (notificationContainer.getAssignClockList().get(i).getClockIndex() == clockIndex || notificationContainer.getAssignClockList().get(i).getClockNotificationInfos().size() == 0) {
                notificationContainer.getAssignClockList().remove(i);
                // Stepping back rechecks the element that shifted into slot i after the removal.
                i--;
            }
        }

        ClockAssignCollection tempCollection = new ClockAssignCollection(clockIndex, newCollection.getClockNotificationInfos());
        notificationContainer.getAssignClockList().add(tempCollection);
    }

    /**
     * Text-type entries use the user name and the others use the app name; an empty name gives "".
     * A Chinese first character gives the first letter of its pinyin; otherwise the first
     * character is uppercased.
     */
    public static String getFirstLetter(ClockNotification name) {
        if (TextUtils.isEmpty(name.isTextType() ? name.getUserName() : name.getAppName())) {
            return "";
        }
        if (Pinyin.isChinese((name.isTextType() ? name.getUserName() : name.getAppName()).toCharArray()[0])) {
            return getFirstCharName(Pinyin.toPinyin((name.isTextType() ? name.getUserName() : name.getAppName()).toCharArray()[0])).toUpperCase();
        } else {
            return getFirstCharName(name.isTextType() ? name.getUserName() : name.getAppName()).toUpperCase();
        }
    }

    /**
     * 获取该列表中 首字母跟listView上的位置做映射的哈希表集合
     */
    public static Map<java.lang.String, java.lang.Integer> getLetterMap(java.util.List<ClockNotification> names) {
        // Records the list position where each letter's run begins. For example, letters A, A, B
        // give {A: 0, B: 2}. This expects input grouped as sortByLetter returns it, and every
        // entry's letter must be non-null, because equals is called on it.
        Map<java.lang.String, java.lang.Integer> map = new ArrayMap<>();
        String curStr = "";
        int index = 0;
        for (ClockNotification notification : names) {
            if (!notification.getLetter().equals(curStr)) {
                curStr = notification.getLetter();
                map.put(curStr, index);
            }
            index++;
        }
        return map;
    }

    /**
     * Returns 0 when the key is empty or is not in the map.
     */
    private static int getAppLogoID(Map<java.lang.String, java.lang.Integer> appsIcon, String pName) {
        if (TextUtils.isEmpty(pName)) {
            return 0;
        }
        if (appsIcon.containsKey(pName)) {
            return appsIcon.get(pName);
        }

        return 0;
    }

    /**
     * Display name and number columns and the URI of the contacts phone table, used by
     * getContactNotifications.
     */
    private static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    private static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    private static final Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    /**
     * Fixed icon-map keys for the everyone message and call entries.
     */
    private static final String iconAllMessage = "notification_all_message";
    private static final String iconAllCall = "notification_all_calls";
}
