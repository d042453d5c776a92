/*
 * Static helpers for a watch app. They cover angle math for points around a center, a vote that
 * groups repeated angle readings, bitmap scaling and JPEG saving, directory clearing, file
 * copying, screen size and locale checks, and a Bluetooth connection check that can show a toast.
 * The public static fields are shared mutable state; in this class only checkCount is read, by
 * proResult, to set its majority threshold. Saving an image runs compressBitmap, then saveBitmap,
 * which replaces any file already at the target path.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.MyAngle;
import cn.selnorex.presenter.implement.PBluetooth;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OtherUtils {

    /**
     * Number of readings expected per round; proResult accepts a group only if its size exceeds
     * checkCount / 2, which is 3 for the default 7 because of integer division.
     */
    public static int checkCount = 7;
    public static int deviceType = 1;
    public static String resultPath = "/SelnorexTime/";
    public static List<Integer> hourList = new ArrayList<>();
    public static List<Integer> minList = new ArrayList<>();
    public static int hourResult = 0, minResult = 0;

    /**计算两点分别与中心点连线之间的夹角（角度）*/
    public static float calculateTwoPointAngle(float sx, float sy, float ox, float oy, float cx, float cy) {
        // Angles come from atan2 of each offset, so each lies in -180..180 and points on opposite
        // sides of the center give different values; a point at the center gives 0.
        double k1 = Math.atan2(sy - cy, sx - cx);
        double k2 = Math.atan2(oy - cy, ox - cx);
        // Converts the radian difference to degrees, e.g. k2 - k1 = PI/4 gives 45. The difference
        // is first brought into -PI..PI, so a step across the wrap at 180 degrees stays small.
        return (float) (Math.IEEEremainder(k2 - k1, 2 * Math.PI) * 180 / Math.PI);
    }

    /**
     * Returns an empty string instead of throwing when context is null.
     */
    public static String getString(Context context ,int resId) {
        String result = "";
        if (context != null){
            result = context.getResources().getString(resId);
        }
        return result;
    }


    /**
     * Reads the live state from PBluetooth; the toast appears only when disconnected, isTip is
     * true and context is not null.
     */
    public static boolean checkBluetoothIsConnected(Context context, boolean isTip){
        boolean isConnected = PBluetooth.INSTANCE.isConnect();
        if (!isConnected) {
            if (isTip && context != null) {
                ViewUtils.showToast(R.string.ble_disconnected);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Groups angles greedily in input order: each angle joins the first group whose current
     * average is within 3 degrees, or else starts a new group. The largest group wins, and a tie
     * keeps the earlier group. Its average, cast to int, is returned only if the group is large
     * enough; otherwise the result is -1. Example with checkCount 7: 10,10,10,40 gives a largest
     * group of 3, which is not more than 3, so -1; a fourth 10 makes it 4 and returns 10. An empty
     * list returns -1.
     */
    public static int proResult(List<Integer> angleList){
        int result = 0, resultCount = 0;
        //先分组
        List<MyAngle> angleGroupList = new ArrayList<>();
        for (Integer angle: angleList){
            if (angleGroupList.size() == 0){
                //新建列表
                angleGroupList.add(new MyAngle(angle));
            } else {
                boolean isFind = false;
                for (MyAngle myAngle: angleGroupList){
                    // Matching is against the group's average at that moment, so the same angles
                    // in a different order can form different groups.
                    if (Math.abs(myAngle.avgAngle - angle) < 3) {
                        isFind = true;
                        myAngle.angleList.add(angle);
                        //重新计算平均值
                        myAngle.countAvg();
                        // Stops at the first match, so each angle is counted in one group only.
                        break;
                    }
                }
                //如果没有匹配到
                if (!isFind){
                    angleGroupList.add(new MyAngle(angle));
                }
            }
        }
        //取出分组次数最大的一个 判断是不是有一组超过一半
        for (MyAngle myAngle: angleGroupList){
            Log.i("Selnorex1", myAngle.toString());
            if (myAngle.angleList.size() > resultCount) {
                resultCount = myAngle.angleList.size();
                result = (int) myAngle.avgAngle;
            }
        }
        Log.i("Selnorex1", "分组次数:" + resultCount);
        if (resultCount > checkCount / 2) {
            return result;
        } else {
            return -1;
        }
    }

    /**
     * Scales both axes by imgScale with filtering before saving, so 0.5 turns a 1000x800 image
     * into 500x400.
     */
    public static void compressBitmap(float imgScale, Bitmap bitmap, String newPath){
        Matrix matrix = new Matrix();
        matrix.setScale(imgScale, imgScale);
        Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        saveBitmap(newBm, newPath);
    }

    /**
     * 保存图片到文件
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        // Any existing file is deleted first so the new image replaces it. Write errors are
        // printed and swallowed, so the caller gets no failure signal.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // Always writes JPEG at quality 100, whatever extension the path has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int[] getScreenWidthAndHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Returns {width, height} in pixels of the default display.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 递归清空一个目录
     *
     * @param file 需要清空的目录
     */
    public static void clearDirectory(File file) {
        try {
            File[] childFiles = file.listFiles();
            // Returns quietly when the path is not a listable directory or has no entries.
            if (childFiles == null || childFiles.length <= 0) {
                return;
            }
            for (File childFile : childFiles) {
                if (childFile.isDirectory()) {
                    // Children are emptied first because File.delete removes a directory only when
                    // it is empty.
                    clearDirectory(childFile);
                }
                // Deletes only the contents; the directory passed in is kept.
                childFile.delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void clearDirectory(String path) {
        clearDirectory(new File(path));
    }

    /**检查当前语言是中文*/
    public static boolean checkLanguageIsChinese() {
        Locale mLocale = Locale.getDefault();
        String language = mLocale.getLanguage();
        // Compares only the language code "zh", so both zh-CN and zh-TW count as Chinese.
        return language.equals(Locale.CHINESE.toString());
    }
    /**检查当前语言是日本语*/
    public static boolean checkLanguageIsJapan(){
        Locale mLocale = Locale.getDefault();
        String language = mLocale.getLanguage();
        // Same check against the language code "ja".
        return language.equals(Locale.JAPANESE.toString());
    }

    /**
     * 复制单个文件
     * @param oldPath  String 原文件路径  如：c:/fqf.txt
     * @param newPath  String 复制后路径  如：f:/fqf.txt
     * @return  boolean
     */
    public boolean copyFile(String oldPath, String newPath) {
        try {
            int byteRead = 0;
            File oldFile = new File(oldPath);
            // Returns false without touching newPath when the source is missing, is not a regular
            // file, or cannot be read; otherwise any existing file at newPath is overwritten.
            if (!oldFile.exists()) {
                return false;
            }
            if (!oldFile.isFile()) {
                return false;
            }
            if (!oldFile.canRead()) {
                return false;
            }
            FileInputStream inStream = new FileInputStream(oldPath); //读入原文件
            FileOutputStream fs = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks; read returns -1 at end of file, and byteRead limits each
            // write to the bytes actually read.
            while ((byteRead = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteRead);
            }
            inStream.close();
            fs.flush();
            fs.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Computes (90 - angle) mod 360, which shifts the angle by a quarter turn and reverses its
     * direction. For inputs in 0..360 the result stays in 0..360: 30 gives 60, 90 gives 0, 91
     * gives 359, and 180 gives 270.
     */
    public static float arcAngleToBitmapAngle(float angle){
        if (0 <= angle && angle <= 90){
            return 90 - angle;
        } else {
            return 450 - angle;
        }
    }

}
