package app.syndicate4

import androidx.recyclerview.widget.DiffUtil
import ticketui.syndicate.SyndicateTypeItem

/** The type-and-share step's rows: one row a syndicate type, changed when its selection changes. */
object DiffCallback : DiffUtil.ItemCallback<SyndicateTypeItem>() {
    override fun areItemsTheSame(oldItem: SyndicateTypeItem, newItem: SyndicateTypeItem) = oldItem.syndicateType == newItem.syndicateType

    override fun areContentsTheSame(oldItem: SyndicateTypeItem, newItem: SyndicateTypeItem) = oldItem == newItem
}
