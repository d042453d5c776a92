/*
 * Trims inserted text so the field never grows past maxLength characters, keeping the leading part
 * of the insert that fits.
 */
package cn.selnorex.iting.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMaxLength implements InputFilter {

    private int maxLength;

    public InputFilterMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        int destLength = dest.toString().length();
        int builderLength = builder.toString().length();
        if (builderLength > maxLength) {
            // The room left is maxLength minus the old length plus the replaced span. Example:
            // maxLength 10, dest length 8, insert of 5 chars at start 0 with nothing selected
            // gives min(2, 5), so 2 chars are kept. A negative room is clamped to 0, which yields
            // an empty string.
            int realEnd = Math.max(0, Math.min(maxLength - destLength + (dend - dstart), end));
            return source.subSequence(start, realEnd).toString();
        }

        // A null return keeps the insert exactly as typed when it fits.
        return null;
    }
}
