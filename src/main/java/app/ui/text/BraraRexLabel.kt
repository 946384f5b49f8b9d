/*
 * Labels a power spin board with its one-based position, so index 0 shows 1.
 */
package app.ui.text

import android.content.Context
import app.resources.StringIds

class BraraRexLabel(private val index: Int) : TextResolver {

    override fun describe(context: Context): String {
        return context.getString(StringIds.power_spin_board_label, index + 1)
    }
}
