/*
 * A LinearLayout that only forwards the three standard constructors to its superclass, adding no
 * fields, layout or drawing of its own.
 */
package cn.selnorex.iting.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SelectDateView extends LinearLayout {

    public SelectDateView(Context context) {
        super(context);
    }

    public SelectDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
