package app.garnolin.model2

/**
 * The column kind of a win-check tip: Kasička's board types and Rychlá 6's games.
 */
enum class PrizeTier {
    FOR3,
    FOR4,
    FOR5,
    COMBI,
    R6_MAIN,
    R6_EVEN_ODD,
    R6_SMALL_HIGH,
}
