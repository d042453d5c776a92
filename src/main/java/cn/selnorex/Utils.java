/*
 * Saves scaled bitmaps as JPEG files and picks, from a list of time analysis results, the ones
 * that agree most on their hand angles. findTheBestHourMinute keeps the largest group by hour
 * angle and then, within that group, the largest group by minute angle, running findTheBest for
 * each pass. The static helpers share no state.
 */
package cn.selnorex;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import cn.selnorex.mode.AngleClassification;
import cn.selnorex.mode.TimeAnalysisResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Utils {

    private static String TAG = Utils.class.getSimpleName();

    /**
     * @description 二进制转Base64
     */
    private static String byte2Base64(byte[] bytesWriter) {
        // Returns null instead of throwing if encoding fails.
        try {
            return Base64.encodeToString(bytesWriter, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void saveBitmap(Bitmap bitmap, String path) {
        LogUtil.i(TAG, "保存图片");
        // Any existing file at path is deleted first, so the output replaces it.
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Quality 100 is the highest JPEG setting; failures are logged and not rethrown, so
            // the caller cannot tell whether the file was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            LogUtil.i(TAG, "保存成功");
        } catch (Exception e) {
            LogUtil.i(TAG, "保存失败");
            e.printStackTrace();
        }
    }

    public static void compressBitmap(float scaleSize, Bitmap bitmap, String path) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleSize, scaleSize);
        // scaleSize applies to both axes, so 0.5 turns an 800x600 bitmap into 400x300.
        Bitmap compressImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        saveBitmap(compressImage, path);
        // createBitmap can return the source itself when nothing changes, so this check keeps the
        // caller's bitmap from being recycled; only a new copy is freed after saving.
        if (compressImage != null && compressImage != bitmap && !compressImage.isRecycled()) {
            compressImage.recycle();
        }
    }

    private static List<TimeAnalysisResult> findTheBest(List<TimeAnalysisResult> timeAnalysisResultList, boolean isHour) {
        List<AngleClassification> angleClassificationList = new ArrayList<>();
        for (TimeAnalysisResult timeAnalysisResult : timeAnalysisResultList) {
            // Each result joins the first group whose running average angle is within tolerance,
            // or else starts a new group.
            boolean isSame = false;
            if (angleClassificationList.size() == 0) {
                angleClassificationList.add(new AngleClassification(isHour ? timeAnalysisResult.hourAngle : timeAnalysisResult.minuteAngle, timeAnalysisResult));
            } else {
                for (AngleClassification angleClassification : angleClassificationList) {
                    // The absolute difference is truncated to int before comparing, so a result
                    // joins when the gap is below 2 degrees: a running average of 30.5 and an
                    // angle of 32 differ by 1.5 and match.
                    if ((int) Math.abs(angleClassification.avgAngle - (isHour ? timeAnalysisResult.hourAngle : timeAnalysisResult.minuteAngle)) < 2) {
                        isSame = true;
                        angleClassification.count++;
                        angleClassification.totalAngle += isHour ? timeAnalysisResult.hourAngle : timeAnalysisResult.minuteAngle;
                        // The average moves as members join, so later results are compared with
                        // the updated center, and the order of the input list can change the
                        // grouping.
                        angleClassification.avgAngle = angleClassification.totalAngle / angleClassification.count;
                        angleClassification.resultList.add(timeAnalysisResult);
                        break;
                    }
                }
                if (!isSame) {
                    angleClassificationList.add(new AngleClassification(isHour ? timeAnalysisResult.hourAngle : timeAnalysisResult.minuteAngle, timeAnalysisResult));
                }
            }
        }
        // An empty input list makes get(0) throw; with a single group, that group's members are
        // returned.
        List<TimeAnalysisResult> resultList = angleClassificationList.get(0).resultList;
        if (angleClassificationList.size() > 1) {
            // Sorts by count in descending order; Collections.sort is stable, so on a tie the
            // group created first wins.
            Collections.sort(angleClassificationList, new Comparator<AngleClassification>() {
                @Override
                public int compare(AngleClassification o1, AngleClassification o2) {
                    return o2.count - o1.count;
                }
            });
            resultList = angleClassificationList.get(0).resultList;
        }
        return resultList;
    }

    public static List<TimeAnalysisResult> findTheBestHourMinute(List<TimeAnalysisResult> timeAnalysisResultList) {
        // The hour pass narrows the list first, so the minute pass only chooses among results
        // whose hour angles agreed.
        timeAnalysisResultList = findTheBest(timeAnalysisResultList, true);
        return findTheBest(timeAnalysisResultList, false);
    }

}
