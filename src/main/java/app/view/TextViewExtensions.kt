/*
 * Fills a TextView's text from lottery values and models, formatting each one through the view's
 * context so strings and number formats follow its resources.
 */
package app.view

import android.widget.TextView
import norrenor.BetAmountFormatter.formatBetAmount
import app.defaults.format
import app.defaults.formatNumberWithSpaces
import app.draw.Jackpot
import app.layout.CustomInfo
import app.layout.EuromilionyInfo
import app.layout.EurosanceInfo
import app.layout.Extra6Info
import app.layout.RowItemBase
import app.layout.SpecialInfo
import app.betting.selection.ResultValue
import display2.Description
import app.resources.R
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

fun TextView.setTextFromModel(model: Jackpot?) {
    // A null jackpot skips let, so null is assigned and the text is cleared.
    text = model?.let { formatBetAmount(model, context) }
}

fun TextView.setAmountText(amount: Long?) {
    // A null amount shows as zero rather than empty, unlike the jackpot and decimal setters.
    text = (amount ?: 0L).formatNumberWithSpaces(context)
}

fun TextView.setDecimalText(decimal: BigDecimal?) {
    // A null decimal clears the text.
    text = decimal?.format(context)
}

fun TextView.setLotteryName(lotteryTag: LotteryTag) {
    // Only SPORTKA and SANCE have their own names; every other tag shares one fallback name.
    text = when (lotteryTag) {
        LotteryTag.SPORTKA -> context.getString(R.string.lottery_sportka)
        LotteryTag.SANCE -> context.getString(R.string.lottery_sance)
        else -> context.getString(R.string.lottery_name_other)
    }
}

fun TextView.setHeaderText(header: RowItemBase) {
    // This when has no else, so it compiles only while these four objects and CustomInfo cover
    // every RowItemBase; a new subtype needs its own branch here.
    text = when (header) {
        EuromilionyInfo -> context.getString(R.string.header_euromiliony)
        EurosanceInfo -> context.getString(R.string.header_eurosance)
        Extra6Info -> context.getString(R.string.header_extra6)
        SpecialInfo -> context.getString(R.string.header_special)
        is CustomInfo -> header.label
    }
}

fun TextView.setLabelText(resultValue: ResultValue?) {
    // The value is passed to the factory as it is, null included, and the description it returns
    // renders the text with the view's context.
    val description = Description.Factory.create(resultValue)
    text = description.describe(context)
}
