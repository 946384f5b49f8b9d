/*
 * Sealed root of the ObveNor types, which EligibleObveNor extends.
 */
package app.syndicate.fraction

sealed class ObveNorBase
