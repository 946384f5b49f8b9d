package cz.garrimex.loterie.selbelor.flow.board.help

import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.lottery.LotteryTag
import lotterydialog.BaseLotteryDialog
import app.lottery.dialog.OnlineBoardHelpDialogArgs

class OnlineBoardHelpDialog : BaseLotteryDialog() {

    private val viewModel: OnlineBoardHelpDialogArgs by navArgs()

    /**
     * Read from the navigation arguments on every access rather than stored.
     */
    override val lotteryTag: LotteryTag?
        get() = viewModel.lotteryTag
}
