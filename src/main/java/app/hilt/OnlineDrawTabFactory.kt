/*
 * Pager adapter for the draw-type tabs that creates a new OnlineDrawTypeFragment for each draw
 * type. It hands the fragment the ticket flow and the draw type through putArguments before
 * returning it.
 */
package app.hilt

import androidx.fragment.app.Fragment
import app.purchase.DrawTypePagerAdapter
import app.purchase.SubscriptionsFragment
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.flow.TicketFlow

class OnlineDrawTabFactory(
    fragment: Fragment,
    ticketFlow: TicketFlow
) : DrawTypePagerAdapter(fragment = fragment, ticketFlow = ticketFlow) {
    override fun createDrawTypeFragment(ticketFlow: TicketFlow, drawType: DrawType): SubscriptionsFragment<*> {
        return OnlineDrawTypeFragment().apply {
            putArguments(ticketFlow = ticketFlow, drawType = drawType)
        }
    }
}
