/*
 * Singleton board type made Parcelable by writing one int; the nested creator reads that int back
 * and returns the existing HighBoard, so no second instance is created.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object HighBoard : BoardType {
    @JvmField
    val CREATOR = HighBoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is HighBoard

    /**
     * A fixed value keeps hashCode consistent with equals for the single instance.
     */
    override fun hashCode(): Int = 1862330801

    override fun toString(): String = "HighBoard"

    class HighBoardCreator : Parcelable.Creator<HighBoard> {
        override fun createFromParcel(parcel: Parcel): HighBoard {
            parcel.readInt()
            return HighBoard
        }

        override fun newArray(size: Int): Array<HighBoard?> {
            return arrayOfNulls(size)
        }
    }
}
