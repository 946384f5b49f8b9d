package app.cylalix.viewmodel

import androidx.recyclerview.widget.DiffUtil
import app.model.compare.FilterEntry

/**
 * The chips of the marketplace's filter row (FilterAdapter): entries of the same kind are the same
 * item, and contentEquals decides whether DiffUtil reports a change.
 */
object FilterEntryDiffCallback : DiffUtil.ItemCallback<FilterEntry>() {
    override fun areItemsTheSame(oldItem: FilterEntry, newItem: FilterEntry): Boolean = oldItem.isSameKind(newItem)
    override fun areContentsTheSame(oldItem: FilterEntry, newItem: FilterEntry): Boolean = oldItem.contentEquals(newItem)
}
