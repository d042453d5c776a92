/*
 * Passes every touch event that a RecyclerView hands it to a gesture detector, which turns single
 * taps and long presses into callbacks carrying the view holder under the finger. Move positions
 * are forwarded only from onTouchEvent, which RecyclerView calls only after onInterceptTouchEvent
 * has returned true. So setIntercept(true) both takes the gesture away from the item views and
 * enables onItemScroll. Taps and long presses are detected either way, because the intercept
 * method also feeds the detector.
 */
package cn.selnorex.iting.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.listener.OnPeriodItemListener;

/**
 * 描述：自定义 ItemTouch
 */
public class OnRecyclerItemTouchManager implements RecyclerView.OnItemTouchListener {


    private OnPeriodItemListener onItemListener;
    private RecyclerView mRecyclerView;
    private boolean mIsIntercept;
    private GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemTouchManager(RecyclerView recyclerView) {

        mRecyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        return mIsIntercept;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);

        if (e.getAction() == MotionEvent.ACTION_MOVE && onItemListener != null) {
            onItemListener.onItemScroll(e.getX());
        }
    }

    /**
     * Requests from children are ignored; only setIntercept decides whether touches are
     * intercepted.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public void setIntercept(boolean mIsIntercept) {
        this.mIsIntercept = mIsIntercept;
    }

    public void setOnItemListener(OnPeriodItemListener onItemTouchListener) {
        this.onItemListener = onItemTouchListener;
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps that land between or outside items find no child and are dropped.
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());

            if (childView != null) {
                RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(childView);
                if (onItemListener != null) {
                    onItemListener.onItemClick(childViewHolder);
                }
            }

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            //得到当前点击位置下的子 View
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());

            if (childView != null) {
                RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(childView);
                if (onItemListener != null)
                    onItemListener.onItemLongClick(childViewHolder, e.getX());
            }
        }
    }
}
