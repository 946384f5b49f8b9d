/*
 * Board screen that turns each board selection into a navigation action. Picking a lottery tag
 * opens that tag's destination, while the draw, check, result and payout choices each pass the
 * current ticket flow to their own direction. Every handler goes through NavigationUtils with this
 * fragment's nav controller, and the fragment keeps no state of its own.
 */
package cz.garrimex.loterie.manualcontrol.flow.board

import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import uiutils.NavigationUtils

class ManualBoardFragment() :
    BaseBoardFragment<ManualBoardViewModel>(viewModelClass = ManualBoardViewModel::class) {

    override fun onLotteryTagSelected(lotteryTag: LotteryTag) {
        NavigationUtils.navigate(findNavController(), BoardFragmentDirections.toLotteryTag(lotteryTag))
    }

    override fun onDrawTicketSelected(ticketFlow: TicketFlow) {
        NavigationUtils.navigate(findNavController(), BoardFragmentDirections.toDraw(ticketFlow))
    }

    override fun onCheckTicketSelected(ticketFlow: TicketFlow) {
        NavigationUtils.navigate(findNavController(), BoardFragmentDirections.toCheck(ticketFlow))
    }

    override fun onResultTicketSelected(ticketFlow: TicketFlow) {
        NavigationUtils.navigate(findNavController(), BoardFragmentDirections.toResult(ticketFlow))
    }

    override fun onPayoutTicketSelected(ticketFlow: TicketFlow) {
        NavigationUtils.navigate(findNavController(), BoardFragmentDirections.toPayout(ticketFlow))
    }
}
