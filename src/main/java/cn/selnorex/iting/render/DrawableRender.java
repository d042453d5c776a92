/*
 * Draws a DrawableElement at its converted position, sized to the element's width and height and
 * shifted so that its gravity decides which edge or center sits on that point.
 */
package cn.selnorex.iting.render;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import cn.selnorex.iting.bean.AnimProgress;
import cn.selnorex.iting.bean.DrawableElement;
import cn.selnorex.iting.utils.GravityUtil;

public class DrawableRender extends BaseRender<DrawableElement> {

    @Override
    protected void render(Canvas canvas, DrawableElement element, float x, float y, AnimProgress progress) {
        canvas.save();

        Drawable drawable = element.getDrawable();
        // Bounds are reset on every call, so a drawable shared by several elements takes the size
        // of the one being drawn. A null drawable throws NullPointerException here.
        drawable.setBounds(0, 0, element.getDrawableWidth(), element.getDrawableHeight());

        Rect bounds = drawable.getBounds();
        int[] offset = getOffsetByGravity(bounds.width(), bounds.height(), element.getGravity());
        canvas.translate(x, y);
        canvas.translate(offset[0], offset[1]);

        element.getDrawable().draw(canvas);
        canvas.restore();
    }

    private int[] getOffsetByGravity(int width, int height, int gravity) {
        int[] offset = new int[2];
        if (GravityUtil.hasGravityFlag(gravity, Gravity.RIGHT)) {
            // A width of 40 gives -40 for RIGHT and -20 for CENTER_HORIZONTAL, and 0 otherwise, so
            // x is then the left edge. RIGHT and BOTTOM are tested before their center flags.
            offset[0] = -width;
        } else if (GravityUtil.hasGravityFlag(gravity, Gravity.CENTER_HORIZONTAL)) {
            offset[0] = -width / 2;
        }

        if (GravityUtil.hasGravityFlag(gravity, Gravity.BOTTOM)) {
            offset[1] = -height;
        } else if (GravityUtil.hasGravityFlag(gravity, Gravity.CENTER_VERTICAL)) {
            offset[1] = -height / 2;
        }
        return offset;
    }
}
