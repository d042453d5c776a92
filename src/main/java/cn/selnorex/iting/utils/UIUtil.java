/*
 * Collects Android view helpers: density conversion, resource lookups, bitmap tinting and capture,
 * launching a crop intent, status-bar and keyboard control, text-metric and point math, and an
 * emoji check over UTF-16 text. Most resource getters go through
 * ITINGApplication.getPowerContext().getContext(), so they need no caller Context but depend on
 * that context. The methods are independent of each other. The only shared state is the hsv
 * scratch array used by getColorByBrightness.
 */
package cn.selnorex.iting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.presenter.util.LogUtil;

import java.io.File;

public class UIUtil {
    /**
     * Adds 0.5 before truncating, so positive values round to the nearest pixel. Example: 10 dp at
     * density 2.75 is 27.5, plus 0.5 gives 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getColor(int res){
        return ITINGApplication.getPowerContext().getContext().getResources().getColor(res);
    }

    /**
     * Integer.toHexString drops leading zeros, so only 6- or 8-digit results get a "#" prefix; any
     * other length returns "". Example: opaque red 0xFFFF0000 gives "#ffff0000".
     */
    public static String getColorStr(int res){
        String hex = Integer.toHexString(getColor(res));
        if(!TextUtils.isEmpty(hex)&&(hex.length()==6 || hex.length()==8)){
            return "#"+hex;
        }
        return "";
    }

    public static Drawable getDrawable(int res){
        return ITINGApplication.getPowerContext().getContext().getResources().getDrawable(res);
    }

    public static Bitmap getBitmap(int res){
        return BitmapFactory.decodeResource(ITINGApplication.getPowerContext().getContext().getResources(), res);
    }

    /**
     * Decodes the resource and then tints it. If decoding yields null, tintBitmap returns null
     * too.
     */
    public static Bitmap getBitmap(int res, int color){
      return tintBitmap(getBitmap(res), color);
    }

    public static Drawable getDrawable(Bitmap bitmap){
        return new BitmapDrawable(ITINGApplication.getPowerContext().getContext().getResources(), bitmap);
    }

    /**
     * Looks the name up under the mipmap type in this app's package. getIdentifier returns 0 when
     * no such resource exists.
     */
    public static int getResId(String imageName){
        return ITINGApplication.getPowerContext().getContext().getResources().getIdentifier(imageName,"mipmap",
               ITINGApplication.getPowerContext().getContext().getPackageName());
    }


