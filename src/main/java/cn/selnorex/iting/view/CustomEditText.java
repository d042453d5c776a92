/*
 * An AppCompatEditText that applies a bundled Rubik font chosen from the textStyle attribute, and
 * that replaces any input filters it is given with its own pair. The first filter rejects an
 * inserted chunk outright if any character in it matches a set of character ranges; the second
 * only logs the edit positions.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import cn.selnorex.iting.utils.FontUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *@function:防止EditTextView注入特殊字符，如表情，图像等
 *
 */

public class CustomEditText extends AppCompatEditText{
    /**
     * Does not call initFont, so the custom font is applied only when the view is constructed with
     * attributes.
     */
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont(context, attrs);
    }

    /**
     * 透過InitFont() 來設定 CustomEditText 字體樣式
     * @param context
     * @param attrs
     */
    private void initFont(Context context, AttributeSet attrs) {

        // Regular is the fallback, used when attrs is null or textStyle is anything other than
        // BOLD.
        Typeface tF = FontUtil.INSTANCE.getTypeface(context, "Rubik-Regular.ttf");
        if (attrs != null) {
            // Reads the raw textStyle value from the platform namespace; italic and bold-italic do
            // not equal BOLD and so get the regular font.
            int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL);
            switch (textStyle) {
                case Typeface.BOLD:
                    tF = FontUtil.INSTANCE.getTypeface(context, "Rubik-Medium.ttf");
                    break;
                default:
                    tF = FontUtil.INSTANCE.getTypeface(context, "Rubik-Regular.ttf");
                    break;
            }
        }
        if (null != tF) {
            this.setTypeface(tF);
        }
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFont(context, attrs);
    }

    /**
     * The filters argument is not used; whatever callers or XML set, these two filters are
     * installed in its place.
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String regEx="[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
                        Pattern pattern= Pattern.compile(regEx, Pattern.CASE_INSENSITIVE|Pattern.UNICODE_CASE);
                        Matcher matcher=pattern.matcher(source);
                        // Returning an empty string drops the whole inserted source, not just the
                        // matching characters; returning null keeps the edit as typed.
                        if(matcher.find()){
                            return "";
                        }
                        return null;
                    }
                },
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        Log.e("test","source length:"+source.length()+" start： "+start+" end: "+end+" dstart: "+dstart+" dend: "+dend);
                        // null accepts the change unaltered.
                        return null;
                    }
                }
        });
    }
}
