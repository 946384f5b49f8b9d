/*
 * Board type carrying two nullable Int fields; it parcels each as a presence flag followed, when
 * present, by the value, and the creator reads the fields back in the same order.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

data class SystemBoard(
    val primarySelections: Int? = null,
    val secondarySelections: Int? = null
) : BoardType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
        if (primarySelections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(primarySelections)
        }
        if (secondarySelections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondarySelections)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SystemBoardCreator()
    }

    class SystemBoardCreator : Parcelable.Creator<SystemBoard> {
        override fun createFromParcel(parcel: Parcel): SystemBoard {
            // Arguments are evaluated in written order, so each flag is read before its value; for
            // example, primary 6 and secondary null are written as 1, 6, 0 and read back
            // unchanged.
            return SystemBoard(
                primarySelections = if (parcel.readInt() == 0) null else parcel.readInt(),
                secondarySelections = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SystemBoard?> {
            return arrayOfNulls(size)
        }
    }
}
