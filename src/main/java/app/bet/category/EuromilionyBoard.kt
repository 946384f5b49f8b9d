/*
 * Holds a board's type, a generated flag and primary and secondary number lists, and serialises
 * them to an Android Parcel. The field order in writeToParcel is the contract the private Parcel
 * constructor reads against, so changing one without the other scrambles every field after the
 * change.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType

data class EuromilionyBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,

    val primaryNumbers: List<Int> = emptyList(),
    val secondaryNumbers: List<Int> = emptyList()
) : Board, Parcelable {
    private constructor(`in`: Parcel) : this(
        boardType = `in`.readParcelable<BoardType>(
            EuromilionyBoard::class.java.classLoader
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
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isGenerated) 1 else 0)
        // Each list is length-prefixed so the reader knows where the primary values end and the
        // secondary count begins.
        dest.writeInt(primaryNumbers.size)
        primaryNumbers.forEach(dest::writeInt)
        dest.writeInt(secondaryNumbers.size)
        secondaryNumbers.forEach(dest::writeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EuromilionyBoard> = object : Parcelable.Creator<EuromilionyBoard> {
            override fun createFromParcel(parcel: Parcel): EuromilionyBoard {
                return EuromilionyBoard(parcel)
            }

            // Called by the platform for typed arrays, and the slots stay null until they are
            // filled.
            override fun newArray(size: Int): Array<EuromilionyBoard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
