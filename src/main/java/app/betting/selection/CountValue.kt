/*
 * Describes a count cell given as a number, a string or both, with a flag for a country prefix.
 * Style, alignment and color come from its own constructor values rather than the parent defaults.
 * Equality and hashing cover all six constructor values.
 */
package app.betting.selection

class SportkaCount(
    val longValue: Long? = null,
    val stringValue: String? = null,
    private val withCountryPrefix: Boolean = false,
    private val textGravity3: TextGravity = TextGravity.START,
    private val textStyle2: TextStyle = TextStyle.NORMAL,
    private val textColor2: TextColor = TextColor.SECONDARY
) : ResultValue() {
    override fun isEmpty(): Boolean {
        // empty only if there is no non-zero count and no string value specified
        return (longValue == null || longValue == 0L) && stringValue.isNullOrEmpty()
    }

    override val textStyle: TextStyle
        get() = textStyle2

    override val textGravity: TextGravity
        get() = textGravity3

    val isWithCountryPrefix: Boolean
        get() = withCountryPrefix

    override val textColor: TextColor
        get() = textColor2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SportkaCount) return false
        if (longValue != other.longValue) return false
        if (stringValue != other.stringValue) return false
        if (withCountryPrefix != other.withCountryPrefix) return false
        if (textGravity3 != other.textGravity3) return false
        if (textStyle2 != other.textStyle2) return false
        return textColor2 == other.textColor2
    }

    /**
     * Uses the same field order as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = longValue?.hashCode() ?: 0
        result = 31 * result + (stringValue?.hashCode() ?: 0)
        result = 31 * result + withCountryPrefix.hashCode()
        result = 31 * result + textGravity3.hashCode()
        result = 31 * result + textStyle2.hashCode()
        result = 31 * result + textColor2.hashCode()
        return result
    }

    override fun toString(): String {
        return "Count(longValue=$longValue, stringValue=$stringValue, withCountryPrefix=$withCountryPrefix, textGravity=$textGravity3, textStyle=$textStyle2, textColor=$textColor2)"
    }
}
