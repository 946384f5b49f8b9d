package board.format

import android.content.Context

/** Turns one board into the text that the ticket summary shows for it. */
interface BoardFormatter {
    fun format(context: Context): String
}
