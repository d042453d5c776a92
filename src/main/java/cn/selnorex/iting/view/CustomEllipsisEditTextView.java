/*
 * An EditText that, in ellipsis mode, moves its text into the hint when it loses focus and back
 * into the text when it gains focus, so an unfocused field shows its value as hint text. textStr
 * holds the value while it sits in the hint, and hintStr holds the real hint to restore. While
 * focused the hint color is transparent; unfocused it returns to hitColorDefault.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.selnorex.iting.R;

/**
 * @des 自己实现提示文字的更改，当获取到焦点时，显示输入文本，失去焦点时，将文本作为提示文字显示
 */

public class CustomEllipsisEditTextView extends EditText {


    private CharSequence hintStr = "";
    private CharSequence textStr = "";
    /**
     * Off by default; while false, focus changes only swap the hint colors.
     */
    private boolean isNeedEllipsis = false;
    private int hitColorFocused = 0;
    private int hitColorDefault = 0;

    public CustomEllipsisEditTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public CustomEllipsisEditTextView(Context context) {
        this(context, null);
    }

    public CustomEllipsisEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CustomEllipsisEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    private void init(){
        // Runs after the superclass constructor, so the hint color from XML becomes the unfocused
        // default.
        hitColorDefault = getCurrentHintTextColor();
        hitColorFocused = getResources().getColor(R.color.colorTransparent);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setHintTextColor(focused ? hitColorFocused : hitColorDefault);
        if (!isNeedEllipsis) return;
        if (focused) {
            setText(textStr);
            setHint(hintStr);
            setHintTextColor( hitColorFocused);
        } else {
            setHintTextColor(hitColorDefault);
            // Saves the typed value before clearing it; an empty value brings back the real hint
            // instead of an empty one.
            textStr = getText().toString();
            setHint(textStr);
            setText("");
            if (TextUtils.isEmpty(textStr)) {
                setHint(hintStr);
            }
        }
    }
    public void setHintColor(int tintColor){
        hitColorDefault = tintColor;
        setHintTextColor(hitColorDefault);
    }
    /**
     * Stores the hint text so onFocusChanged can put it back after the value has been shown as
     * hint.
     */
    public void setCustomHint(int resID){
        hintStr = getResources().getString(resID);
        setHint(resID);
    }
    public void setCustomText(CharSequence text) {
        this.textStr = text;
        setText(textStr);
    }

    /**
     * Returns the live text when focused and the saved value when unfocused, because losing focus
     * empties the text. For example, after typing abc and leaving the field, getText is empty and
     * textStr abc is returned.
     */
    public CharSequence getTextStr() {

        if (!isNeedEllipsis) return getText();
        if (hasFocus()) textStr = getText().toString();
        return !TextUtils.isEmpty(getText().toString()) ? getText().toString() : textStr;
    }
    public void setIsNeedEllipsis(boolean isNeedEllipsis) {
        this.isNeedEllipsis = isNeedEllipsis;
    }

}
