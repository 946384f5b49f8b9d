package app.bets2

import androidx.recyclerview.widget.DiffUtil
import list.item.ListItem

/**
 * The my-bets rows compare themselves: identity, contents and the partial-update payload.
 */
object EvtaVioDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.areContentsTheSame(newItem)

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem) = oldItem.getChangePayload(newItem)
}
