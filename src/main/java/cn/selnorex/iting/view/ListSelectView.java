/*
 * ListView that stores the last position passed to setSelection, plus a scroll state set from
 * outside. getSelection returns that stored position. Each setSelection also forwards a target
 * position to a ListSelectAdapter, if that is the adapter in use.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.selnorex.iting.adapter.ListSelectAdapter;

public class ListSelectView extends ListView {
    public ListSelectView(Context context) {
        this(context, null);
    }

    public ListSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only setSelection updates this value. The ListView's own selection tracking is not
     * consulted.
     */
    private int mSelection = 0;

    @Override
    public void setSelection(final int position) {
        super.setSelection(position);
        mSelection = position;
        // The adapter update is posted, so it runs after the current message rather than during
        // setSelection. Adapters of other types are ignored. Example: setSelection(5) passes 8 to
        // setTargetPosition.
        post(new Runnable() {
            @Override
            public void run() {
                ListAdapter adapter = getAdapter();
                if (adapter instanceof ListSelectAdapter) {
                    ((ListSelectAdapter) adapter).setTargetPosition(position + 3);
                }
            }
        });
    }

    public int getSelection() {
        return mSelection;
    }

    /**
     * Starts as idle. This class only stores and returns the value; callers are expected to keep
     * it current.
     */
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public void setScrollState(int scrollState) {
        mScrollState = scrollState;
    }

    public int getScrollState() {
        return mScrollState;
    }
}
