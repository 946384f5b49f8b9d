/*
 * Parcelable draw choice that holds only the selected flag, stored as one int of 1 or 0 and read
 * back by the nested creator exposed as CREATOR.
 */
package cz.garrimex.loterie.ticketui.draw.model.drawtype

import android.os.Parcel
import android.os.Parcelable

data class SingleDrawType(
    override val selected: Boolean = false
) : DrawType(selected) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun toString(): String {
        return "SingleDraw(selected=$selected)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleDrawType> = SingleDrawCreator()
    }
    class SingleDrawCreator : Parcelable.Creator<SingleDrawType> {
        override fun createFromParcel(parcel: Parcel): SingleDrawType {
            // Any non-zero int restores selected as true, so a parcel written with 1 yields
            // SingleDrawType(true).
            return SingleDrawType(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SingleDrawType?> {
            return arrayOfNulls(size)
        }
    }
}
