/*
 * Feeds the R6 game picked during navigation into the inherited help dialog, taking it from the
 * dialog's navigation arguments.
 */
package cz.garrimex.loterie.selbelor.flow.board.help

import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.lottery.R6Game
import app.lottery.dialog.OnlineBoardR6HelpDialogArgs

class OnlineBoardR6HelpDialog : OnlineBoardR6HelpHiltDialog() {

    private val args: OnlineBoardR6HelpDialogArgs by navArgs()

    override val game: R6Game
        get() = args.game
}
