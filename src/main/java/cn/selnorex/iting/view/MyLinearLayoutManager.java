/*
 * A LinearLayoutManager that lets callers switch scrolling off per axis and reports a horizontal
 * scroll offset built from remembered item widths. Widths are recorded by adapter position after
 * each layout and each horizontal scroll, and computeHorizontalScrollOffset adds up the widths of
 * all items before the first visible one.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.presenter.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class MyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Both flags start true; they can only narrow what the orientation allows, since each override
     * also requires the superclass answer.
     */
    private boolean isVerticallyScrollEnabled = true;
    private boolean isHorizontallyScrollEnabled = true;
    /**
     * Maps adapter position to the last width seen for that item; entries are added or
     * overwritten, never removed.
     */
    private Map<Integer, Integer>  widthMap = new HashMap<>();

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setVerticallyScrollEnabled(boolean verticallyScrollEnabled) {
        isVerticallyScrollEnabled = verticallyScrollEnabled;
    }


    public void setHorizontallyScrollEnabled(boolean horizontallyScrollEnabled) {
        isHorizontallyScrollEnabled = horizontallyScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isVerticallyScrollEnabled && super.canScrollVertically();
    }
    @Override
    public boolean canScrollHorizontally() {
        return isHorizontallyScrollEnabled && super.canScrollHorizontally();
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        LogUtil.w("dsdsds", "滑动的距离： " + dx);
        LogUtil.w("dsdsds", "第一个可见： " + findFirstVisibleItemPosition());
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Items a scroll brings in get no layout pass, so their widths are stored here.
        for (int i = 0; i < getChildCount(); i++) {
            widthMap.put(getPosition(getChildAt(i)), getChildAt(i).getWidth());
        }
        return scrolled;
    }

    /**
     * Widths are stored by adapter position, the index computeHorizontalScrollOffset sums by.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            widthMap.put(getPosition(child), child.getWidth());
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int firstPos = findFirstVisibleItemPosition();
            View firstVisiItem = findViewByPosition(firstPos);
            // The first visible item's x is negative when it is partly scrolled off, so negating
            // it adds the hidden part; e.g. first position 3 at x = -40 with stored widths of 100
            // gives 40 + 300 = 340.
            int offset = -(int)firstVisiItem.getX();
            for (int i = 0; i < firstPos; i++) {
                // A position with no stored width counts as 0, so the offset reads low until that
                // item has been laid out at least once.
                offset += widthMap.get(i) == null ? 0 :  widthMap.get(i);
            }
            return offset;
        } catch (Exception e) {
            return 0;
        }
    }
}
