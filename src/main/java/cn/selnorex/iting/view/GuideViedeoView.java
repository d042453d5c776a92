/*
 * A VideoView that always measures to the screen width and two thirds of it, whatever specs its
 * parent passes. Both values are fixed once in the constructor. It registers itself as the
 * callback on its own surface holder, but surface changes are only logged.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.VideoView;

import cn.selnorex.LogUtil;
import cn.selnorex.iting.utils.DeviceUtils;

public class GuideViedeoView extends VideoView implements SurfaceHolder.Callback {

    private int videoWidth, videoHeight;

    final String TAG = "GuideViedeoView";

    public GuideViedeoView(Context context) {
        this(context, null);
    }

    public GuideViedeoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideViedeoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoWidth = DeviceUtils.getScreenWidth();
        videoHeight = videoWidth * 2 / 3;
        getHolder().addCallback(this);
    }

    /**
     * super.onMeasure is never called, so these fixed values are the whole measure result. For
     * example, a screen width of 1080 gives 1080 by 720 (1080*2/3).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogUtil.i(TAG, "onMeasure");
        setMeasuredDimension(videoWidth, videoHeight);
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
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        LogUtil.i(TAG, "surfaceChanged->width:" + width);
        LogUtil.i(TAG, "surfaceChanged->height:" + height);

    }
}
