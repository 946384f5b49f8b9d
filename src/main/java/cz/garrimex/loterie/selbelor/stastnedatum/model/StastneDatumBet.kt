/*
 * Holds one bet as five mutable Int fields (date, multiplier and duration) and flattens them to
 * and from a Parcel, so a bet can be put into a Bundle and rebuilt on the other side.
 */
package cz.garrimex.loterie.selbelor.stastnedatum.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StastneDatumBet(
    var year: Int,
    var month: Int,
    var day: Int,
    var multiplier: Int,
    var duration: Int,
) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Written in declaration order, and createFromParcel reads them back by position only,
            // so reordering either side silently swaps values, for example month and day.
            writeInt(year)
            writeInt(month)
            writeInt(day)
            writeInt(multiplier)
            writeInt(duration)
        }
    }

    companion object CREATOR : Parcelable.Creator<StastneDatumBet> {
        override fun createFromParcel(parcel: Parcel): StastneDatumBet {
            return StastneDatumBet(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StastneDatumBet?> {
            return arrayOfNulls(size)
        }
    }
}
