package app.labels

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import app.defaults.format
import app.defaults.round
import java.math.BigDecimal

class SuperscriptFormatter : LabelProvider {
    override fun getLabel(index: Int, context: Context): SpannableString {
        val amount = (BigDecimal.valueOf(index.toLong())).round()
        val text = amount.format(context)
        val spannable = SpannableString(text)
        // The smaller span starts right after the last digit, or at the start if there is none
        val digitStart = spannable.indices.lastOrNull { Character.isDigit(spannable[it]) }?.let { it + 1 }
            ?: 0
        // Text after the last digit, such as a currency sign, is drawn at half size. With no
        // digits, the whole text is.
        spannable.setSpan(RelativeSizeSpan(0.5f), digitStart, spannable.length, 0)
        return spannable
    }
}
