/*
 * Help dialog that takes its lottery tag from the navigation arguments it was opened with.
 */
package cz.garrimex.loterie.terminalbet.flow.board

import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.lottery.LotteryTag

class TerminalBetBoardHelpDialog : BaseHelpDialog() {

    private val args: BoardHelpArgs by navArgs()

    override fun getLotteryTag(): LotteryTag {
        return args.lotteryTag
    }
}
