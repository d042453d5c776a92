/*
 * Hosts a vertical RecyclerView of month calendars, inflated from a layout and fed by a
 * RecyclerCalendarAdapter. setAdapter must be given a non-null adapter before moveToCurrentMonth,
 * which asks that adapter for the current month's position and scrolls there.
 */
package cn.selnorex.iting.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;

public class MenstrualCalendarView extends LinearLayout {
    RecyclerView mRecyclerView;
    RecyclerCalendarAdapter mAdapter;

    public MenstrualCalendarView(Context context) {
        this(context, null);
    }

    public MenstrualCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenstrualCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_calendar_menstrual, this);
        mRecyclerView = findViewById(R.id.calendar_recycler);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // A zero change duration makes notifyItemChanged redraws appear at once instead of
        // cross-fading between the old and new month views.
        if (animator != null){
            animator.setChangeDuration(0);
        }
    }

    public void setAdapter(RecyclerCalendarAdapter adapter) {
        // A null adapter is ignored, leaving any earlier adapter in place.
        if (adapter == null) {
            return;
        }
        mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
    }

    public void moveToCurrentMonth() {
        int targetIndex = mAdapter.getIndexOfCurrentMonth();
        mRecyclerView.scrollToPosition(targetIndex);
    }

}
