/*
 * Parcelable argument that bundles a bet column type, a list of numbers, a stake and a duration.
 * writeToParcel emits them in a fixed order, and BrileRoArgumentCreator reads them back in exactly
 * that order to rebuild the object.
 */
package cz.garrimex.loterie.selbelor.weltator.brilero

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.selbelor.weltator.BetColumnType
import java.math.BigDecimal
import java.util.ArrayList

@Keep
data class BrileRoArgument(
    val columnType: BetColumnType,
    val numbers: List<Int>,
    val stake: BigDecimal,
    val duration: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its name, so createFromParcel depends on valueOf finding a
        // constant with the same name.
        out.writeString(columnType.name)
        // The count comes before the values so the reader knows how many ints to consume. For
        // example, [3, 7] writes 2, 3, 7.
        out.writeInt(numbers.size)
        numbers.forEach {
            out.writeInt(it)
        }
        out.writeSerializable(stake)
        out.writeInt(duration)
    }

    override fun describeContents(): Int = 0

    class BrileRoArgumentCreator : Parcelable.Creator<BrileRoArgument> {
        override fun newArray(size: Int): Array<BrileRoArgument?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): BrileRoArgument {
            val columnType = BetColumnType.valueOf(parcel.readString()!!)
            val numbers = ArrayList<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }

            val stake = parcel.readSerializable() as BigDecimal
            val duration = parcel.readInt()

            return BrileRoArgument(columnType, numbers, stake, duration)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BrileRoArgument> = BrileRoArgumentCreator()
    }
}
