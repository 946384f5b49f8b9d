/*
 * Adds bottom spacing under rows of view type 7, 9 or 10 when the next row is type 12 or there is
 * no next row. This keeps a gap before a type-12 row and at the end of the list.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res2.DimenIds

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    // pairs of (view type, view type of the next item) that get bottom spacing
    private val spacingTypePairs = setOf(
        (10 to 12),
            (9 to 12),
            (7 to 12),
            (10 to null),
            (9 to null),
            (7 to null)
    )

    private fun isSpacingPair(type: Int?, prevType: Int?): Boolean {
        for (typePair in spacingTypePairs) {
            val firstType = typePair.first
            if (type == null) continue
            // For example, type 9 followed by 12 matches (9 to 12), while type 9 followed by 11
            // matches nothing and gets no offset.
            if (firstType == type?.toInt() && typePair.second == prevType)
                return true
        }
        return false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no spacing.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        val type = parent.adapter?.getItemViewType(adapterPosition)
        // The last item has no next row, so prevType is null and only the pairs ending in null can
        // match.
        val prevType = if (adapterPosition < itemCount - 1) {
            // view type of the item at the next adapter position
            parent.adapter?.getItemViewType(adapterPosition+1)
        } else null

        if (isSpacingPair(type, prevType)) {
            // Only the bottom edge is set, and the other edges stay zero.
            outRect.bottom = view.context.resources.getDimension(DimenIds.itemSpacing).toInt()
        }
    }
}
