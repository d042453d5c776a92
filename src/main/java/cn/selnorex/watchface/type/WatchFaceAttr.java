/*
 * Holds shared numeric codes for watch-face labels and pointers, with two arrays that turn an
 * index code into the matching protobuf enum value.
 */
package cn.selnorex.watchface.type;

import com.selnorex.watchface.pb.WFProto.Label.Align;
import com.selnorex.watchface.pb.WFProto.Pointer;

public class WatchFaceAttr {

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    /**
     * Indexed by the ALIGN_ constants, so ALIGN_ARRAY[ALIGN_RIGHT] is Align.RIGHT. Any index
     * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static Align[] ALIGN_ARRAY = {Align.LEFT, Align.CENTER, Align.RIGHT};

    /**
     * TIME_ and the field codes that follow run as one sequence from 0 to 19. These numbers are
     * separate from ComponentType, where DATE is 14 rather than 7.
     */
    public static final int TIME_12H = 0;
    public static final int TIME_24H = 1;

    public static final int HOUR_12H = 2;
    public static final int HOUR_24H = 3;
    public static final int MINUTE = 4;
    public static final int SECOND = 5;
    public static final int AMPM = 6;
    public static final int DATE = 7;
    public static final int YEAR = 8;
    public static final int MONTH = 9;
    public static final int DAY = 10;
    public static final int WEEKDAY = 11;
    public static final int STEP = 12;
    public static final int CALORIE = 13;
    public static final int DISTANCE = 14;
    public static final int ACTIVITY_TIME = 15;
    public static final int HEARTRATE = 16;
    public static final int WEATHER = 17;
    public static final int TEMPERATURE = 18;
    public static final int BATTERY = 19;


    public static final int TYPE_HOUR = 0;
    public static final int TYPE_MIN = 1;
    public static final int TYPE_SECOND = 2;
    /**
     * Indexed by the TYPE_ constants: TYPE_SECOND, which is 2, gives Pointer.Type.SECOND.
     */
    public static final Pointer.Type[] TYPE_ARRAY = {Pointer.Type.HOUR, Pointer.Type.MINUTE, Pointer.Type.SECOND};

}
