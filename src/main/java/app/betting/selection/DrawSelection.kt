/*
 * A result value holding one draw number, shown in bold text style; equality and hash use only
 * that number.
 */
package app.betting.selection

class DrawSelection(val drawNumber: Int) : ResultValue() {
    override val textStyle: ResultValue.TextStyle = ResultValue.TextStyle.BOLD

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is DrawSelection) {
                return false
            }
            if (this.drawNumber != other.drawNumber) {
                return false
            }
        }
        return true
    }

    /**
     * The hash is the draw number itself, so draw 7 hashes to 7.
     */
    override fun hashCode(): Int {
        return this.drawNumber
    }

    override fun toString(): String {
        return "Draw(draw=" + this.drawNumber + ")"
    }
}
