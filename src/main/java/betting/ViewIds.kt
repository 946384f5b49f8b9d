package betting

import app.R

/**
 * The my-tickets destination and its graph in the main navigation graph, where a placed or
 * subscribed ticket leads.
 */
object ViewIds {
    val primary = R.id.ticketsList
    val secondary = R.id.ticketsGraph
}
