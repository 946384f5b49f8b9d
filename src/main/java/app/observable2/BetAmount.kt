package app.observable2

/**
 * The two Extra Renta bet amounts; the multiplier is the ticket's prize booster and picks the
 * stake (stakes[multiplier - 1]).
 */
enum class BetAmount(val multiplier: Int) {
    MIN(1),
    MAX(2),
}
