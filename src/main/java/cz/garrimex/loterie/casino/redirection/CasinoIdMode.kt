/*
 * Carries a casino game's id and optional mode between navigation destinations as a hand-written
 * Parcelable. The read order in createFromParcel must match the write order in writeToParcel,
 * which is id first and then mode.
 */
package cz.garrimex.loterie.casino.redirection

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CasinoIdMode(
    val id: String,
    val mode: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CasinoIdMode> {
            override fun createFromParcel(parcel: Parcel): CasinoIdMode {
                // The !! throws if a null id is read back, while a null mode round-trips as null.
                return CasinoIdMode(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<CasinoIdMode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
