package actiontype

/**
 * Look of a homepage action; ActionTypeAdapter maps it to "text", "solid-button" and
 * "outlined-button".
 */
enum class ActionType {
    TEXT,
    SOLID_BUTTON,
    OUTLINED_BUTTON
}
