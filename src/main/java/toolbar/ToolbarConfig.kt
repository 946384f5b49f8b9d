package toolbar

import android.content.Context
import terminalbet.R

/** The terminal bet overview's toolbar: its title. */
class ToolbarConfig(val context: Context) {
    val title: String = context.getString(R.string.terminal_bet_overview_title)
}
