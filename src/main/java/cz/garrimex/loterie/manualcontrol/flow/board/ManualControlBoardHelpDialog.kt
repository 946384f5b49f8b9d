/*
 * Help dialog whose lottery tag is read from its navigation arguments each time the base class
 * asks for it.
 */
package cz.garrimex.loterie.manualcontrol.flow.board

import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.lottery.LotteryTag

class ManualControlBoardHelpDialog : BaseBoardHelpDialog() {

    private val args by navArgs<BoardHelpArgs>()

    override val lotteryTag: LotteryTag
        get() = args.lotteryTag
}
