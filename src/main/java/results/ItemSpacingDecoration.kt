package results

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.results.di.LayoutRes

/**
 * Easily add top and bottom spacing to RecyclerView items of given types.
 *
 * @property spacing Top and bottom spacing in pixels to set around RecyclerView items of given types.
 */
class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    private val spacedItemTypes = listOf(
        LayoutRes.layoutSlot19,
    )

    /**
     * Add spacing around given result cards.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with NO_POSITION get no spacing. A null adapter gives a null type, which matches
        // no spaced type.
        if (position != RecyclerView.NO_POSITION && parent.adapter?.getItemViewType(position).isSpacedItemType()) {
            outRect.applySpacing()
        }
    }

    /**
     * Only top and bottom are set, so two adjacent spaced items end up 2 × spacing apart, e.g. 16
     * px each gives a 32 px gap.
     */
    private fun Rect.applySpacing() {
        top = spacing
        bottom = spacing
    }

    /**
     * Check whether this variable identifies any item that should have spacing applied.
     */
    private fun Int?.isSpacedItemType(): Boolean = spacedItemTypes.any { type -> this == type }
}
