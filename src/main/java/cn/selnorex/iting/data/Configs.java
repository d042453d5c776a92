package cn.selnorex.iting.data;

import java.util.Calendar;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.BluetoothPhoneInfo;
import cn.selnorex.iting.bean.GuideInfo;
import cn.selnorex.iting.bean.RequestPermissionInfo;
import cn.selnorex.iting.bean.ToastPhoneInfo;
import cn.selnorex.iting.bean.UserGuideInfo;
import cn.selnorex.iting.bean.WatchTypeInfo;

/**
 * Fixed lists the screens are built from: guide pages, watch kinds, share backgrounds, the
 * permissions explained before asking, and phones that need special handling.
 */
public class Configs {

    /**
     * 生日可选的最大年份: the current year.
     */
    public static final int MAX_YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * 首次启动引导页; the last page's button finishes the guide.
     */
    public static final GuideInfo[] ALL_GUIDE_INFOS = {
            new GuideInfo(R.string.guide_title_1, R.mipmap.guide_1, R.string.next),
            new GuideInfo(R.string.guide_title_2, R.mipmap.guide_2, R.string.next),
            new GuideInfo(R.string.guide_title_3, R.mipmap.guide_3, R.string.done)
    };

    /**
     * 视频使用引导页, as many pages as ALL_GUIDE_INFOS (the pager counts those).
     */
    public static final UserGuideInfo[] USER_GUIDE_INFOS = {
            new UserGuideInfo(R.raw.user_guide_1, R.string.user_guide_first_title_1, R.string.user_guide_first_des_1,
                    R.string.user_guide_second_title_1, R.string.user_guide_second_des_1, R.string.user_guide_prev, R.string.next, R.string.user_guide_skip),
            new UserGuideInfo(R.raw.user_guide_2, R.string.user_guide_first_title_2, R.string.user_guide_first_des_2,
                    R.string.user_guide_second_title_2, R.string.user_guide_second_des_2, R.string.user_guide_prev, R.string.next, R.string.user_guide_skip),
            new UserGuideInfo(R.raw.user_guide_3, R.string.user_guide_first_title_3, R.string.user_guide_first_des_3,
                    R.string.user_guide_second_title_3, R.string.user_guide_second_des_3, R.string.user_guide_prev, R.string.done, R.string.user_guide_skip)
    };

    /**
     * 分享默认背景; more than one, since a new pick must differ from the last.
     */
    public static final int[] SHARE_BG_IDS = {
            R.mipmap.share_bg_1,
            R.mipmap.share_bg_2,
            R.mipmap.share_bg_3
    };

    /**
     * 绑定时可选的手表类型: 0 hybrid, 1 smart, 2 band, 3 movement watch.
     */
    public static final WatchTypeInfo[] ALL_WATCH_TYPE_INFOS = {
            new WatchTypeInfo(R.mipmap.pic_traditional_smart_watch, R.string.hybrid_smart_watch, 0),
            new WatchTypeInfo(R.mipmap.pic_smart_watch, R.string.search_smart_watch, 1),
            new WatchTypeInfo(R.mipmap.pic_smart_band, R.string.smart_band, 2),
            new WatchTypeInfo(R.mipmap.pic_movement_watch, R.string.movement_watch, 3)
    };

    /**
     * 申请权限说明
     */
    public static final RequestPermissionInfo[] REQUEST_PERMISSION_INFOS = {
            new RequestPermissionInfo(R.mipmap.icon_permission_location, R.string.s_permission_location),
            new RequestPermissionInfo(R.mipmap.icon_permission_storage, R.string.s_permission_storage),
            new RequestPermissionInfo(R.mipmap.icon_permission_phone, R.string.s_permission_phone),
            new RequestPermissionInfo(R.mipmap.icon_permission_contact, R.string.s_permission_contact),
            new RequestPermissionInfo(R.mipmap.icon_permission_sms, R.string.s_permission_sms),
            new RequestPermissionInfo(R.mipmap.icon_permission_calendar, R.string.s_permission_calendar),
            new RequestPermissionInfo(R.mipmap.icon_permission_camera, R.string.s_permission_camera)
    };

    /**
     * Phones whose system toast is not used. None is known here.
     */
    public static final ToastPhoneInfo[] NO_TOAST_PHONES = {};

    /**
     * Phones on which Bluetooth must not be switched off. None is known here.
     */
    public static final BluetoothPhoneInfo[] NO_DISABLE_BLUETOOTH_PHONES = {};
}
