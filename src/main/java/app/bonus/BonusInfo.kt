package app.bonus

/**
 * The special prize of an add-on game that the win check reports in an info box: the seventh
 * division of Extra 6 or of Šance (TicketWinCheck.resolveSpecialPrize).
 */
enum class BonusInfo {
    Extra6,
    Sance,
}
