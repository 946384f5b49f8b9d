/*
 * Lets DiffUtil match rows by isSameItem and, for matched rows, decide whether to rebind by
 * isContentSame, both called on the old item.
 */
package app.itemlist

import androidx.recyclerview.widget.DiffUtil
import ticket.items.ItemModel

internal object ItemDiffCallback : DiffUtil.ItemCallback<ItemModel>() {
    override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean =
        oldItem.isContentSame(newItem)

    override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean =
        oldItem.isSameItem(newItem)
}
