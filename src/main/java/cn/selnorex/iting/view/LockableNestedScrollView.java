/*
 * One flag, on by default, gates both touch entry points. When it is off, the view neither takes
 * touches from its children nor scrolls from the touches it gets, while scrolling called from code
 * is not affected.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose scrolling by touch can be switched off, e.g. while a child is dragged.
 */
public class LockableNestedScrollView extends NestedScrollView {

    private boolean mScrollingEnabled = true;

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, false leaves the touch stream to the children.
        return mScrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // False here also means the gesture is not consumed.
        return mScrollingEnabled && super.onTouchEvent(ev);
    }
}
