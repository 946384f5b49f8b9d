/*
 * Defines the kinds of filter a DataSetRules list can hold, each Parcelable so that a whole filter
 * list can be written to a Parcel. Each subclass writes its fields in a fixed order, and its
 * private creator reads them back in that order through a CREATOR that @JvmField exposes to
 * Android. Enum-backed filters store the constant's name and restore it with valueOf. That call
 * throws when the stored name no longer matches a constant.
 */
package cz.garrimex.loterie.cylalix.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.draw.DrawDay
import app.model.draw.SyndicateSizeCategory
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

@Keep
sealed class FilterType : Parcelable {

    class SizeFilter(val size: SyndicateSizeCategory) : FilterType() {

        override fun describeContents() = 0

        /**
         * Only the enum's name is stored; SizeFilterCreator rebuilds the value with
         * SyndicateSizeCategory.valueOf.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(size.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SizeFilter> = SizeFilterCreator()
        }

        private class SizeFilterCreator : Parcelable.Creator<SizeFilter> {

            override fun createFromParcel(source: Parcel) =
                SizeFilter(SyndicateSizeCategory.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<SizeFilter>(size)
        }
    }

    /**
     * Either bound may be null. DataSetRules reads each bound through toInt, which cuts off any
     * fraction.
     */
    class PriceFilter(val minPrice: BigDecimal?, val maxPrice: BigDecimal?) :
        FilterType() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeSerializable accepts null, so a missing bound comes back as null. Min must be
            // written before max to match PriceFilterCreator.
            dest.writeSerializable(minPrice)
            dest.writeSerializable(maxPrice)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PriceFilter> = PriceFilterCreator()
        }

        private class PriceFilterCreator : Parcelable.Creator<PriceFilter> {

            override fun createFromParcel(source: Parcel) =
                PriceFilter(source.readSerializable() as BigDecimal?, source.readSerializable() as BigDecimal?)

            override fun newArray(size: Int) = arrayOfNulls<PriceFilter>(size)
        }
    }

    class PercentageFilter(
        val minRemainingPercentage: Int? = null,
        val maxRemainingPercentage: Int? = null
    ) : FilterType() {
        /**
         * Derived from the remaining share: a minRemainingPercentage of 30 gives a
         * minUsedPercentage of 70, and null stays null.
         */
        val minUsedPercentage = minRemainingPercentage?.let { 100 - minRemainingPercentage }
        val maxUsedPercentage = maxRemainingPercentage?.let { 100 - maxRemainingPercentage }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each nullable Int is written as a flag, 0 for null and 1 for present, followed by
            // the value only when present. A null therefore takes one int and a value takes two.
            minRemainingPercentage.also {
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
            maxRemainingPercentage.also {
                if (it == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PercentageFilter> = PercentageFilterCreator()
        }

        private class PercentageFilterCreator : Parcelable.Creator<PercentageFilter> {

            override fun createFromParcel(source: Parcel) =
                PercentageFilter(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )

            override fun newArray(size: Int) = arrayOfNulls<PercentageFilter>(size)
        }
    }

    class DayFilter(val day: DrawDay) : FilterType() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Stored by name; DayFilterCreator restores it with DrawDay.valueOf.
            dest.writeString(day.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DayFilter> = DayFilterCreator()
        }

        private class DayFilterCreator : Parcelable.Creator<DayFilter> {

            override fun createFromParcel(source: Parcel) =
                DayFilter(DrawDay.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<DayFilter>(size)
        }
    }

    class LotteryTagFilter(val lotteryTag: LotteryTag) : FilterType() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The same name-based scheme applies: LotteryTag.valueOf throws when the stored name
            // is not a current constant.
            dest.writeString(lotteryTag.name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<LotteryTagFilter> = LotteryTagFilterCreator()
        }

        private class LotteryTagFilterCreator : Parcelable.Creator<LotteryTagFilter> {

            override fun createFromParcel(source: Parcel) =
                LotteryTagFilter(LotteryTag.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<LotteryTagFilter>(size)
        }
    }

    class NameFilter(val name: String) : FilterType() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // name is non-null, so no null is ever written, which is why NameFilterCreator asserts
            // the read with !!.
            dest.writeString(name)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<NameFilter> = NameFilterCreator()
        }

        private class NameFilterCreator : Parcelable.Creator<NameFilter> {

            override fun createFromParcel(source: Parcel) = NameFilter(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<NameFilter>(size)
        }
    }
}