    /**
     * SRC_IN keeps each source pixel's alpha and replaces its colour with tintColor. Transparent
     * areas therefore stay transparent, while visible pixels take the tint. The output is a new
     * bitmap with the input's size and config.
     */
    public static Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
        if (inBitmap == null) {
            return null;
        }
        Bitmap outBitmap = Bitmap.createBitmap (inBitmap.getWidth (), inBitmap.getHeight(), inBitmap.getConfig());
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(inBitmap, 0, 0, paint);
        if(inBitmap.isRecycled()){
            inBitmap.recycle();
        }
        return outBitmap;
    }

    /**
     * Scratch buffer shared by every getColorByBrightness call. Color.colorToHSV overwrites all
     * three slots each time.
     */
    private static float[] hsv = new float[3];

    /**
     * Deletes any earlier file at the fixed output path before launching the crop activity. The
     * extras ask for a 1:1 crop scaled to 320x320, written to that file as JPEG. Because
     * return-data is false, the image is not returned in the result intent.
     */
    public static void startPhotoZoom(Activity activity, Uri uri, int requestCode){
        String path = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir() + File.separator + "WatchFaces/customWatchFace320.bmp";
        File tempPicFile = new File(path);
        try {
            if(tempPicFile.exists()){
                tempPicFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri mUri = Uri.fromFile(tempPicFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From Android 7.0 on, grants the receiving activity read access to the source uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果大于等于7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);                     // 去除黑边
        intent.putExtra("return-data", false);
        intent.putExtra("output", mUri);                    // 输出到文件
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps the colour's hue and saturation and replaces its value with brightness, which is
     * expected in the range 0 to 1. HSVToColor without an alpha argument returns an opaque colour,
     * so any input alpha is dropped. Example: red with brightness 0.5 gives a half-bright opaque
     * red.
     */
    public static int getColorByBrightness(int color, float brightness) {
        Color.colorToHSV(color, hsv);
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], brightness});
    }

    public static String getString(int string_res) {
        return ITINGApplication.getPowerContext().getContext().getResources().getString(string_res);
    }

    public static String getString(String front,int string_res,String end) {
        // The resource string goes between front and end.
        return front+getString(string_res)+end;
    }

    /**
     * 设置页面状态栏颜色
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added before setStatusBarColor because the window
        // only paints the status bar colour when that flag is set. A bad colour id throws inside
        // the try, and the exception is printed and ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置statusBar的颜色
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight() {
        // Reads the platform dimen named status_bar_height. It returns 0 when the identifier is
        // not found.
        int result = 0;
        int resourceId = ITINGApplication.getPowerContext().getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ITINGApplication.getPowerContext().getContext().getResources().getDimensionPixelSize(resourceId);
        }
        LogUtil.i("getAngle","状态栏的高度是："+result);
        return result;
    }

    //    获取屏幕的宽高：
    public static int[] getScreenWidthAndHeight(Context context) {
        // Fills metrics from the default display and returns pixels, with width at index 0 and
        // height at index 1.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 关闭键盘
     */
    public static void closeInputMethod(View view) {
        // Uses the application context's input method service with the view's window token. Any
        // exception, such as one from a null view, is printed and ignored.
        try {
            InputMethodManager imm = (InputMethodManager) ITINGApplication.getPowerContext().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开键盘
     */
    public static void showInputMethod(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) ITINGApplication.getPowerContext().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本地图片
     */
    public static Uri getResourceUri(int resId) {
        return Uri.parse("res:///" + resId);
    }
    /**
     * 获取图片的本地
     */
    public static Uri getImagePathUri(String path) {
        return Uri.parse("file://" + path);
    }

    /**
     * 根据运动量获取对应的Color
     */
    public static int getSportProgressColorResId(float progress) {
        // Thresholds step at 90, 180 and 270 inclusive. Example: progress 90 gets the first
        // colour, 100 the second, and anything above 270 the last. The return value is a resolved
        // colour int, not a resource id.
        if (progress <= 90) {
            return getColor(R.color.colorSportListProgress25);
        } else if (progress <= 180) {
            return getColor(R.color.colorSportListProgress50);
        } else if (progress <= 270) {
            return getColor(R.color.colorSportListProgress75);
        } else {
            return getColor(R.color.colorSportListProgress100);
        }
    }
    //计算文字宽度
    public static float getTextWidth(String text, Paint mPaint) {
        return mPaint.measureText(text);
    }

    //计算文字高度
    public static float getTextHeight(Paint mPaint) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Rounds the descent-to-ascent span up to a whole number, then subtracts 2 px.
        return (float) Math.ceil(fm.descent - fm.ascent)-2;
    }
    /**
     * 根据中心位置计算出文字的基线
     */
    public static float getCenterBaseLine(Paint mPaint, float centerValue) {
        Paint.FontMetrics fontMetrics=mPaint.getFontMetrics();
        // Font metrics top is negative and bottom positive, so subtracting half of each centres
        // the top-to-bottom box on centerValue. Example: top -20 and bottom 6 give a baseline of
        // center + 10 - 3 = center + 7.
        return centerValue - fontMetrics.top/2 - fontMetrics.bottom/2;
    }

    /**
     * 根据底部位置计算出文字的基线
     */
    public static float getBottomBaseLine(Paint mPaint, float bottomValue) {
        Paint.FontMetrics fontMetrics=mPaint.getFontMetrics();
        // Places the baseline half of the top extent below bottomValue. Example: top -20 gives
        // bottomValue + 10.
        return bottomValue - fontMetrics.top/2;
    }

    /**
     * 计算出点a绕圆点旋转b角度后的新点的位置
     * @param x1参考点
     * @param y1参考点
     * @param x2旋转点
     * @param y2旋转点
     * @param angle旋转角度
     */
    // TODO: 还没写好
    public static void calculatePointAfterRotate(float x1,float y1,float x2,float y2,float angle ) {
        double angle1=Math.cos(angle);
    }

    /**
     * 计算出点与点之间的角度
     * @param x1参考点
     * @param y1参考点
     * @param x2旋转点
     * @param y2旋转点
     * @return角度
     */
    public static float calculateTwoPointAngle(float x1,float y1,float x2,float y2,float center_x,float center_y ) {
        // Takes the atan of each point's slope about the centre, subtracts them and converts the
        // difference to degrees. Each atan lies in -90 to 90, so the result compares line
        // directions through the centre. Example: centre (0,0), point one (1,0) and point two
        // (1,1) give 45 - 0 = 45. A vertical point such as (0,1) divides by zero to infinity, and
        // its atan becomes 90.
        double angle=(Math.atan((y2-center_y)/(x2-center_x))-Math.atan((y1-center_y)/(x1-center_x)))*180/Math.PI;

        return (float)angle;
    }

    /**
     * 计算两点之间的距离
     * @param x1 点一
     * @param y1 点一
     * @param x2 点二
     * @param y2 点二
     * @return 点之间距离
     */
    public static float calculatePointCenterDistance(float x1,float y1,float x2,float y2 ){
        // Euclidean distance. Example: (0,0) and (3,4) give 5.
        float x=x1-x2;
        float y=y1-y2;
        float distance=(float) Math.sqrt(x*x+y*y);
        return distance;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Draws the view at its current laid-out size into a new ARGB_8888 bitmap.
        // Bitmap.createBitmap throws for zero width or height, so the view must already have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 判断是否包含emoji符号，包含返回true
     * @param str
     * @return
     */
    public static boolean containsEmoji(String str) {
        // Scans UTF-16 chars and returns at the first hit; an empty string returns false. A high
        // surrogate (0xd800 to 0xdbff) is combined with the next char and tested against 0x1d000
        // to 0x1f77f. Other chars are tested against fixed BMP ranges and single values. Any char
        // followed by 0x20e3 also counts.
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char codePoint = str.charAt(i);
            if ((codePoint >= 0xd800) && (codePoint <= 0xdbff)) {
                // 高位代理：与下一个字符组合成完整码点再判断
                if (str.length() > 1 && i < str.length() - 1) {
                    // Standard surrogate-pair decoding. Example: 0xd83d followed by 0xde00 gives
                    // 0x3d*0x400 + 0x200 + 0x10000 = 0x1f600, which is inside the range. The low
                    // surrogate is then visited as an ordinary char, and it falls in none of the
                    // BMP ranges or single values.
                    int fullCodePoint = (codePoint - 0xd800) * 0x400 + (str.charAt(i + 1) - 0xdc00) + 0x10000;
                    if ((fullCodePoint >= 0x1d000) && (fullCodePoint <= 0x1f77f)) {
                        return true;
                    }
                }
            } else {
                // Covers the whole 0x2100 to 0x27ff block except the single value 0x263b.
                if ((codePoint >= 0x2100) && (codePoint <= 0x27ff) && codePoint != 0x263b) {
                    return true;
                } else if ((codePoint >= 0x2b05) && (codePoint <= 0x2b07)) {
                    return true;
                } else if ((codePoint >= 0x2934) && (codePoint <= 0x2935)) {
                    return true;
                } else if ((codePoint >= 0x3297) && (codePoint <= 0x3299)) {
                    return true;
                } else if (codePoint == 0xa9 || codePoint == 0xae || codePoint == 0x303d || codePoint == 0x3030
                        || codePoint == 0x2b55 || codePoint == 0x2b1c || codePoint == 0x2b1b
                        || codePoint == 0x2b50 || codePoint == 0x231a) {
                    return true;
                }
                if (str.length() > 1) {
                    if (i < str.length() - 1) {
                        char nextCodePoint = str.charAt(i + 1);
                        if (nextCodePoint == 0x20e3) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }


    /**
     * Returns quietly on a null activity or window. On Lollipop and later it sets the status bar
     * to colorPrimaryDark. It does not add the system-bar-backgrounds flag itself, so it relies on
     * the window already having that flag.
     */
    public static void updateStatusBarColor(Activity activity) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();

        if (window == null) {
            return;
        }

        /*沉浸式状态栏*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }


    /**
     * Applies the same visibility to each view in argument order. A null element throws.
     */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Angles from 0 to 90 map to 90 - arcAngle, and every other angle maps to 450 - arcAngle.
     * Example: 30 gives 60, 91 gives 359, and 360 gives 90, so inputs from 0 to 360 stay within 0
     * to 360.
     */
    public static float arcAngleToBitmapAngle(float arcAngle){
        float bitmapAngle = 360+90;
        if(90>=arcAngle&&arcAngle>=0){
            bitmapAngle= 90;
        }
        return bitmapAngle-arcAngle;
    }
}
