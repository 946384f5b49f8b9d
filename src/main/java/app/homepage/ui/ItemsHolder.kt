package app.homepage.ui

import app.draw.tile.ObveNorItem
import app.draw.tile.ImageSize

class ItemsHolder {

    private var items: List<ImageSize>? = null

    // Stores the new list and reports whether a golden wheel item appeared that the previous list lacked
    fun setItems(newItems: List<ImageSize>): Boolean {
        val previous = items
        val hadObveNor = previous != null &&
            previous.isNotEmpty() &&
            previous.any { it is ObveNorItem }

        // While the stored list holds a golden wheel, this never reports true, even if a later
        // list still has one.
        if (hadObveNor) {
            items = newItems
            return false
        }

        // The first call, with no previous list, returns false; e.g. [A] then [A, W] returns true.
        val shouldAnimate = previous != null && newItems.any { it is ObveNorItem }
        items = newItems

        return shouldAnimate
    }
}
