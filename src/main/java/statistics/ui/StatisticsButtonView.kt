/*
 * Drives a statistics grid cell through a button and an optional icon: state, text, style and
 * background go to the button, and the heat level picks the icon's hot or cold drawable.
 */
package statistics.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import app.binding3.loadDrawable
import app.model.stake.SelectionGridItem
import app.resources.DrawableIds
import app.ui.grid.GameItemAdapter
import cz.garrimex.loterie.ticketui.board.statistics.ColdNumber
import cz.garrimex.loterie.ticketui.board.statistics.HeatLevel
import cz.garrimex.loterie.ticketui.board.statistics.HotNumber

class StatisticsButtonView(
    private val button: AppCompatButton,
    private val icon: ImageView?,
) :
    StatisticsItemView {

    override fun setEnabledState(isEnabled: Boolean) {
        button.isEnabled = isEnabled
        // Disabled buttons are dimmed to 70% opacity rather than hidden.
        button.alpha = if (isEnabled) 1.0f else 0.7f
    }

    override fun setSelected(isSelected: Boolean) {
        button.isSelected = isSelected
    }

    override fun setText(text: CharSequence) {
        button.text = text
    }

    override fun setOnClick(listener: GameItemAdapter.ItemDetailsListener?, data: SelectionGridItem) {
        // The click forwards the data bound at setup; with a null listener the click does nothing.
        button.setOnClickListener { view -> listener?.onDetailsSelected(data) }
    }

    /**
     * size is passed as a text appearance style resource, not a pixel size.
     */
    override fun setTextSize(size: Int) = androidx.core.widget.TextViewCompat.setTextAppearance(button, size)

    override fun setContentDescription(description: CharSequence?) {
        button.contentDescription = description
    }

    override fun setBackground(drawable: Drawable) {
        button.background = drawable
    }

    override fun setHeatLevel(level: HeatLevel?) {
        // The icon shows only when level.show is true; a null level hides it and leaves its
        // drawable as it was.
        icon?.isVisible = level?.show == true
        level?.let {
            val drawableId = when(it) {
                is HotNumber -> DrawableIds.hotNumber
                is ColdNumber -> DrawableIds.coldNumber
            }
            icon?.let { imageView -> imageView.loadDrawable(drawableId = drawableId) }
        }
    }
}
