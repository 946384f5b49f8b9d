package statistics.ui

import android.graphics.drawable.Drawable
import app.model.stake.SelectionGridItem
import app.ui.grid.GameItemAdapter
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevel

/**
 * One cell of a number grid as GameItemAdapter fills it: StatisticsButtonView wraps a button row,
 * StatisticsTextView a grid square. Only the button form shows a heat-level icon.
 */
interface StatisticsItemView {
    fun setEnabledState(isEnabled: Boolean)

    fun setSelected(isSelected: Boolean)

    fun setText(text: CharSequence)

    fun setOnClick(listener: GameItemAdapter.ItemDetailsListener?, data: SelectionGridItem)

    fun setTextSize(size: Int)

    fun setContentDescription(description: CharSequence?)

    fun setBackground(drawable: Drawable)

    fun setHeatLevel(level: HeatLevel?) = Unit
}
