/*
 * A RecyclerView that, before normal dispatch, tells its parent whether it may intercept the
 * touch. Mostly horizontal drags stay with this list, and mostly vertical drags are released to
 * the parent.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerview extends RecyclerView {

    public HorizontalRecyclerview(Context context) {
        super(context);
    }

    public HorizontalRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int lastX = 0;
    int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On touch down the parent is barred from intercepting, so the gesture starts out
                // owned by this list. lastX and lastY still hold the last position from the
                // previous gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 处理滚动冲突
                if ((Math.abs(x - lastX) + 0) >= (Math.abs(y - lastY) + 0)) {// 左右滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {// 上下滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                //更新上次的位置
                lastX = x;
                lastY = y;
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
