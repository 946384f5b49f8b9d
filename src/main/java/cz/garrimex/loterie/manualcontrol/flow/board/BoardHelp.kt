package cz.garrimex.loterie.manualcontrol.flow.board

import app.config2.LotteryInfoFragment
import app.lottery.dialog.OnlineBoardHelpDialogArgs

/** The board help: the lottery's rules dialog, as the betting flow's board shows it. */
typealias BaseBoardHelpDialog = LotteryInfoFragment

/** The board help's argument: the lottery (the same "lotteryTag" argument as the betting flow's help). */
typealias BoardHelpArgs = OnlineBoardHelpDialogArgs
