package app.navigation

/**
 * Main-graph destination groups that the destination listeners read.
 */
object MainNavigation {
    /**
     * Destinations with a blue toolbar. The code names none yet, so the set is empty and only a
     * lottery tag in the arguments marks a destination as blue.
     */
    fun blueToolbarDestinations(): Set<Int> = emptySet()
}
