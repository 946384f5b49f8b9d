/*
 * A result value wrapping one number, with equality and hash taken from that number alone, as a
 * data class would.
 */
package app.betting.selection

class NumberValue(val number: Int) : ResultValue() {

    override fun equals(other: Any?): Boolean {
        // The same instance skips the field check.
        if (this !== other) {
            if (other !is NumberValue) {
                return false
            }
            if (this.number != other.number) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return this.number
    }

    override fun toString(): String {
        return "NumberValue(number=" + this.number + ")"
    }
}
