/*
 * Wraps Google Sign-In and the Google Fit FitnessOptions API for the fitness data the app writes.
 * The permission check and the permission request both build their options from the same private
 * builder, so what is checked always matches what is requested. That set is write access to
 * distance, steps, activity segments, calories, heart rate and weight. Both calls act on the last
 * signed-in Google account. A separate check reports whether Google Play services is available on
 * the device.
 */
package cn.selnorex.fitnessstore.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

public class FitnessPermissionUtil {

    /**
     * 判断用户是否已经添加了相关的权限数据集
     *
     * @return true-已经添加 false-没有添加
     */
    public static boolean checkPermission(Context context) {
        FitnessOptions fitnessOptions = getPermissionOptions();
        // Compares the scopes already granted to that account with the shared options.
        return GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), fitnessOptions);
    }

    /**
     * 请求谷歌权限
     *
     * @param requestCode 请求码
     */
    public static void requestPermission(Activity activity, int requestCode) {
        FitnessOptions fitnessOptions = getPermissionOptions();
        // Shows the consent flow; the result comes back to the activity's onActivityResult with
        // the same requestCode.
        GoogleSignIn.requestPermissions(
                activity,
                requestCode,
                GoogleSignIn.getLastSignedInAccount(activity),
                fitnessOptions);
    }

    /**
     * 统一数据类型
     * 用于判断 用户是否授权 和 请求权限用
     *
     * @return 授权数据类型集合
     */
    private static FitnessOptions getPermissionOptions() {
        return FitnessOptions.builder()
                // Distance
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
                // Step
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                // Session & Sleep
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
                // Calories
                .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
                // HeartRate
                .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
                // Weight
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .build();
    }

    /**
     * 判断谷歌服务是否可用
     */
    public static boolean isGoogleServiceEnbale(Context context) {
        // Any status other than SUCCESS, such as services missing or out of date, gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

}
