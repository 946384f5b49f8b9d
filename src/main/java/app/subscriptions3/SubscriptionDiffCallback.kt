package app.subscriptions3

import androidx.recyclerview.widget.DiffUtil

/**
 * The subscription rows' diff: isBefore tells the same row (a subscription by its id, a header,
 * an empty section), isAfter the same contents, as each RankedItem defines them.
 */
object SubscriptionDiffCallback : DiffUtil.ItemCallback<RankedItem>() {
    override fun areItemsTheSame(oldItem: RankedItem, newItem: RankedItem): Boolean =
        oldItem.isBefore(newItem)

    override fun areContentsTheSame(oldItem: RankedItem, newItem: RankedItem): Boolean =
        oldItem.isAfter(newItem)
}
