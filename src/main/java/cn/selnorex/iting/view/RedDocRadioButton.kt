/*
 * Draws a small filled red dot over a RadioButton as a tip marker. The dot's radius, offsets and
 * color come from the inner Dot, which every constructor builds once. openOrCloseTip sets the flag
 * and invalidates, and onDraw paints the dot after the normal button drawing.
 */
package cn.selnorex.iting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import cn.selnorex.iting.R

/*************************
 * 类名:  RedDocRadioButton
 * 功能：  带小红点的RadioButton
 *************************/
class RedDocRadioButton : RadioButton {
    private var mDot: Dot? = null
    var isOpenTip: Boolean = false
        private set

    constructor(context: Context) : super(context) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initData()
    }

    private fun initData() {
        mDot = Dot()
    }

    fun openOrCloseTip(isOpenTip: Boolean) {
        this.isOpenTip = isOpenTip
        invalidate()

    }

    /**
     * By default the dot sits in the top-right corner, inset by marginRight and marginTop. If
     * there is a top compound drawable (index 1) with a positive width, it is treated as
     * horizontally centered and the dot moves just right of it. For example, with width 300, icon
     * width 72 and density 3, cx = 150+36+12 = 198 and cy = 3+12 = 15.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isOpenTip) {
            val width = width
            var tabIconRight = width - mDot!!.marginRight
            val tabIconTop: Int = mDot!!.marginTop
            var cx = tabIconRight.toFloat() - mDot!!.radius
            val cy = tabIconTop.toFloat() + mDot!!.radius
            val drawable = compoundDrawables[1]
            if (drawable != null) {
                val tabIconWidth = drawable.intrinsicWidth
                if (tabIconWidth > 0) {
                    tabIconRight = width / 2 + tabIconWidth / 2
                    cx = tabIconRight.toFloat() + mDot!!.radius
                }
            }
            val paint = paint
            // The view's own text paint is borrowed, so its color is put back after the circle is
            // drawn.
            val oldColor = paint.color
            paint.color = mDot!!.color
            paint.style = Paint.Style.FILL
            canvas.drawCircle(cx, cy, mDot!!.radius.toFloat(), paint)
            paint.color = oldColor
        }

    }

    /**
     * The red Dot on the Top of TabIcon
     */
    private  inner class Dot {
        /**
         * The Radius of the Dot
         */
        internal var radius: Int = 0
        /**
         * the margin on the top of TabIcon
         */
        internal var marginTop: Int = 0
        /**
         * the margin on the right of TabIcon
         */
        internal var marginRight: Int = 0
        /**
         * The Fill Color of Dot
         */
        internal var color: Int = 0

        /**
         * Sizes scale with display density and are truncated to whole pixels. At density 3 the
         * radius is 12 px, the top margin 3 px and the right margin 15 px.
         */
        init {
            val displayMetrics = context.resources.displayMetrics
            radius = (4 * displayMetrics.density).toInt()
            marginTop = (displayMetrics.density * 1).toInt()
            marginRight = (displayMetrics.density * 5).toInt()
            color = ContextCompat.getColor(context, R.color.red)
        }

    }
}
