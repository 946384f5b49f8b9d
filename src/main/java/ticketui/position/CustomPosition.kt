package ticketui.position

/**
 * A position given by its own text, for places that have no named position.
 */
data class CustomPosition(override val detailedPlacement: String) : Position
