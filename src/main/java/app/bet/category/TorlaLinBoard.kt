/*
 * Holds a board type, a generated flag and one list of numbers, and writes them to an Android
 * Parcel in that order. The private constructor reads the same sequence, with the list as a count
 * followed by its values.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType

data class TorlaLinBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,

    val numbers: List<Int> = emptyList()
) : Board, Parcelable {
    /**
     * A list [4, 9, 12] arrives as 3, 4, 9, 12, so the repeat runs three times, and a count of 0
     * gives an empty list.
     */
    private constructor(`in`: Parcel) : this(
        boardType = `in`.readParcelable<BoardType>(
            TorlaLinBoard::class.java.classLoader
        ) as BoardType,
        isGenerated = `in`.readInt() != 0,
        numbers = mutableListOf<Int>().also { list ->
            repeat(times = `in`.readInt()) {
                list.add(`in`.readInt())
            }
        }
    )

    /**
     * Returns 0 because no field here is a file descriptor.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(boardType, flags)
        dest.writeInt(if (isGenerated) 1 else 0)
        dest.writeInt(numbers.size)
        numbers.forEach(dest::writeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorlaLinBoard> = object : Parcelable.Creator<TorlaLinBoard> {
            override fun createFromParcel(parcel: Parcel): TorlaLinBoard {
                return TorlaLinBoard(parcel)
            }

            override fun newArray(size: Int): Array<TorlaLinBoard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
