/*
 * A TextureView whose measured size can be forced from code. setVideoSize stores a width of at
 * least the screen width and a height of two thirds of that width, then requests layout so that
 * onMeasure applies them. Until both stored values are positive, onMeasure keeps the size from
 * normal measurement.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import cn.selnorex.iting.utils.DeviceUtils;

/**
 * Description:
 * Use this view to show videos
 */
public class GuideTextureView extends TextureView {
    private Context mContext;

    private int mScreenWidth;

    private int mViewWidth, mViewHeight;

    private boolean isInit;

    public GuideTextureView(Context context) {
        this(context, null);
    }

    public GuideTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public GuideTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
        // Both constructors call init, and this flag turns any later call into a no-op, so the
        // screen width is read only once per instance.
        if (isInit) {
            return;
        }
        isInit = true;
        mScreenWidth = DeviceUtils.getScreenWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mViewWidth > 0 && mViewHeight > 0) {
            setMeasuredDimension(mViewWidth, mViewHeight);
        }
    }

    /**
     * Example: with a screen width of 1080 and a video width of 640, the width becomes 1080 and
     * the height 1080*2/3 = 720. The height argument is ignored, and integer division rounds down.
     */
    public void setVideoSize(int width, int height) {

        mViewWidth = Math.max(width, mScreenWidth);
        mViewHeight = mViewWidth * 2 / 3;
        requestLayout();
    }
}
