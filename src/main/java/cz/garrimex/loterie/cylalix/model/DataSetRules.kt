/*
 * Holds a page position and an optional list of filters for loading syndicate data, and turns
 * those filters into query values. Each derived property picks out the filters of one FilterType
 * subclass. It either joins them into a comma-separated string or takes the first match, and gives
 * null when nothing applies. Parcelling writes a null flag, the filter count, each filter, then
 * the page number and page size, and RulesCreator reads them back in that same order.
 */
package cz.garrimex.loterie.cylalix.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.betting2.joinGameNames
import app.bets.model.asGames
import app.model.draw.BetStatus
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateDayApiAdapter
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateSizeApiAdapter
import cz.garrimex.loterie.cylalix.services.moshiadapter.SyndicateStatusAdapter

/**
 * With the defaults, an instance asks for page 1 with six items and no filters.
 */
@Keep
data class DataSetRules(
    val filters: List<FilterType>? = null,
    val pageNumber: Int = FIRST_PAGE_VALUE,
    val pageSize: Int = PAGE_SIZE
) : Parcelable {

    /**
     * True only when pageNumber is 1; the page size and filters play no part here.
     */
    fun loadFirstPage(): Boolean = pageNumber == FIRST_PAGE_VALUE

    /**
     * True only for a page-1 request whose filter list is null or empty, for example
     * DataSetRules() with its defaults.
     */
    fun withoutRules(): Boolean = loadFirstPage() && filters.isNullOrEmpty()

    //region SIZE FILTER

    val listOfTypeFilter: String?
        get() =
            filters
                ?.filterIsInstance(FilterType.SizeFilter::class.java)
                ?.mapNotNull { SyndicateSizeApiAdapter.statusToJson(it.size) }
                ?.joinToString(separator = ",")
                ?.takeIf { it.isNotEmpty() }
    //endregion

    //region PRICE FILTER

    val maxRemainingPrice: Int?
        get() =
            filters
                ?.filterIsInstance(FilterType.PriceFilter::class.java)
                ?.map { it.maxPrice }
                ?.firstOrNull()
                ?.toInt()

    /**
     * Only the first PriceFilter counts, and its BigDecimal loses any fraction through toInt, so a
     * minPrice of 49.90 gives 49. A null bound on that first filter gives null, even if a later
     * PriceFilter has a value.
     */
    val minRemainingPrice: Int?
        get() =
            filters
                ?.filterIsInstance(FilterType.PriceFilter::class.java)
                ?.map { it.minPrice }
                ?.firstOrNull()
                ?.toInt()
    //endregion

    //region PERCENTAGE REMAINING FILTER

    val maxRemainingPercentage: Int?
        get() =
            filters
                ?.filterIsInstance(FilterType.PercentageFilter::class.java)
                ?.map { it.maxRemainingPercentage }
                ?.firstOrNull()

    /**
     * The value of the first PercentageFilter is passed on unchanged, including a null bound.
     */
    val minRemainingPercentage: Int?
        get() =
            filters
                ?.filterIsInstance(FilterType.PercentageFilter::class.java)
                ?.map { it.minRemainingPercentage }
                ?.firstOrNull()
    //endregion

    //region DAYS FILTER
    val listOfDrawDays: String?
        get() =
            filters
                ?.filterIsInstance(FilterType.DayFilter::class.java)
                ?.map { SyndicateDayApiAdapter.dayToJson(it.day) }
                ?.joinToString(separator = ",")
                ?.takeIf { it.isNotEmpty() }
    //endregion

    //region GAME NAME FILTER
    val listOfGameNames: String?
        get() =
            filters
                ?.filterIsInstance(FilterType.LotteryTagFilter::class.java)
                ?.flatMap { it.lotteryTag.asGames().orEmpty() }
                ?.toSet()
                ?.joinGameNames()
    //endregion

    //region NAME FILTER
    val nameFilter: String?
        get() =
            filters
                ?.filterIsInstance(FilterType.NameFilter::class.java)
                ?.map { it.name }
                ?.firstOrNull()
    //endregion

    override fun describeContents(): Int = 0

    /**
     * A null list is written as 0; otherwise a 1 is written, then the count, then each filter.
     * RulesCreator reads these fields in this exact order, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            filters.also {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { f -> writeParcelable(f, flags) }
                }
            }
            writeInt(pageNumber)
            writeInt(pageSize)
        }

    companion object {
        const val FIRST_PAGE_VALUE = 1
        const val PAGE_SIZE = 6

        /**
         * Drops any status the adapter maps to null. An empty result gives null instead of an
         * empty string.
         */
        fun toStatusQuery(statuses: List<BetStatus>): String? =
            statuses
                .mapNotNull { SyndicateStatusAdapter.statusToJson(it) }
                .joinToString(separator = ",")
                .takeIf { it.isNotEmpty() }

        @JvmField
        val CREATOR: Parcelable.Creator<DataSetRules> = RulesCreator()
    }

    private class RulesCreator : Parcelable.Creator<DataSetRules> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel) = with (source) {
            DataSetRules(
                filters =
                    if (readInt() == 0) null
                    else
                        (0 until readInt()).map {
                            // writeParcelable stored each filter's concrete class, so each one
                            // comes back as its own FilterType subclass.
                            readParcelable<FilterType>(DataSetRules::class.java.classLoader)
                        } as List<FilterType>,
                pageNumber = readInt(),
                pageSize = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DataSetRules>(size)
    }
}
