/*
 * Plays a list of polylines as one ordered animation, with one PolyLineAnimator for each line that
 * has at least two points. setUp splits the total duration among those lines by point count and
 * starts the first. Each end callback reports the finished line and starts the next, so lines play
 * strictly one after another. On every frame the animator calls setProgress with an interpolated
 * point, which is forwarded to the listener. cancel removes the listeners before stopping, so no
 * further line gets started.
 */
package cn.selnorex.maplibrary.animation;

import android.animation.Animator;

import cn.selnorex.maplibrary.mode.CommonLocationMode;
import cn.selnorex.maplibrary.mode.CommonPolyLineMode;

import java.util.ArrayList;
import java.util.List;

public class MapPolyLineAnimation implements Animator.AnimatorListener {

    private List<PolyLineAnimator> mAnimatorList;
    private OnPolyLineUpdateListener mListener;
    /**
     * Default total duration in milliseconds, shared across all lines.
     */
    private int animationDuration = 2000;

    public interface OnPolyLineUpdateListener {
        void onPolyLineUpdate(CommonLocationMode mode);

        void onPolyLineAnimStart();

        void onPolyLineAnimEnd();

        void onPolyLineCreate();

        //某一条轨迹结束，列表里有几条轨迹一共触发几次。
        void onPolyLineItemEnd(List<CommonLocationMode> mList);
    }

    public void setOnPolyLineUpdateListener(OnPolyLineUpdateListener listener) {
        this.mListener = listener;
    }

    /**
     * 所有轨迹的总时长，按点数分给各条轨迹
     *
     * @param animationDuration 毫秒
     */
    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    /**
     * @param pointList List需要有序
     */
    public synchronized void setUp(List<CommonPolyLineMode> pointList) {
        // Animators from an earlier setUp are dropped from the list here but not stopped. cancel()
        // is what stops them.
        mAnimatorList = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            List<CommonLocationMode> locationList = pointList.get(i).getLocationList();
            // Lines with zero or one point are skipped, so indices in mAnimatorList need not match
            // indices in pointList.
            if (locationList.size() > 1) {
                long duration = getAnimationDuration(pointList, i);
                PolyLineAnimator animator = new PolyLineAnimator(this, "progress", duration, this, locationList);
                mAnimatorList.add(animator);
            }
        }
        if (mAnimatorList.size() > 0) {
            mAnimatorList.get(0).start();
        }
    }

    /**
     * Shares animationDuration by point count among the lines with more than one point. With 2000
     * ms and lines of 3, 1 and 5 points, the total is 8, so the first line gets 2000*3/8 = 750 and
     * the third gets 1250. Integer division drops any remainder. This is only called for lines of
     * two or more points, so the total is at least 2 and never zero.
     */
    private int getAnimationDuration(List<CommonPolyLineMode> list, int index) {
        int total = 0;
        for (CommonPolyLineMode mode: list) {
            int size = mode.getLocationList().size();
            // size小于等于1的不用绘制
            if (size > 1) {
                total+=size;
            }
        }
        int size = list.get(index).getLocationList().size();
        return animationDuration * size / total;
    }

    /**
     * 设置新的点集时调用
     */
    public synchronized void cancel() {
        if (mAnimatorList != null) {
            for (PolyLineAnimator animator: mAnimatorList) {
                // Listeners are removed first because cancelling an Android Animator also fires
                // onAnimationEnd, which would otherwise start the next line.
                animator.removeAllListeners();
                animator.cancel();
            }
            mAnimatorList.clear();
        }
    }

    public synchronized boolean isRunning() {
        if (mAnimatorList != null) {
            for (PolyLineAnimator animator : mAnimatorList) {
                if (animator.isRunning()) {
                    return true;
                }
            }
        }
        return false;
    }

    // 由 ObjectAnimator 通过属性名 "progress" 反射调用
    public synchronized void setProgress(CommonLocationMode mode) {
        if (mListener != null) {
            mListener.onPolyLineUpdate(mode);
        }
    }

    @Override
    public synchronized void onAnimationStart(Animator animation) {
        if (mListener != null) {
            if (mAnimatorList.get(0).isMyAnimator(animation)) {
                mListener.onPolyLineAnimStart();
            }
            mListener.onPolyLineCreate();
        }
    }

    /**
     * Matches the animator by identity against each wrapper. An unknown animator falls back to the
     * last index, which reports the whole animation as ended.
     */
    private int getAnimatorIndex(Animator animator) {
        for (int i = 0; i < mAnimatorList.size(); i++) {
            if (mAnimatorList.get(i).isMyAnimator(animator)) {
                return i;
            }
        }
        // 作为保护这样搞，实际不会发生
        return mAnimatorList.size() - 1;
    }

    @Override
    public synchronized void onAnimationEnd(Animator animation) {
        int index = getAnimatorIndex(animation);
        if (mListener != null) {
            mListener.onPolyLineItemEnd(mAnimatorList.get(index).getLocationModeList());
            if (index == mAnimatorList.size() - 1) {
                mListener.onPolyLineAnimEnd();
            } else {
                // The next line is started only here, and only while a listener is set.
                mAnimatorList.get(index + 1).start();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
