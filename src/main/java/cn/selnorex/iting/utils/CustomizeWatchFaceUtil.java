package cn.selnorex.iting.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.ListViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout data of the L42A/P custom watch face: widgets sit on a 3 x 3 grid (cells 1-9, row by
 * row); each of the eight layouts covers a block of cells.
 */
public final class CustomizeWatchFaceUtil {

    /**
     * Holds no state; the one instance only groups the methods.
     */
    public static final CustomizeWatchFaceUtil INSTANCE = new CustomizeWatchFaceUtil();

    /**
     * Width and height in cells of layouts 0-7 (as CustomWatchFaceL42APCustomView sizes them).
     */
    private static final int[][] LAYOUT_CELLS = {{1, 1}, {2, 1}, {3, 1}, {1, 2}, {1, 3}, {2, 2}, {3, 2}, {2, 3}};
    /**
     * One grid cell in watch pixels; three cells make 320.
     */
    private static final int[] CELL_PIXELS = {0, 107, 214, 320};
    /**
     * Widgets offered for a layout: mipmap suffix after "l42ap_custom_watch_icon", title and
     * widget type, numbered as the app's other custom faces number them.
     */
    private static final Object[][] WIDGETS = {
            {"_heart_rate", R.string.watchface_heart_rate, 0},
            {"_steps", R.string.watchface_steps, 1},
            {"_calories", R.string.watchface_calories, 2},
            {"_distance", R.string.watchface_distance, 3},
            {"_active_time", R.string.watchface_activie_time, 4},
            {"_date", R.string.watchface_date, 5},
            {"_weather", R.string.watchface_weather, 6},
            {"_battery", R.string.watchface_battery, 7}
    };

    private CustomizeWatchFaceUtil() {
    }

    /**
     * For each layout, every block of cells it can take on the grid, top-left cell row by row.
     */
    public SparseArray<List<int[]>> initNumArray() {
        SparseArray<List<int[]>> layoutArray = new SparseArray<>();
        for (int layoutId = 0; layoutId < LAYOUT_CELLS.length; layoutId++) {
            int width = LAYOUT_CELLS[layoutId][0];
            int height = LAYOUT_CELLS[layoutId][1];
            List<int[]> blocks = new ArrayList<>();
            // A block must fit in the three rows and columns; e.g. the 2 x 2 layout gets
            // {1,2,4,5}, {2,3,5,6}, {4,5,7,8} and {5,6,8,9}.
            for (int top = 0; top + height <= 3; top++) {
                for (int left = 0; left + width <= 3; left++) {
                    int[] cells = new int[width * height];
                    int i = 0;
                    for (int y = top; y < top + height; y++) {
                        for (int x = left; x < left + width; x++) {
                            // Cell number from row and column, e.g. row 1, column 2 gives 6.
                            cells[i++] = y * 3 + x + 1;
                        }
                    }
                    blocks.add(cells);
                }
            }
            // Keys are 0-7 here, while getSelectBitmap takes 1-8.
            layoutArray.put(layoutId, blocks);
        }
        return layoutArray;
    }

    /**
     * The frame drawn round a selected widget of the layout (numbered from 1), made once per
     * layout and kept in the given cache.
     */
    public Bitmap getSelectBitmap(SparseArray<Bitmap> cache, int layoutNumber) {
        // The caller owns the cache and its bitmaps; entries are keyed by the 1-based number.
        Bitmap bitmap = cache.get(layoutNumber);
        if (bitmap != null) {
            return bitmap;
        }
        // layoutNumber must be 1-8; other values throw ArrayIndexOutOfBoundsException.
        int[] cells = LAYOUT_CELLS[layoutNumber - 1];
        // E.g. layout number 2 (2 x 1 cells) gives a 214 x 107 bitmap.
        bitmap = Bitmap.createBitmap(CELL_PIXELS[cells[0]], CELL_PIXELS[cells[1]], Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the rectangle's edge, so the 2 px inset keeps all 4 px inside
        // the bitmap.
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2, paint);
        cache.put(layoutNumber, bitmap);
        return bitmap;
    }

    /**
     * The widget choices for a layout, the current one checked, and last "none", whose tag is
     * null. Each choice's tag is {mipmap suffix, icon id, widget type as byte}.
     */
    public ArrayList<ListViewItem> getL42apIconSelectList(int layoutId, int currentIconId, boolean isShowGraphView, boolean isY3) {
        ArrayList<ListViewItem> list = new ArrayList<>();
        for (int i = 0; i < WIDGETS.length; i++) {
            // The table holds boxed Integers, so the cast unboxes them.
            int type = (int) WIDGETS[i][2];
            // Icon ids start at 1, so 0 stays "no icon".
            int iconId = type + 1;
            // Row ids are the table indexes 0-7, apart from the world-time row (12) and "none"
            // (8).
            list.add(new ListViewItem(i, (int) WIDGETS[i][1])
                    .showRadio(true, iconId == currentIconId)
                    .tag(WIDGETS[i][0], iconId, (byte) type));
        }
        // The world-time widget (type 15): a row with id 12 opens the city picker.
        list.add(new ListViewItem(12, R.string.watchface_world_time).showRadio(true, currentIconId == 16).tag("_world_time", 16, (byte) 15));
        // "None" has id 8 and is checked when currentIconId is 0.
        list.add(new ListViewItem(WIDGETS.length, R.string.none).showRadio(true, currentIconId == 0));
        return list;
    }
}
