package app.cylalix.viewmodel

import androidx.recyclerview.widget.DiffUtil
import app.model.compare.Comparable2

/**
 * The chips of the marketplace's filter row (FilterAdapter): entries of the same kind are the same
 * item, and contentEquals decides whether DiffUtil reports a change.
 */
object FilterEntryDiffCallback : DiffUtil.ItemCallback<Comparable2>() {
    override fun areItemsTheSame(oldItem: Comparable2, newItem: Comparable2): Boolean = oldItem.isSameKind(newItem)
    override fun areContentsTheSame(oldItem: Comparable2, newItem: Comparable2): Boolean = oldItem.contentEquals(newItem)
}
