/*
 * Sets a TextView's text to a localized prefix followed by localized link text. Only the link text
 * is made clickable, underlined and bold. It then installs LinkMovementMethod so that taps on that
 * range reach the given ClickableSpan. The public method only delegates to the private builder,
 * and both strings are looked up by AppResources ids through the view's own context.
 */
package app.password;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import app.ids.AppResources;

/**
 * Holds only static helpers and is abstract, so it is never instantiated.
 */
public abstract class LinkSpanHelper {

    // Apply link text
    public static final void applyLinkSpan(TextView textView, ClickableSpan clickableSpan) {
        buildLinkText(textView, clickableSpan);
    }

    private static final void buildLinkText(TextView textView, ClickableSpan clickableSpan) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // The prefix is appended before suffixStart is read, so it stays plain text with no spans.
        String prefix = textView.getContext().getString(AppResources.linkPrefix);
        spannableStringBuilder.append(prefix);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        // The caller's ClickableSpan shares one array with the two style spans, so all three get
        // identical bounds.
        Object[] spans = new Object[]{clickableSpan, underlineSpan, boldSpan};

        // This marks where the link text begins. For example, a 10-character prefix gives
        // suffixStart 10, so the spans run from 10 to the final length.
        int suffixStart = spannableStringBuilder.length();

        String suffix = textView.getContext().getString(AppResources.linkText);
        spannableStringBuilder.append(suffix);

        // Clickable, underlined and bold styling on the appended link text only
        int idx = 0;
        // Each span object is attached once. Setting the same object again would move it, not add
        // a second copy.
        while (idx < spans.length) {
            Object span = spans[idx];
            int spanFlags = 17;
            // The end is read after the suffix is appended, so the range covers exactly the link
            // text.
            spannableStringBuilder.setSpan(span, suffixStart, spannableStringBuilder.length(), spanFlags);
            idx++;
        }

        // The view receives an immutable copy of the text together with its spans.
        SpannedString spannedString = new SpannedString(spannableStringBuilder);
        textView.setText(spannedString);

        // Without a link movement method, the TextView does not route taps to ClickableSpan, and
        // the link would not respond.
        MovementMethod linkMovementMethod = LinkMovementMethod.getInstance();
        textView.setMovementMethod(linkMovementMethod);
    }
}
