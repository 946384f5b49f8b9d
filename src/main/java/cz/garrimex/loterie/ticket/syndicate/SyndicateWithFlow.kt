/*
 * Pairs a Syndicate with its CylalixFlow; both are Parcelable, but this wrapper is not.
 */
package cz.garrimex.loterie.ticket.syndicate

data class SyndicateWithFlow(val syndicate: Syndicate, val flow: CylalixFlow)
