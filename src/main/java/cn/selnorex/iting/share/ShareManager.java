package cn.selnorex.iting.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.ThreePlatformUtil;
import cn.selnorex.iting.utils.ViewUtils;

/**
 * Shares an image with another app through the system's send intent. Share types: 0 WeChat,
 * 1 QQ, 2 Qzone, 3 Facebook, 4 Twitter, 5 WeChat Moments.
 */
public class ShareManager {

    /**
     * Holds no state, so a single eager instance serves every caller.
     */
    private static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when the app is installed; otherwise shows the "not installed" tip for it.
     */
    public boolean checkIsInstalledAndShowFailTip(Context context, String pkgName) {
        return ThreePlatformUtil.checkIsInstalledAndShowFailTip(context, pkgName);
    }

    /**
     * Sends the image to the app of the share type, or shows the failure toast when no
     * activity there takes it.
     */
    public void shareImageToApp(Activity activity, int shareType, Uri uri) {
        Intent intent = getShareImageIntent(activity, uri, shareType);
        // resolveActivity returns null when the app is missing or the named screen does not take
        // this intent; starting it anyway would throw ActivityNotFoundException.
        if (intent == null || activity.getPackageManager().resolveActivity(intent, 0) == null) {
            ViewUtils.showToastFailed();
            return;
        }
        ActivityUtils.startActivity(activity, intent);
    }

    /**
     * The send intent for the share type, limited to that app's package (WeChat and Moments
     * to their own screens); null for an unknown type.
     */
    public static Intent getShareImageIntent(Context context, Uri uri, int shareType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        switch (shareType) {
            case 0:
                // Types 0 and 5 use the same package but name different screens, so a package
                // alone would not choose between chat and Moments.
                intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                break;
            case 1:
                intent.setPackage("com.tencent.mobileqq");
                break;
            case 2:
                intent.setPackage("com.qzone");
                break;
            case 3:
                intent.setPackage("com.facebook.katana");
                break;
            case 4:
                intent.setPackage("com.twitter.android");
                break;
            case 5:
                intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                break;
            default:
                // shareImageToApp turns this null into the failure toast.
                return null;
        }
        return intent;
    }
}
