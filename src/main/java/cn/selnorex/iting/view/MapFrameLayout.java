/*
 * FrameLayout that keeps an enclosing ScrollView from taking gestures meant for its children.
 * While a touch runs, it asks the registered ScrollView not to intercept, and lets it intercept
 * again on lift. It never intercepts itself and consumes whatever touches reach it. Without a
 * ScrollView set, only the consuming behaviour remains.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

public class MapFrameLayout extends FrameLayout {
    private ScrollView mScrollView;

    public MapFrameLayout(Context context) {
        this(context, null);
    }

    public MapFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MapFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(ScrollView scrollView) {
        this.mScrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Keep the enclosing ScrollView from stealing gestures until the finger is lifted.
        if (mScrollView != null) {
            // Only ACTION_UP releases the ScrollView. Every other action, cancel included, keeps
            // interception blocked.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                mScrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                mScrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Never intercepts, so children such as a map still receive every event.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes touches that no child handled, so the rest of the gesture keeps arriving here.
        return true;
    }
}
