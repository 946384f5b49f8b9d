/*
 * Extension setters that write amounts, prices, dates and prize summaries into text views and
 * buttons. BigDecimal values are formatted with normalize and then format, using the view's
 * context.
 */
@file:JvmName("BetTextKt")

package ui.format

import android.widget.Button
import android.widget.TextView
import app.defaults.format
import app.defaults.fromHtmlText
import app.defaults.normalize
import app.lottery.util2.getLotteryTagTitle
import app.navigation3.ColorIds
import app.navigation3.StringIds
import app.placement.PlacementState
import app.ticket.TicketTag
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import androidx.core.content.ContextCompat

fun TextView.setLowercaseAmount(
    amount: BigDecimal?
) {
    // A null amount clears the text, because every step of the chain is skipped.
    text = amount?.normalize()
        ?.format(context)
        ?.lowercase()
}

fun TextView.setAmountWithLabel(amount: BigDecimal?) {
    // A null amount puts an empty string into the label instead of clearing it.
    val number = amount?.normalize()?.toString() ?: ""
    text = context
        .getString(
            StringIds.amountWithLabel,
            number
        )
        .fromHtmlText()
}

fun Button.setButtonState(price: BigDecimal?, state: PlacementState?) {
    // Only IDLE, CONFIRMING and LOADING change the button. Any other state, including null, leaves
    // its text and tint as they were.
    when (state) {
        PlacementState.IDLE -> {
            text = context.getString(
                StringIds.priceLabel,
                price?.format(context) ?: ""
            )
            backgroundTintList = ContextCompat.getColorStateList(context, ColorIds.idleButtonTint)
        }

        PlacementState.CONFIRMING, PlacementState.LOADING -> {
            text = context.getString(StringIds.confirmingLabel)
            backgroundTintList = ContextCompat.getColorStateList(
                context,
                ColorIds.confirmingTint
            )
        }

        else -> {

        }
    }
}

fun TextView.setAmountLabel(price: BigDecimal?) {
    text = context.getString(
        StringIds.priceLabel,
        price?.format(context) ?: ""
    )
}

fun TextView.setDate(date: LocalDate) {
    // Day and month are not zero-padded, and the parts are separated by a dot and a space.
    text = DateTimeFormatter
        .ofPattern("d. M. yyyy")
        .format(date)
}

fun TextView.setPrizeSummary(
    ticketTag: TicketTag?
) {
    // A null tag leaves the existing text untouched.
    ticketTag?.let {
        val price = it.price
            .normalize()
            .format(context)
        text = context
            .getString(
                StringIds.prizeSummary,
                it.lotteryTag.getLotteryTagTitle(context),
                price
            )
            .fromHtmlText()
    }
}
