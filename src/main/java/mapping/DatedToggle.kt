/*
 * Maps one chosen draw to options with a duration of 1 and only that draw selected. For
 * subscription draw types it also sets a subscription end date. That end date comes from
 * computeDate, which clamps the stored end date against the date given to the constructor.
 */
package mapping

import app.observable2.SelectedDrawOptions
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import dates.DateConstants
import lottery.rules.DrawName
import lottery.rules.LotteryRule
import java.time.LocalDate

class DatedToggle(
    private val rule: LotteryRule,
    val currentOption: SelectedDrawOptions,
    private val drawType: DrawType,
    private val date: LocalDate?,
) : ItemMapper {

    /**
     * Returns the later of the constructor date and the given date, so the stored end date is
     * never earlier than the constructor date. The constructor date must be non-null when this
     * runs.
     */
    private fun clampDate(date: LocalDate): LocalDate {
        return if (this.date!!.isAfter(date)) {
            this.date
        } else {
            date
        }
    }

    /**
     * For subscription types, a stored end date is clamped, and a far-future date from
     * DateConstants is used when none is stored. Other types get null, which clears the end date.
     */
    private fun computeDate(): LocalDate? {
        val subscriptionEndDate = currentOption.subscriptionEndDate
        val defaultDate = if (subscriptionEndDate != null && drawType is SubscriptionType) {
            clampDate(subscriptionEndDate)
        } else if (drawType is SubscriptionType) {
            DateConstants.createFarFutureDate()
        } else {
            null
        }
        return defaultDate
    }

    /**
     * Fields not named in copy, such as lotteryTag and prizeBooster, keep their stored values.
     */
    override fun mapToItem(drawName: DrawName): SelectedDrawOptions {
        return currentOption.copy(
            duration = 1,
            drawNames = mutableSetOf(drawName),
            subscriptionEndDate = computeDate(),
            isSubscription = drawType is SubscriptionType,
        )
    }
}
