/*
 * Result value naming a fixed label kind from its nested enum, with color, style and alignment set
 * per instance. Style defaults to bold rather than the parent's normal.
 */
package app.betting.selection

class SportkaStaticValue(
    val type: SportkaStaticResultValueType?,
    private val textColor3: TextColor = TextColor.SECONDARY,
    private val textStyle4: TextStyle = TextStyle.BOLD,
    private val textGravity7: TextGravity = TextGravity.START
    ) : ResultValue() {
    /**
     * Label kinds chosen through type. A null type is also allowed and counts as a distinct value
     * in equals.
     */
    enum class SportkaStaticResultValueType {
        SPORTKA_BONUS, WIN, COUNTRY, ORDER, MATCHING_NUMBERS, MULTIPLIER, COMBINATION, KINGS_GAME, WINNER_COUNT,
        MATCHED_NUMBERS_COUNT, TIP, POWER_SPIN_1, POWER_SPIN_2, POWER_SPIN_3, SYMBOL, COLOR, HIGH_LOW
    }

    override val textGravity: TextGravity
        get() = textGravity7

    override val textStyle: TextStyle
        get() = textStyle4

    override val textColor: TextColor
        get() = textColor3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportkaStaticValue) return false

        if (type != other.type) return false
        if (textColor3 != other.textColor3) return false
        if (textStyle4 != other.textStyle4) return false
        if (textGravity7 != other.textGravity7) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a null type hashes as 0
        // instead of throwing.
        var result = type.hashCode()
        result = 31 * result + textColor3.hashCode()
        result = 31 * result + textStyle4.hashCode()
        result = 31 * result + textGravity7.hashCode()
        return result
    }

    override fun toString(): String {
        return "StaticValue(type=$type, textColor=$textColor3, textStyle=$textStyle4, textGravity=$textGravity7)"
    }
}
