/*
 * Title item with view type 4. Any two instances count as the same item, and their content
 * compares state and titleType.
 */
package app.items2

import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState

data class DrawDetailsTitle(override val state: DrawOptionsState, val titleType: ExtraDrawType) : ChoiceOption {
    override val viewType: Int = 4

    /**
     * Selects which of the five headings the title shows.
     */
    enum class ExtraDrawType {
        EXTRA_DRAW,
        DATE,
        SUBSCRIPTION,
        BET_AMOUNT,
        BET_AMOUNT_PAST
    }

    override fun isSameItemAs(other: ChoiceOption): Boolean = other is DrawDetailsTitle

    override fun isContentEqualTo(other: ChoiceOption): Boolean = other == this
}
