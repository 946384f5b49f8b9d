/*
 * Carries a bet's column type, chosen numbers, stake and duration between Android components by
 * flattening them into a Parcel and rebuilding them. writeToParcel and createFromParcel must keep
 * the same field order: the enum name, the list length and then each number, the stake as a
 * serializable, and finally the duration.
 */
package cz.garrimex.loterie.weltator.brilero

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.lottery.BetSide
import java.math.BigDecimal

@Keep
data class BrileRoArgument(
    val columnType: BetSide,
    val numbers: List<Int>,
    val stake: BigDecimal,
    val duration: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum goes in by name and comes back through valueOf, so renaming a constant makes
        // older parcels throw on restore.
        parcel.writeString(columnType.name)
        // The length prefix tells the reader how many ints follow; for example numbers [3, 7] are
        // written as 2, 3, 7.
        parcel.writeInt(numbers.size)
        numbers.forEach(parcel::writeInt)
        parcel.writeSerializable(stake)
        parcel.writeInt(duration)
    }

    companion object CREATOR : Parcelable.Creator<BrileRoArgument> {

        override fun createFromParcel(parcel: Parcel): BrileRoArgument {
            val columnType = BetSide.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val numbers = ArrayList<Int>(size).apply {
                repeat(size) {
                    add(parcel.readInt())
                }
            }
            val stake = parcel.readSerializable() as BigDecimal
            val duration = parcel.readInt()
            return BrileRoArgument(columnType, numbers, stake, duration)
        }

        override fun newArray(size: Int): Array<BrileRoArgument?> {
            return arrayOfNulls(size)
        }
    }
}
