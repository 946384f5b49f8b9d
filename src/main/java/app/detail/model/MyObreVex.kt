package app.detail.model

import app.bets.Bet
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import app.board.items.ListItem
import app.comparison.Rankable

/**
 * The model representing loaded information about the my syndicate.
 * */

internal data class MyObreVex(
    val obreVex: ObreVex,
    val bet: Bet,
    val mySyndicateItems: List<Rankable>,
    val commonBetItems: List<ListItem?>
)
