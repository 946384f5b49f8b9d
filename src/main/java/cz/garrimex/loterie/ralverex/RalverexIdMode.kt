/*
 * Pairs an id with an optional PlayMode and implements Parcelable by hand. writeToParcel writes
 * the id, then a 0 or 1 flag for whether a mode is present, then the mode's enum name if there is
 * one. CREATOR must read the same fields in that same order.
 */
package cz.garrimex.loterie.ralverex

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cz.garrimex.hostpage.games.PlayMode

@Keep
data class RalverexIdMode(
    val id: String,
    val mode: PlayMode?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (mode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by name, so createFromParcel rebuilds it with valueOf, which throws if no
            // PlayMode constant has that name.
            dest.writeString(mode.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalverexIdMode> = object : Parcelable.Creator<RalverexIdMode> {
            override fun createFromParcel(parcel: Parcel) = RalverexIdMode(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PlayMode.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int) = arrayOfNulls<RalverexIdMode?>(size)
        }
    }
}
