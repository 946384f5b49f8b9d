/*
 * Fills a TextView with a resource prefix string followed by a link string, marks the link part as
 * clickable and underlined, and switches on link movement so that taps reach the ClickableSpan.
 */
package app.login2;

import app.ids.AppResources;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public abstract class ClickableTextHelper {
    public static final void setClickableText(final TextView textView, final ClickableSpan clickableSpan) {
        buildClickableText(textView, clickableSpan);
    }

    private static final void buildClickableText(TextView textView, ClickableSpan clickableSpan) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(textView.getContext().getString(AppResources.textBeforeLink));
        // Records where the link text begins, so a 12-character prefix puts both spans on index 12
        // up to the final length.
        int start = builder.length();
        Object[] spans = new Object[]{
                clickableSpan,
                new UnderlineSpan()
        };
        builder.append(textView.getContext().getString(AppResources.linkText));
        // The link part is both clickable and underlined.
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(new SpannedString(builder));
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
