/*
 * Checks whether a given span object starts or ends at a given index. Text that is not Spanned
 * always gives false.
 */
package app.text;

import android.text.Spanned;

public abstract class SpanUtils {

    public static boolean hasSpanEndingAt(int index, CharSequence text, Object what) {
        // getSpanEnd returns -1 for a span that is not attached to the text, so an index of -1
        // reports true for an absent span.
        return text instanceof Spanned && ((Spanned) text).getSpanEnd(what) == index;
    }

    public static boolean hasSpanStartingAt(int index, CharSequence text, Object what) {
        return text instanceof Spanned && ((Spanned) text).getSpanStart(what) == index;
    }
}
