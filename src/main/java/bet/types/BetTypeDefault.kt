package bet.types

/**
 * A default bet type, kept under the name the rules give it.
 */
data class BetTypeDefault(
    val value: String,
) : BetType
