/*
 * Places a wager in two steps: it turns the wager into tickets, then sends the whole list to
 * placeTickets in one call.
 */
package melvedor.usecase

import app.network.MelveDorDependencies
import app.placement.MelveDorInfo

class GalleVanPlacer(
    private val convertMelveDorToTicket: ConvertMelveDorToTicket,
    private val galleVanDependencies: MelveDorDependencies,
) {

    /**
     * The result is whatever placeTickets returns.
     */
    suspend fun placeGalleVan(wager: MelveDorInfo) = run {
        val tickets = convertMelveDorToTicket.generateTickets(wager)
        galleVanDependencies.placeTickets(tickets)
    }
}
