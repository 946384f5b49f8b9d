/*
 * Shows the king-game number ahead of the drawn numbers under one title. It also supplies an
 * expandable section whose extra numbers appear only when it is expanded.
 */
package app.draw.item

import app.draw3.ExpandableSectionTitleItem
import app.draw3.GameType
import app.draw3.Slot
import app.draw3.DrawSectionTitleItem
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.Stastnych10Draw

class Stastnych10DrawProvider(
    private val stastnych10Draw: Stastnych10Draw,
) : DrawProvider {

    override val rows: List<Slot>
        get() {
            val tag = LotteryTag.STASTNYCH_10

            // The king number is placed first and colored through index 0. For example, 20 drawn
            // numbers make 21 balls in rows of 6, 6, 6 and 3.
            return listOf(DrawSectionTitleItem(tag, GameType.KINGS_GAME_DRAWN_NUMBERS)) +
                    convertNumbers(
                        tag,
                        listOf(stastnych10Draw.kingGameNumber) + stastnych10Draw.numbers,
                        listOf(0),
                    )
        }

    /**
     * The title item is always returned and carries the draw id and the expanded state. The extra
     * numbers are converted on every call but are appended only when extra is true.
     */
    override fun getExtraRows(extra: Boolean): List<Slot> {
        val tag = LotteryTag.STASTNYCH_10

        return listOf(
            ExpandableSectionTitleItem(
                tag,
                stastnych10Draw.drawId,
                extra,
            )
        ) + (convertNumbers(
            tag,
            stastnych10Draw.extraNumbers,
        ).takeIf { extra } ?: listOf())
    }

    companion object
}
