package indexstate

import app.compose.runtime.MutableStateFactory
import app.compose.runtime.ValueHolder
import panel.PanelView

object StateIndexMapper {
    fun createIndexState(state: PanelView): ValueHolder<List<Int>> =
        MutableStateFactory.derivedOf { computeIndexes(panelView = state) }

    // Leaves out the items that are cut off at the end or at the start of the visible area
    private fun computeIndexes(panelView: PanelView): List<Int> {
        val args = panelView.args
        val links = args.links
        // No links gives an empty list.
        if (links.isEmpty()) return listOf()
        val filtered = links.toMutableList()
        val last = filtered.last()
        // The last link is dropped when its end passes offset + size. Example: offset 0, size 100,
        // start 90, length 20 ends at 110.
        if ((last.start + last.length) > (args.offset + args.size)
        ) filtered.removeAt(filtered.lastIndex)
        val first = filtered.firstOrNull()
        // The first remaining link is dropped when its start is below offset.
        // Size is not used in this check.
        if (first != null && first.start < args.offset) filtered.removeAt(0)
        return filtered.map { it.index }
    }
}
