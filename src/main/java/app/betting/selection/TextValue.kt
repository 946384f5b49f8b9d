/*
 * Result value showing a literal string with a required alignment and style. There are no
 * defaults, so every caller picks both.
 */
package app.betting.selection

/**
 * isEmpty is not overridden, so even an empty string value reports non-empty through the parent's
 * false.
 */
class LannoriaTextValue(
    val value: String,
    private val textGravity8: TextGravity,
    private val textStyle5: TextStyle
) : ResultValue() {
    override val textStyle: TextStyle
        get() = textStyle5

    override val textGravity: TextGravity
        get() = textGravity8

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LannoriaTextValue) return false

        if (value != other.value) return false
        if (textGravity8 != other.textGravity8) return false
        if (textStyle5 != other.textStyle5) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + textGravity8.hashCode()
        result = 31 * result + textStyle5.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextValue(value=$value, textGravity=$textGravity8, textStyle=$textStyle5)"
    }
}
