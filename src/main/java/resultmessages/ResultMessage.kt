package resultmessages

import android.content.Context

/**
 * The texts of one board's win-check result: a short label (the board's number) and the matched
 * numbers written out.
 */
interface ResultMessage {
    fun toShortText(context: Context): String

    fun toText(context: Context): CharSequence
}
