package cn.selnorex.presenter.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.presenter.PresenterAppContext;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 社交软件分享工具类
 */
public class ShareUtil {
    private static final String SHARE_DIR = "/saved_images";
    private static final String SHARE_FILE_NAME = "image_share.png";
    /**
     * Some pairs of package constants share one value; the targets they serve differ only in the
     * activity class that getShareIntent sets.
     */
    public static final String PACKAGE_WECHAT = "com.tencent.mm";//微信
    public static final String PACKAGE_MOMENTS = "com.tencent.mm";//微信
    public static final String PACKAGE_TWITTER = "com.twitter.android";//twitter
    public static final String PACKAGE_FACEBOOK = "com.facebook.katana";//Facebook
    public static final String PACKAGE_MOBILE_QQ = "com.tencent.mobileqq";//MobileQQ
    public static final String PACKAGE_QZONE = "com.tencent.mobileqq";//空间



    /**
     * Overwritten on every getShareIntent call and read only inside it, so it holds the last
     * context passed in.
     */
    private static Context mContext;


    /**
     * Values accepted by getShareIntent. Any other number gets no component, so the intent stays
     * an implicit send.
     */
    public static class ShareType {
        public static final int WECHAT = 0;//微信好友
        public static final int FACEBOOK = 1;//Facebook
        public static final int TWITTER = 2;//Twitter
        public static final int MOMENTS = 3;//朋友圈
        public static final int MOBILE_QQ = 4;//MobileQQ
        public static final int QZONE = 5;//Qzone
        public static final int TEXT_MESSAGE = 6;
    }

    /**
     * @param context context
     * @param uri     图片地址
     * @param type    要分享的目标：WeChat,Twitter,Facebook,text messages,Moments
     * @return Intent
     * @see ShareType
     */
    public static Intent getShareIntent(Context context, Uri uri, int type) {
        mContext = context;
        Intent mIntent = new Intent();
        // Lets the receiving app read the content URI produced by saveImage without holding a
        // permission of its own.
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Required when the intent is started from a context that is not an activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        mIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        mIntent.setAction(Intent.ACTION_SEND);
        mIntent.setType("image/*");
        mIntent.putExtra(Intent.EXTRA_STREAM, uri);

        switch (type) {
            case ShareType.WECHAT:
                mIntent.setComponent(new ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareImgUI"));
                break;
            case ShareType.MOMENTS:
                mIntent.setComponent(new ComponentName(PACKAGE_MOMENTS, "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                break;
            case ShareType.TWITTER:
                mIntent.setComponent(new ComponentName(PACKAGE_TWITTER, "com.twitter.android.composer.ComposerActivity"));
                // If the first activity name does not resolve, the second is set without a further
                // check, so the intent may still name an activity that is not installed.
                if (mIntent.resolveActivityInfo(mContext.getPackageManager(), 0) == null) {
                    mIntent.setComponent(new ComponentName(PACKAGE_TWITTER, "com.twitter.composer.ComposerActivity"));
                }
                break;
            case ShareType.FACEBOOK:
                mIntent.setComponent(new ComponentName(PACKAGE_FACEBOOK, "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"));
                // Each alternative is tried only when the one before it did not resolve. The last
                // one is kept whether or not it resolves.
                if (mIntent.resolveActivityInfo(mContext.getPackageManager(), 0) == null) {
                    mIntent.setComponent(new ComponentName(PACKAGE_FACEBOOK, "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAliasActionClarity"));
                }
                if (mIntent.resolveActivityInfo(mContext.getPackageManager(), 0) == null) {
                    mIntent.setComponent(new ComponentName(PACKAGE_FACEBOOK, "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAliasFamilyConsistency"));
                }
                if (mIntent.resolveActivityInfo(mContext.getPackageManager(), 0) == null) {
                    mIntent.setComponent(new ComponentName(PACKAGE_FACEBOOK, "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAliasCustomization"));
                }
                break;
            case ShareType.MOBILE_QQ:
                mIntent.setComponent(new ComponentName(PACKAGE_MOBILE_QQ, "com.tencent.mobileqq.activity.JumpActivity"));

                break;
            case ShareType.QZONE:
                mIntent.setComponent(new ComponentName(PACKAGE_QZONE, "com.qzonex.module.operation.ui.QZonePublishMoodActivity"));
                break;
            case ShareType.TEXT_MESSAGE:
                mIntent.setAction(Intent.ACTION_SEND);
                mIntent.setData(Uri.parse("mms://"));
                mIntent.setType("image/jpeg");
                // Here the result comes from IntentFilterUtil.checkMatchApp. When that returns
                // null, this intent is returned instead, already carrying the stream extra and
                // flags.
                Intent intent = IntentFilterUtil.checkMatchApp(mContext, mIntent, uri);
                return intent == null ? mIntent : intent;
            // Unknown types fall through with no component set.
            default:
        }
        return mIntent;
    }


    public static Uri saveImage(Bitmap bitmap) throws PresenterException {

        // Uses the directory under the app's external cache dir.
        Context context = PresenterAppContext.INSTANCE.getContext();
        // A child name that starts with a separator is still resolved under the parent, so the
        // directory is saved_images inside the external cache dir. mkdirs also creates any missing
        // parents.
        File mFile = new File(context.getExternalCacheDir(), SHARE_DIR);
        if (!mFile.exists())
            mFile.mkdirs();

        File theFile = new File(mFile, SHARE_FILE_NAME);

        // Every call writes to the same file name, so only the latest image exists and a URI
        // returned earlier now shows the new content.
        if (theFile.exists()) {
            theFile.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(theFile);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // From Android 7 another app may open it only through the app's FileProvider.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName(), theFile) : Uri.fromFile(theFile);

        } catch (Exception e) {
            // Every failure is reported as this one PresenterException, without its cause. That
            // includes FileProvider.getUriForFile finding no provider whose authority is the
            // package name.
            throw new PresenterException("can not save image!");
        }

    }

}
