/*
 * A text view that swaps in a bundled Rubik typeface. It reads the android:textStyle attribute and
 * uses Medium for bold and Regular for any other style.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.selnorex.iting.utils.FontUtil;

public class CustomTextView extends AppCompatTextView {

    /**
     * The Context-only constructor skips initFont, so it keeps the default typeface.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont(context, attrs);
    }

    private void initFont(Context context, AttributeSet attrs) {
        Typeface tf = FontUtil.INSTANCE.getTypeface(context, "Rubik-Regular.ttf");
        if (attrs != null) {
            // Only exactly BOLD switches fonts; BOLD|ITALIC or ITALIC fall back to Regular.
            int type = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL);
            switch (type) {
                case Typeface.BOLD:
                    tf = FontUtil.INSTANCE.getTypeface(context, "Rubik-Medium.ttf");
                    break;
                default:
                    tf = FontUtil.INSTANCE.getTypeface(context, "Rubik-Regular.ttf");
            }
        }
        // If FontUtil returns null, the view keeps whatever typeface it already has.
        if (tf != null) {
            setTypeface(tf);
        }
    }
}
