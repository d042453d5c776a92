/*
 * Sizes a SurfaceView so it covers the whole screen while keeping a requested aspect ratio, then
 * centers it so any overflow spills off both edges evenly. The screen size is read once at
 * construction. setAspectSize stores the ratio and requests layout, onMeasure derives the target
 * size from the screen and the ratio, and layout places the view using that target. Until a
 * positive ratio is set, the view simply takes the screen size.
 */
package cn.selnorex.iting.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

import cn.selnorex.iting.utils.DeviceUtils
import cn.selnorex.presenter.util.LogUtil

/*************************
 * 类名: CameraSurfaceView
 * 功能：表面预览
 *************************/
class CameraSurfaceView : SurfaceView {

    companion object {
        private val TAG = CameraSurfaceView::class.java.simpleName
    }

    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0
    private var mAspectWidth: Int = 0
    private var mAspectHeight: Int = 0
    private var mTargetWidth: Int = 0
    private var mTargetHeight: Int = 0

    constructor(context: Context) : super(context) {
        init(context)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        mScreenWidth = DeviceUtils.getScreenWidth()
        mScreenHeight = DeviceUtils.getScreenHeight();
    }

    /**
     * The parent's measure specs are overridden, so the result depends only on the screen size and
     * the ratio. The scaled side only ever grows: on a 1080x1920 screen with ratio 3:4, 1920*3/4 =
     * 1440 exceeds 1080, so the width becomes 1440 and the height stays 1920. Integer division
     * truncates the scaled side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mTargetWidth = mScreenWidth
        mTargetHeight = mScreenHeight
      LogUtil.i(TAG,"onMeasure->mScreenWidth: $mScreenWidth")
      LogUtil.i(TAG,"onMeasure->mScreenHeight: $mScreenHeight")
        if (mAspectWidth > 0 && mAspectHeight > 0) {
            if (mScreenWidth < mScreenHeight * mAspectWidth / mAspectHeight) {
                mTargetWidth = mScreenHeight * mAspectWidth / mAspectHeight
            } else {
                mTargetHeight = mScreenWidth * mAspectHeight / mAspectWidth
            }
          LogUtil.i(TAG,"onMeasure->mTargetWidth: $mTargetWidth")
          LogUtil.i(TAG,"onMeasure->mTargetHeight: $mTargetHeight")
        }
        setMeasuredDimension(mTargetWidth, mTargetHeight)
    }

    /**
     * Once all sizes are positive, the parent's coordinates are ignored and the target box is
     * centered on the screen. For the 1440-wide case, left is (1080-1440)/2 = -180 and right is
     * 1260.
     */
    override fun layout(left: Int, top: Int, right: Int, bottom: Int) {
        var mleft = left
        var mtop = top
        var mright = right
        var mbottom = bottom
        if (mScreenWidth > 0 && mScreenHeight > 0 && mTargetWidth > 0 && mTargetHeight > 0) {
            mleft = (mScreenWidth - mTargetWidth) / 2
            mtop = (mScreenHeight - mTargetHeight) / 2
            mright = mleft + mTargetWidth
            mbottom = mtop + mTargetHeight
        }
        super.layout(mleft, mtop, mright, mbottom)
    }

    /**
     * Zero or negative values switch the ratio off. requestLayout makes onMeasure and layout run
     * again.
     */
    fun setAspectSize(aspectWidth: Int, aspectHeight: Int) {
        mAspectWidth = aspectWidth
        mAspectHeight = aspectHeight
        requestLayout()
    }
}
