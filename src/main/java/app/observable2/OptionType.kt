package app.observable2

/**
 * How draws are chosen for a ticket: one draw, several draws, or a subscription. type is the
 * name the draw options are stored under.
 */
enum class OptionType(val type: String) {
    SINGLE_CHOICE("SINGLE_CHOICE"),
    MULTIPLE_CHOICE("MULTIPLE_CHOICE"),
    SUBSCRIPTION_CHOICE("SUBSCRIPTION_CHOICE")
}
