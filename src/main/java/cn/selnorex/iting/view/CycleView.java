/*
 * A package-private view with only constructors, so it draws and behaves like a plain View.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

class CycleView extends View {
    public CycleView(Context context) {
        super(context);
    }

    public CycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
