/*
 * Supplies the lottery tag that LotteryInfoFragment needs by reading it from this dialog's
 * navigation arguments.
 */
package cz.garrimex.loterie.selbelor.flow.board.help

import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.lottery.LotteryTag
import app.config2.LotteryInfoFragment
import app.lottery.dialog.OnlineBoardHelpDialogArgs

class OnlineBoardHelpDialog : LotteryInfoFragment() {

    private val args: OnlineBoardHelpDialogArgs by navArgs()

    override val lotteryTag: LotteryTag
        get() = args.lotteryTag
}
