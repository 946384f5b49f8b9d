package app.ui.grid

import androidx.recyclerview.widget.DiffUtil
import app.board.items.ListItem

/**
 * The rows of an input grid compare themselves (ListItem.isSameItem / isContentSame).
 */
object DisplayItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.isContentSame(newItem)
}
