/*
 * Holds the FractionState of one coin; EligibleObveNor builds its coins list from these.
 */
package app.syndicate.fraction

data class ObveNorCoin(val coinState: FractionState)
