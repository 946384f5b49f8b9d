package app.drawresults

import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse

/**
 * The Mini Renta table of a draw: the divisions of its first draw set, one row each.
 */
object MiniRentaTiers : DrawInfoConverter {
    override fun convert(response: DrawInfoResponse): List<Any> = divisionRows(response)
}
