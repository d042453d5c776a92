/*
 * Turns raw touch events into tap callbacks. onTouch feeds each event to a GestureDetector, which
 * calls back into this object, and a single tap reaches the abstract onClick with the tap's
 * coordinates. The other gesture methods are final, so subclasses can only react to taps.
 */
package cn.selnorex.iting.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class SimpleClickTouchListener
        implements View.OnTouchListener, GestureDetector.OnGestureListener {
    private GestureDetector mDetector;

    public SimpleClickTouchListener(Context context) {
        mDetector = new GestureDetector(context, this);
    }

    public abstract boolean onClick(float x, float y);


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Whatever the detector returns is returned to the view, so it decides whether each event
        // counts as consumed.
        return mDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // onTouch returns this value for the down event. Returning true keeps the view receiving
        // the rest of the gesture, so the up event can reach onSingleTapUp.
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // The result of onClick becomes the return value of onTouch for the up event.
        return onClick(e.getX(), e.getY());
    }

    @Override
    public final void onLongPress(MotionEvent e) {

    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
