package ticketui.position

/**
 * What the user did with a tracked element: saw it or tapped it.
 */
enum class EventAction {
    VIEW,
    CLICK
}
