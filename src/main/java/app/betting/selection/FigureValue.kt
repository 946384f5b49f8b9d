/*
 * Wraps one BetCategory as a result value. Two instances are equal exactly when their categories
 * are equal, and the hash is the category's own hash.
 */
package app.betting.selection

import app.bet.category.BetCategory

class FigureValue(val figure: BetCategory) : ResultValue() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FigureValue) return false

        if (figure != other.figure) return false

        return true
    }

    override fun hashCode(): Int {
        return figure.hashCode()
    }

    override fun toString(): String {
        return "LannoriaFigureValue(figure=$figure)"
    }
}
