/*
 * Carries an optional stake and duration across Android parcels. Each field is written as a
 * presence flag (0 for null, 1 otherwise), followed by its value only when present, and the nested
 * creator reads flags and values back in that same order.
 */
package cz.garrimex.loterie.selbelor.rychlekacky.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StakeAndDuration(
    var stake: Int? = null,
    var duration: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order must match createFromParcel: flag then value for stake, then for duration. For
        // example, stake=null and duration=5 writes 0, 1, 5.
        out.writeInt(if (stake == null) 0 else 1)
        stake?.let { out.writeInt(it) }
        out.writeInt(if (duration == null) 0 else 1)
        duration?.let { out.writeInt(it) }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StakeAndDuration> = StakeAndDurationCreator()
    }
    class StakeAndDurationCreator : Parcelable.Creator<StakeAndDuration> {
        override fun createFromParcel(parcel: Parcel): StakeAndDuration
            = StakeAndDuration(
            if (parcel.readInt() == 0) null else {
                parcel.readInt()
            },
            if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }
        )
        override fun newArray(size: Int): Array<StakeAndDuration?> {
            return arrayOfNulls(size)
        }
    }
}
