package app.itemlist

import androidx.recyclerview.widget.DiffUtil
import ticket.items.ItemModel

/**
 * Stateless singleton, so every adapter shares this one instance.
 */
internal object ItemDiffCallback : j_2.f_2<ItemModel>() {
    override fun a(oldItem: ItemModel, newItem: ItemModel): Boolean =
        oldItem.isContentSame(newItem)

    override fun b(oldItem: ItemModel, newItem: ItemModel): Boolean =
        oldItem.isSameItem(newItem)
internal object ItemDiffCallback : DiffUtil.ItemCallback<ItemModel>() {
    override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean =
        oldItem.isEqualTo(newItem)

    override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel): Boolean =
        oldItem.isSameKind(newItem)
}
