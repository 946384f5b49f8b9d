/*
 * Drives a statistics grid cell built from a root view, an image and a label: enabled, selected
 * and click go to the root, text and style to the label, and description and background to the
 * image.
 */
package statistics.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.stake.SelectionGridItem
import app.ui.grid.GameItemAdapter

class StatisticsTextView(
    private val root: View,
    private val imageView: ImageView,
    private val textView: TextView
) :
    StatisticsItemView {

    override fun setEnabledState(isEnabled: Boolean) {
        root.isEnabled = isEnabled
    }

    override fun setSelected(isSelected: Boolean) {
        root.isSelected = isSelected
    }

    override fun setText(text: CharSequence) {
        textView.text = text
    }

    override fun setOnClick(listener: GameItemAdapter.ItemDetailsListener?, data: SelectionGridItem) {
        root.setOnClickListener { view -> listener?.onDetailsSelected(data) }
    }

    /**
     * size is a text appearance style resource applied to the label.
     */
    override fun setTextSize(size: Int) = androidx.core.widget.TextViewCompat.setTextAppearance(textView, size)

    override fun setContentDescription(description: CharSequence?) {
        imageView.contentDescription = description
    }

    override fun setBackground(drawable: Drawable) {
        // Only the image gets the background, not the root.
        imageView.background = drawable
    }
}
