package app.detail.model

import app.bets.Bet
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import app.ticket.items.DetailItem

/**
 * The model representing loaded information about the my syndicate.
 * */

internal data class MyObreVex(
    val obreVex: ObreVex,
    val bet: Bet,
    val mySyndicateItems: List<DetailItem>,
    val commonBetItems: List<DetailItem>
)
