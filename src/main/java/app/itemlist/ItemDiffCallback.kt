package app.itemlist

import androidx.recyclerview.widget.j_2
import ticket.items.ItemModel

/**
 * Stateless singleton, so every adapter shares this one instance.
 */
internal object ItemDiffCallback : j_2.f_2<ItemModel>() {
    override fun a(oldItem: ItemModel, newItem: ItemModel): Boolean =
        oldItem.isContentSame(newItem)

    override fun b(oldItem: ItemModel, newItem: ItemModel): Boolean =
        oldItem.isSameItem(newItem)
}
