package app.board

import android.os.Parcelable
import cz.garrimex.loterie.ticket.board.BoardType

/** One board of a ticket: its type and whether its numbers were generated. */
interface Board : Parcelable {
    val boardType: BoardType
    var isGenerated: Boolean
}
