package ticketui.position

/**
 * Where a tracked element sits on its screen; detailedPlacement is the text tracking sends.
 */
interface Position {
    val detailedPlacement: String
}
