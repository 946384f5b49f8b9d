/*
 * Formats a draw header as a capitalized date title. formatTitle picks a date-only or a
 * date-and-time pattern by lottery tag and appends a suffix from formatNote. bindDate writes the
 * result into the header text.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.defaults.capitalizeFirst
import app.draw.DrawSchedule
import app.draw3.DrawHeaderItem
import app.locale.CzechLocaleZone
import app.results.di.BR
import app.results.di.StringRes
import cz.garrimex.loterie.lottery.LotteryTag
import databinding.ItemDrawnNumbersHeaderBinding
import java.time.format.DateTimeFormatter

class DateViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as ItemDrawnNumbersHeaderBinding) {
    override val layoutRes = BR.viewModel

    /**
     * Both formatters use the Czech locale, so weekday names come out in that language. The H
     * pattern renders hours without a leading zero, for example 9:05.
     */
    private val dateFormat =
        DateTimeFormatter.ofPattern("EEEE, d. M. yyyy").withLocale(CzechLocaleZone.locale)
    private val dateTimeFormat = DateTimeFormatter.ofPattern("EEEE, d. M. yyyy - H:mm")
        .withLocale(CzechLocaleZone.locale)

    private fun formatTitle(item: DrawHeaderItem): String {
        val date = when (item.lotteryTag) {
            LotteryTag.LANNORIA,
            LotteryTag.KENO,
            LotteryTag.VSECHNO_NEBO_NIC,
            LotteryTag.RYCHLA_6,
            LotteryTag.POWER_SPIN ->
                dateTimeFormat.format(item.dateTime)

            else -> dateFormat.format(item.dateTime)
        }

        // The suffix is appended with no separator. Capitalization is applied to the whole string,
        // so it affects the weekday name at the start.
        return date.plus(formatNote(item)).capitalizeFirst()
    }

    private fun formatNote(item: DrawHeaderItem): String {
        val suffixRes: Int? = item.drawInfoPattern?.let {
            // Branch order matters: the tag-specific NOON cases are checked before the generic
            // EVENING case. A NOON pattern on any other tag, or a null pattern, yields no suffix.
            when {
                item.lotteryTag == LotteryTag.STASTNYCH_10 && it == DrawSchedule.NOON -> StringRes.lang15
                item.lotteryTag == LotteryTag.KASICKA && it == DrawSchedule.NOON -> StringRes.lang13
                it == DrawSchedule.EVENING -> StringRes.lang14
                else -> null
            }
        }
        return suffixRes?.let { context.getString(it) }.orEmpty()
    }

    fun bindDate(item: DrawHeaderItem) {
        super.bind(item)
        (binding as ItemDrawnNumbersHeaderBinding).textDate.text = formatTitle(item)
    }

    override fun bind(obj: Any) {
        bindDate(obj as DrawHeaderItem)
    }
}
