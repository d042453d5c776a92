/*
 * Maps a reminder's repeat type and value to a row of a fixed option table, and from that row to
 * its label.
 */
package cn.selnorex.iting.mvp.setting.reminder;

import cn.selnorex.commonsetting.data.ReminderItemModel;
import cn.selnorex.iting.R;

public class ReminderPresenterHelper {

    /**
     * Each row holds a label resource, a repeat type and a repeat value; the row index is the
     * position the other methods use.
     */
    private static int[][] repeatData = new int[][]{
            {R.string.s_never, 0, 1},
            {R.string.s_everyday, 1, 1},
            {R.string.s_every_week, 2, 1},
            {R.string.s_every_month, 3, 1},
            {R.string.s_every_year, 4, 1},
    };


    public static int getPosition(int type, int value) {
        for (int i = 0; i < repeatData.length; i++) {
            int repeatType = repeatData[i][1];
            int repeatValue = repeatData[i][2];
            if (repeatType == type && value == repeatValue) {
                return i;
            }
        }
        // Unmatched pairs fall back to row 0, so getRepeatResId(2, 3) returns R.string.s_never.
        return 0;
    }

    public static void setRepeat(ReminderItemModel model, int position) {
        // position must lie between 0 and 4.
        int repeatType = repeatData[position][1];
        int repeatValue = repeatData[position][2];
        model.setRepeatType(repeatType);
        model.setRepeatValue(repeatValue);
    }

    public static int getRepeatResId(int type, int value) {
        int position = getPosition(type, value);
        return repeatData[position][0];
    }
}
