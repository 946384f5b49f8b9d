/*
 * Holds a list of destination ids for popping up to, plus one myTicketsDestination id.
 */
package app.resources3

data class CylalixConfiguration(
    val popUpToDestinations: List<Int>,
    val myTicketsDestination: Int
)
