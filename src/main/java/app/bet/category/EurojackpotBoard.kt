/*
 * Carries one board as a board type, a generated flag and two int lists, and moves it through an
 * Android Parcel. writeToParcel and the private Parcel constructor must stay in step: the type,
 * then the flag, then each list as a count followed by its values.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType

data class EurojackpotBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,

    val primaryNumbers: List<Int> = emptyList(),
    val secondaryNumbers: List<Int> = emptyList()
) : Board, Parcelable {
    /**
     * Reads back in write order, so a list written as 2, 3, 7 becomes [3, 7], and a zero count
     * yields an empty list.
     */
    private constructor(`in`: Parcel) : this(
        boardType = `in`.readParcelable<BoardType>(
            EurojackpotBoard::class.java.classLoader
        ) as BoardType,
        isGenerated = `in`.readInt() != 0,
        primaryNumbers = mutableListOf<Int>().also { list ->
            repeat(times = `in`.readInt()) {
                list.add(`in`.readInt())
            }
        },
        secondaryNumbers = mutableListOf<Int>().also { list ->
            repeat(times = `in`.readInt()) {
                list.add(`in`.readInt())
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(boardType, flags)
        dest.writeInt(if (isGenerated) 1 else 0)
        dest.writeInt(primaryNumbers.size)
        primaryNumbers.forEach(dest::writeInt)
        dest.writeInt(secondaryNumbers.size)
        secondaryNumbers.forEach(dest::writeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EurojackpotBoard> = object : Parcelable.Creator<EurojackpotBoard> {
            override fun createFromParcel(parcel: Parcel): EurojackpotBoard {
                return EurojackpotBoard(parcel)
            }

            override fun newArray(size: Int): Array<EurojackpotBoard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
