/*
 * Turns raw touches on a RecyclerView into item-level callbacks on an OnPeriodItemListener. Every
 * event reaching either touch hook is fed to one gesture detector, whose inner listener maps a
 * single tap or long press to the child view under the finger and its view holder. The isIntercept
 * flag decides whether this listener takes over the gesture, and only then does onTouchEvent run
 * and report the finger's X on each move.
 */
package cn.selnorex.iting.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.listener.OnPeriodItemListener;

public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat mGestureDetector;// 这里我们利用手势识别监听是否发生单击事件
    private RecyclerView recyclerView;
    private OnPeriodItemListener onItemListener;
    /**
     * Starts false, so by default taps and long presses are reported but the gesture stays with
     * the RecyclerView and no scroll callback fires.
     */
    private boolean isIntercept;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(this.recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning true makes RecyclerView send the rest of this gesture to onTouchEvent instead
        // of handling it itself.
        return isIntercept;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Only moves are forwarded, with the raw X in RecyclerView coordinates; down and up events
        // reach the detector alone.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (onItemListener != null) {
                onItemListener.onItemScroll(e.getX());
            }
        }
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap in a gap between items finds no child and is dropped.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());// 通过坐标点击找到该子项的view
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);// 通过child得到该子项的viewHolder
                if (onItemListener != null)
                    onItemListener.onItemClick(viewHolder);
            }
            // The detector's return value is ignored by both callers, so this result has no
            // effect.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());// 通过坐标点击找到该子项的view
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);// 通过child得到该子项的viewHolder

                if (onItemListener != null) {
                    onItemListener.onItemLongClick(viewHolder, e.getX());
                }
            }
        }
    }

    public void setOnItemListener(OnPeriodItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
