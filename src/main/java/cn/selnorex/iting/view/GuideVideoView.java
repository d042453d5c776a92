/*
 * A VideoView that registers itself as the callback on its own surface holder and resizes itself
 * when that surface changes. surfaceChanged passes a positive surface size to setVideoSize.
 * setVideoSize sets the width to at least the screen width and the height to two thirds of that
 * width, then requests layout. onMeasure then replaces the measured size with these values. Log
 * lines trace the measure, size and surface events.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.VideoView;

import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.presenter.util.LogUtil;

public class GuideVideoView extends VideoView implements SurfaceHolder.Callback {

    private Context mContext;

    private int mScreenWidth;

    private int mViewWidth, mViewHeight;

    private boolean isInit;

    final String TAG = "GuideVideoView";

    public GuideVideoView(Context context) {
        this(context, null);
    }

    public GuideVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public GuideVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    private void init() {
        if (isInit) {
            return;
        }
        isInit = true;
        mScreenWidth = DeviceUtils.getScreenWidth();
        // Registering here makes surfaceChanged below fire for this view's own surface; the isInit
        // flag keeps this registration to once per instance.
        getHolder().addCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        LogUtil.i(TAG, "onMeasure");

        if (mViewWidth > 0 && mViewHeight > 0) {
            setMeasuredDimension(mViewWidth, mViewHeight);
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LogUtil.i(TAG, "onSizeChanged");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        LogUtil.i(TAG, "surfaceChanged->width:" + width);
        LogUtil.i(TAG, "surfaceChanged->height:" + height);

        // Zero or negative sizes are skipped, so the stored size keeps its earlier values. While
        // both stored values are still zero, onMeasure keeps the result from super.
        if (width > 0 && height > 0) {
            setVideoSize(width, height);
        }

    }

    /**
     * Example: with a screen width of 720 and a surface width of 1080, the width stays 1080 and
     * the height becomes 720. The height argument plays no part.
     */
    public void setVideoSize(int width, int height) {

        mViewWidth = Math.max(width, mScreenWidth);
        mViewHeight = mViewWidth * 2 / 3;

        LogUtil.i(TAG, "mViewWidth:" + mViewWidth);
        LogUtil.i(TAG, "mViewHeight:" + mViewHeight);

        requestLayout();
    }
}
