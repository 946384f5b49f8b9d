/*
 * Item for choosing multiple draws, with view type 2, optional first and last draw dates, and a
 * draw count.
 */
package app.items2

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import java.time.LocalDateTime
import lottery.rules.DrawName

data class MultipleChoiceOption(
    val lotteryTag: LotteryTag, val drawName: DrawName,
    override val state: DrawOptionsState, val firstDrawDate: LocalDateTime?,
    val lastDrawDate: LocalDateTime?, val numberOfDraws: Int
) : ChoiceOption {
    override val viewType: Int = 2

    /**
     * Any two instances match as the same item, so field changes surface only through content
     * equality.
     */
    override fun isSameItemAs(other: ChoiceOption): Boolean = other is MultipleChoiceOption

    override fun isContentEqualTo(other: ChoiceOption): Boolean = other == this
}
