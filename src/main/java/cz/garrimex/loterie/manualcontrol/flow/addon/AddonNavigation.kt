package cz.garrimex.loterie.manualcontrol.flow.addon

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/** The add-on sheet's argument: the ticket flow (the "ticketFlow" argument of every manual entry step). */
class AddonArgs(val payload: TicketFlow) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddonArgs {
            bundle.classLoader = AddonArgs::class.java.classLoader
            return AddonArgs(requireNotNull(bundle.getParcelable("ticketFlow")) { "Required argument \"ticketFlow\" is missing" })
        }
    }
}

/** Where the add-on sheet leads: the screen of the flow's next step. */
object AddonFragmentDirections {
    fun fromTicketFlow(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)
}
