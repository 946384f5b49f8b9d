/*
 * Holds one board of numbers with its board type and a generated flag, and lets Android pass it
 * between components through a Parcel. writeToParcel and createFromParcel must keep the same field
 * order: board type, the flag as 1 or 0, then the number count followed by each number.
 */
package addon.board

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType

data class AddonBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,
    val numbers: List<Int> = listOf(),
) : Board, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(boardType, flags)
        dest.writeInt(if (isGenerated) 1 else 0)
        dest.writeInt(numbers.size)
        for (number in numbers) {
            dest.writeInt(number)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddonBoard> {
        override fun createFromParcel(parcel: Parcel): AddonBoard {
            // The board type is loaded with this class's loader, and the non-null assertion throws
            // if a null was written there.
            val boardType = parcel.readParcelable<BoardType>(AddonBoard::class.java.classLoader)!!
            val isGenerated = parcel.readInt() != 0
            val numbersCount = parcel.readInt()
            val numbers = ArrayList<Int>(numbersCount)
            for (i in 0 until numbersCount) {
                numbers.add(parcel.readInt())
            }
            return AddonBoard(
                boardType = boardType,
                isGenerated = isGenerated,
                numbers = numbers,
            )
        }

        override fun newArray(size: Int): Array<AddonBoard?> {
            return arrayOfNulls(size)
        }
    }
}
