/*
 * Carries the full set of lottery tag filters, the subset the user selected, and a use case key
 * between Android components as a Parcelable. Tags are flattened to their names when written and
 * turned back into tags by name when read.
 */
package cz.garrimex.loterie.melbeto.filter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.lottery.LotteryTag

@Keep
data class FilterTicketsPayload(
    val allFilters: Set<LotteryTag>,
    val selectedFilters: Set<LotteryTag>,
    var useCaseKey: String = ""
) : Parcelable {
    /**
     * Zero marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each set is written as a count followed by that many names, then the key. createFromParcel
     * must read in exactly this order or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(allFilters.size)
        allFilters.forEach { dest.writeString(it.name) }
        dest.writeInt(selectedFilters.size)
        selectedFilters.forEach { dest.writeString(it.name) }
        dest.writeString(useCaseKey)
    }

    companion object CREATOR : Parcelable.Creator<FilterTicketsPayload> {
        override fun createFromParcel(parcel: Parcel): FilterTicketsPayload {
            val allFiltersCount = parcel.readInt()
            // A LinkedHashSet keeps the tags in write order; for example, a count of 3 is followed
            // by exactly three name reads.
            val allFilters = LinkedHashSet<LotteryTag>(allFiltersCount)
            (0 until allFiltersCount).forEach { _ ->
                allFilters.add(LotteryTag.valueOf(parcel.readString()!!))
            }
            val selectedFiltersCount = parcel.readInt()
            val selectedFilters = LinkedHashSet<LotteryTag>(selectedFiltersCount)
            (0 until selectedFiltersCount).forEach { _ ->
                selectedFilters.add(LotteryTag.valueOf(parcel.readString()!!))
            }
            val useCaseKey = parcel.readString()
            // The key was written from a non-null String, so the assertion holds for parcels
            // produced by writeToParcel.
            return FilterTicketsPayload(allFilters, selectedFilters, useCaseKey!!)
        }

        override fun newArray(size: Int): Array<FilterTicketsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
