/*
 * Wraps a matchable item in a text provider. Only SportkaBoardResult is accepted; any other item
 * makes error() throw IllegalStateException.
 */
package app.result2

import app.garnolin.model.MatchableItem
import app.lottery.results.SportkaBoardResult

class ResultItemFactory() {
    fun create(doubleSetItem: MatchableItem): TextProvider =
        if (doubleSetItem is SportkaBoardResult) {
            DoubleSetResultText(doubleSetItem)
        } else {
            error("This item: $doubleSetItem is not supported")
        }
}
