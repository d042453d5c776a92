/*
 * An EditText whose getDefaultEditable result comes from a flag that setEditable changes and that
 * starts as true.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * @des 重写EditText, 通过重写getDefaultEditable()方法控制是否可编辑
 */

public class CustomEditableEditText extends EditText {

    private boolean Editable = true;

    public CustomEditableEditText(Context context) {
        super(context);
    }

    public CustomEditableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean getDefaultEditable() {
        return Editable;
    }

    /**
     * Only alters what later calls to getDefaultEditable return; the view is not refreshed here.
     */
    public void setEditable(boolean Editable) {
        this.Editable = Editable;
    }
}
