package app.destinations

/**
 * Destinations whose toolbar takes the special colour. The code names none yet.
 */
object SpecialDestinations {
    val destinations: Set<Int> = emptySet()
}
