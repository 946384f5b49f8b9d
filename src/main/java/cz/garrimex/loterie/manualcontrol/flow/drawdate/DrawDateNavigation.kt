package cz.garrimex.loterie.manualcontrol.flow.drawdate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import app.hilt.OnlineDrawFragmentArgs
import cz.garrimex.loterie.R
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.manualcontrol.flow.ManualFlowDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import scannedtickets.ScannedTicketAdapter

/** The calendar's argument: the ticket flow (the same "ticketFlow" argument as the draw step's). */
typealias SelectDrawDateArgs = OnlineDrawFragmentArgs

/** The draws of a day, one row each (time and draw number). */
typealias DrawTypeAdapter = ScannedTicketAdapter

/** The day's draws of which the draw type dialog picks one ("drawType"). */
class DrawTypeArgs(val drawType: Array<DrawPreview>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrawTypeArgs {
            bundle.classLoader = DrawTypeArgs::class.java.classLoader
            val previews = requireNotNull(bundle.getParcelableArray("drawType")) { "Required argument \"drawType\" is missing" }
            return DrawTypeArgs(previews.map { it as DrawPreview }.toTypedArray())
        }
    }
}

/** Where the calendar leads: the flow's next step, or the choice among a day's draws. */
object DrawDateFragmentDirections {
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun fromTicketFlow(ticketFlow: TicketFlow): NavDirections = ManualFlowDirections.toStep(ticketFlow)

    fun fromDrawPreviews(drawPreviews: Array<DrawPreview>): NavDirections =
        Directions(R.id.action_manual_to_draw_type, bundleOf("drawType" to drawPreviews))
}
