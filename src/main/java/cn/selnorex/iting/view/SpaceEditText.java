/*
 * Appends one InputFilter to the filters the view already has. The filter acts only on text
 * inserted at position 0 and returns that text with its leading whitespace removed.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * Edit text that takes no blanks at the start of the text, so an entry cannot begin with spaces.
 */
public class SpaceEditText extends AppCompatEditText {

    public SpaceEditText(Context context) {
        this(context, null);
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(append(getFilters(), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Text inserted after position 0 passes unchanged; null tells the framework to
                // keep the source as it is.
                if (dstart != 0) {
                    return null;
                }
                // Drops the blanks a typed or pasted text would put at the very start.
                int i = start;
                while (i < end && Character.isWhitespace(source.charAt(i))) {
                    i++;
                }
                // E.g. pasting "  ab" at 0 inserts "ab", and an all-blank insert becomes empty, so
                // nothing is added.
                return i == start ? null : source.subSequence(i, end);
            }
        }));
    }

    private static InputFilter[] append(InputFilter[] filters, InputFilter filter) {
        // Copying keeps the existing filters and places the new one last.
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = filter;
        return all;
    }
}
