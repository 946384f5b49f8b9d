/*
 * Parcelable draw choice carrying selected and enabled flags, each written as an int of 1 or 0.
 * The nested creator, exposed through CREATOR to the Android parcel machinery, reads them back in
 * the same order.
 */
package cz.garrimex.loterie.ticketui.draw.model.drawtype

import android.os.Parcel
import android.os.Parcelable

data class MultipleDrawType(
    override val selected: Boolean = false,
    val enabled: Boolean = true,
) : DrawType(selected) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun toString(): String {
        return "MultipleDraws(selected=$selected, enabled=$enabled)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MultipleDrawType> = MultipleDrawCreator()
    }

    class MultipleDrawCreator : Parcelable.Creator<MultipleDrawType> {
        override fun createFromParcel(parcel: Parcel): MultipleDrawType {
            // Argument order must match the write order: the first int becomes selected and the
            // second enabled, and any non-zero value counts as true.
            return MultipleDrawType(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MultipleDrawType?> {
            return arrayOfNulls(size)
        }
    }
}
