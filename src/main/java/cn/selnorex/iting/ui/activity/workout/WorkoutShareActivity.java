/*
 * Hosts WorkoutShareFragment in a single-fragment activity and defines the extra keys that carry
 * its launch data. Callers go through start, which copies several values into the Intent: the map
 * and video image paths and URIs, the pixel size of the two parent views, the workout, the map
 * type and two flags. The fragment then reads them back by the same keys.
 */
package cn.selnorex.iting.ui.activity.workout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.base.SingleFragmentActivity;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.ui.fragment.workout.WorkoutShareFragment;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.ViewUtils;

public class WorkoutShareActivity extends SingleFragmentActivity {
    public static final String EXTRA_WORKOUT_TRACK_PATH = "exercise_track_image_path";
    public static final String EXTRA_WORKOUT_VIDEO_PATH = "exercise_track_image_video_path";
    /**
     * This key holds the map URI and the next key holds the video URI, so readers must pair them
     * this way rather than by the key names.
     */
    public static final String EXTRA_WORKOUT_TRACK_VIDEO_URI = "exercise_track_image_uri";
    public static final String EXTRA_WORKOUT_TRACK_VIDEO_IMAGE_URI = "exercise_track_video_image_uri";
    public static final String EXTRA_WORKOUT_TRACK_WIDTH = "exercise_track_image_width";
    public static final String EXTRA_WORKOUT_TRACK_HEIGHT = "exercise_track_image_height";
    public static final String EXTRA_WORKOUT_VIDEO_WIDTH = "exercise_track_video_image_width";
    public static final String EXTRA_WORKOUT_VIDEO_HEIGHT = "exercise_track_video_image_height";
    public static final String EXTRA_WORKOUT_INFO = "exercise_track_exercise";
    public static final String EXTRA_MAP_TYPE = "exercise_map_type";
    public static final String EXTRA_INTER_TYPE = "home_inter_type";
    public static final String EXTRA_GPS_LINES = "has_gps_lines";

    @Override
    public AppBaseFragment createFragment() {
        return new WorkoutShareFragment();
    }

    /**
     * Both parent views must be non-null and already laid out, because a view that has not been
     * measured reports a width of 0, and that 0 would be passed on as the share size.
     */
    public static void start(Context context,String mapPath,String videoPath,Uri mapUri,Uri videoUri,ViewGroup mapParent,ViewGroup videoParent,WorkoutInfo workoutInfo,int mapType,boolean isFromDetail,boolean hasGpsLines) {
        Intent intent = new Intent(context,WorkoutShareActivity.class);
        intent.putExtra(EXTRA_WORKOUT_TRACK_PATH,mapPath);
        intent.putExtra(EXTRA_WORKOUT_VIDEO_PATH,videoPath);
        intent.putExtra(EXTRA_WORKOUT_TRACK_VIDEO_URI,mapUri);
        intent.putExtra(EXTRA_WORKOUT_TRACK_VIDEO_IMAGE_URI,videoUri);
        intent.putExtra(EXTRA_WORKOUT_TRACK_WIDTH,mapParent.getWidth());
        intent.putExtra(EXTRA_WORKOUT_TRACK_HEIGHT, ViewUtils.getViewHeight(mapParent));
        intent.putExtra(EXTRA_WORKOUT_VIDEO_WIDTH,videoParent.getWidth());
        intent.putExtra(EXTRA_WORKOUT_VIDEO_HEIGHT,ViewUtils.getViewHeight(videoParent));
        intent.putExtra(EXTRA_WORKOUT_INFO,workoutInfo);
        intent.putExtra(EXTRA_MAP_TYPE,mapType);
        // isFromDetail is stored as a boolean under this key, so the reader must use
        // getBooleanExtra.
        intent.putExtra(EXTRA_INTER_TYPE,isFromDetail);
        intent.putExtra(EXTRA_GPS_LINES,hasGpsLines);
        ActivityUtils.startActivity(context,intent);
    }
}
