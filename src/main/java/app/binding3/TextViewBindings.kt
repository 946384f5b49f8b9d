/*
 * TextView adapters for formatted amounts, mapped error messages, and HTML text with optional
 * clickable links.
 */
@file:JvmName("TextViewBindings")

package app.binding3

import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.defaults.formatAmount
import app.defaults.fromHtmlText
import app.defaults.normalize
import app.state.ThrowableMessageMapper
import java.math.BigDecimal

fun TextView.setDecimalText(decimal: BigDecimal?) {
    // A null amount leaves the text empty.
    text = decimal
        ?.let { it.normalize() }
        ?.let { it.formatAmount(context) }
        .orEmpty()
}

fun TextView.setErrorText(throwable: Throwable?, mapper: ThrowableMessageMapper) {
    text = mapper.toMessage(throwable)
}

fun TextView.setLinkText(html: String?, withIcon: Boolean = true) {
    text = html?.fromHtmlText()
    // Links are clickable only when withIcon is true. Otherwise the movement method is set to
    // null, which also removes one left by an earlier bind.
    movementMethod = LinkMovementMethod.getInstance().takeIf { withIcon }
}
