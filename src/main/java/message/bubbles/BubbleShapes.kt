/*
 * Sets bubble positions on the list's items in place and returns the same list. A single item gets
 * SINGLE; otherwise the first gets TOP and the last BOTTOM. Middle items and an empty list are
 * left unchanged.
 */
package message.bubbles

import app.draw3.BetPosition
import app.layout.RowItem

internal fun List<RowItem>.assignBubblePositions(): List<RowItem> {
    if (size == 1)
        firstOrNull()?.drawItemAppearance = BetPosition.SINGLE
    else {
        firstOrNull()?.drawItemAppearance = BetPosition.TOP
        lastOrNull()?.drawItemAppearance = BetPosition.BOTTOM
    }
    return this
}
