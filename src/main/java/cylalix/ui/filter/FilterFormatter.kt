/*
 * Builds the display text for one filter from Android string resources. It picks a template by
 * filter subtype and fills it with that filter's values. The text is computed once at
 * construction, so a changed filter needs a new formatter.
 */
package cylalix.ui.filter

import android.content.Context
import app.defaults.convert
import app.lottery.util2.getLotteryTagSubtitle
import app.model.draw.DrawDay
import app.resources3.StringIds
import cz.garrimex.loterie.cylalix.model.FilterType
import java.text.DecimalFormat

data class FilterFormatter(private val context: Context, private val filterType: FilterType) {
    /**
     * Groups digits in threes with commas. The price branch formats each converted bound and swaps
     * the commas for spaces, so 1234567 becomes "1 234 567". A null bound gives an empty string.
     */
    private val decimalFormat = DecimalFormat("###,###,###")
    /**
     * This when is used as a value with no else, so every FilterType subtype must have a branch
     * here.
     */
    val text: String = when (filterType) {
        is FilterType.DayFilter -> context.getString(
            when (filterType.day) {
                // The inner when also has no else, so these four days cover every DrawDay value.
                DrawDay.TUESDAY -> StringIds.drawDayTuesday
                DrawDay.WEDNESDAY -> StringIds.drawDayWednesday
                DrawDay.FRIDAY -> StringIds.drawDayFriday
                DrawDay.SUNDAY -> StringIds.drawDaySunday
            }
        )
        is FilterType.LotteryTagFilter -> context.getString(
            StringIds.filterLotteryTag,
            filterType.lotteryTag.getLotteryTagSubtitle(context))
        is FilterType.PercentageFilter -> context.getString(
            StringIds.filterPercentage,
            filterType.minUsedPercentage,
            filterType.maxUsedPercentage)
        is FilterType.PriceFilter -> context.getString(StringIds.filterPrice,
            filterType.minPrice?.convert()?.let { decimalFormat.format(it) }.orEmpty().replace(",", " "),
            filterType.maxPrice?.convert()?.let { decimalFormat.format(it) }.orEmpty().replace(",", " "))
        is FilterType.SizeFilter -> context.getString(StringIds.filterSize, filterType.size.label)
        is FilterType.NameFilter -> context.getString(StringIds.filterName, filterType.name)
    }
}
