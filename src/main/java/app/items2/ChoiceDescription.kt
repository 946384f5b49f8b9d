/*
 * List item describing a choice type, with view type 3; any two instances are the same item, and
 * their content is compared by data-class equality.
 */
package app.items2

import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState

data class ChoiceDescription(
        val type: ChoiceType,
        override val state: DrawOptionsState = DrawOptionsState.NORMAL
) : ChoiceOption {
    override val viewType: Int = 3

    override fun isSameItemAs(other: ChoiceOption): Boolean = other is ChoiceDescription

    override fun isContentEqualTo(other: ChoiceOption): Boolean = other == this
}
