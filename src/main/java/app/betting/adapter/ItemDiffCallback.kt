package app.betting.adapter

import androidx.recyclerview.widget.DiffUtil
import app.board.items.ListItem

/**
 * The ticket-detail rows compare themselves: the same row, and the same contents.
 */
internal object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.isContentSame(newItem)
}
