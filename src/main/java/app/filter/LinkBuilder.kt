package app.filter

import androidx.recyclerview.widget.DiffUtil
import filter.ListItem

/** The marketplace filter's list (FilterAdapter): a row is the same row by its kind, and unchanged by its content. */
internal object LinkBuilder {
    val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.isSameKind(newItem)

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.matchesItem(newItem)
    }
}
