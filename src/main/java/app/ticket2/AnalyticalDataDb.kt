/*
 * Bundles two optional values, both defaulting to null, that a ticket carries as analytics data.
 */
package app.ticket2

import app.bets.model.ProductPage

data class AnalyticalDataDb(
    val torlaLinSelectedMultiplier: Int? = null,
    val bettingFlow: ProductPage? = null,
)
