/*
 * Wraps an ObjectAnimator that drives a named property on a target through every point in a list,
 * using RouteEvaluator to interpolate between neighbouring points. The constructor wires up the
 * duration and the listener. isMyAnimator lets the owner map callbacks back to this wrapper by
 * identity. Only start, cancel, listener removal and a running check are exposed.
 */
package cn.selnorex.maplibrary.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;

import cn.selnorex.maplibrary.mode.CommonLocationMode;

import java.util.List;

public class PolyLineAnimator {

    private Animator mAnimator;
    private List<CommonLocationMode> mLocationModeList;
    public PolyLineAnimator(Object target, String propertyName, long duration,
                            Animator.AnimatorListener listener,
                            List<CommonLocationMode> mList) {

        mLocationModeList = mList;
        // With several values, ObjectAnimator spaces them evenly over the duration, so each
        // segment between neighbouring points gets the same time whatever its length. The target
        // needs a public setter matching the property name that takes a CommonLocationMode.
        mAnimator = ObjectAnimator.ofObject(target, propertyName, new RouteEvaluator(),
                mList.toArray());
        mAnimator.setDuration(duration);
        mAnimator.addListener(listener);
    }

    public void start() {
        mAnimator.start();
    }

    public void removeAllListeners() {
        mAnimator.removeAllListeners();
    }

    public void cancel() {
        mAnimator.cancel();
    }

    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    public List<CommonLocationMode> getLocationModeList() {
        return mLocationModeList;
    }

    public boolean isMyAnimator(Animator animator) {
        return animator == mAnimator;
    }

    /**
     * Interpolates latitude and longitude linearly and separately, returning a new point on each
     * frame. From (30, 120) to (31, 122) at fraction 0.25 it gives (30.25, 120.5).
     */
    static public class RouteEvaluator implements TypeEvaluator<CommonLocationMode> {

        @Override
        public CommonLocationMode evaluate(float fraction, CommonLocationMode startValue, CommonLocationMode endValue) {
            double latitude = endValue.getLatitude() - startValue.getLatitude();
            double longitude = endValue.getLongitude() - startValue.getLongitude();

            CommonLocationMode mode = new CommonLocationMode();
            mode.setLatitude(startValue.getLatitude() + (fraction * latitude));
            mode.setLongitude(startValue.getLongitude() + (fraction * longitude));
            return mode;
        }
    }
}
