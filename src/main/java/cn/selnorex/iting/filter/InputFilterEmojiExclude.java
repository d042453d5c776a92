/*
 * Rejects an edit when the resulting text would start with a space character or contain a
 * surrogate or OTHER_SYMBOL character anywhere.
 */
package cn.selnorex.iting.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterEmojiExclude implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // Checks the text as it would be after the edit, not just the insert. Returning "" cancels
        // the edit, and null accepts it unchanged.
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        for (int i = 0; i < builder.length(); i++) {

            int type = Character.getType(builder.charAt(i));

            // For example, typing a space into an empty field is rejected, because it lands at
            // index 0.
            if (i == 0 && Character.isSpaceChar(builder.charAt(i))) {
                return "";
            }

            // surrogate halves (19) and other symbols (28) cover emoji
            if (type == Character.SURROGATE || type == 28) {
                return "";
            }
        }

        return null;
    }
}
