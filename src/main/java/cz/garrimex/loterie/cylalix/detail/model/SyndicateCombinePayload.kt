/*
 * Groups an ObreVex with its previous action, share count and collapse flag.
 */
package cz.garrimex.loterie.cylalix.detail.model

data class SyndicateCombinePayload(
    val obreVex: ObreVex,
    val previousAction: ObreVexAction,
    val currentShares: Int,
    val boardsCollapsed: Boolean
)
