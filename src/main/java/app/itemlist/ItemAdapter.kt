/*
 * Shows ItemModel rows in a RecyclerView, picking a view holder and layout from each item's
 * viewType. Ticket cards get formatted summary text. The next-page button and the edit and delete
 * buttons forward clicks to the adapter's optional callbacks. Header and footer rows use only the
 * base binding, and list diffs go through ItemDiffCallback.
 */
package app.itemlist

import adapter.ItemAdapter as BindingListAdapter
import adapter.BindingViewHolder
import android.view.ViewGroup
import app.format.SyndicateTicketText
import app.resources3.LayoutIds
import app.ui.binding4.AbstractTextBinding
import app.ui.binding4.ActionButtonsBinding
import app.ui.binding4.ButtonBinding
import app.ui.binding4.TextLayoutBinding
import app.ui.binding.TicketCardBinding
import syndicate6.SyndicateSummary
import ticket.items.ItemModel
import ticket.items.NextPageItem
import ticket.items.SyndicateCardItem

class ItemAdapter : BindingListAdapter<ItemModel>(LayoutIds.ticketCard, ItemDiffCallback) {

    /**
     * The number returned here is what onCreateViewHolder receives as i, so every viewType an item
     * can report needs a branch there.
     */
    override fun getItemViewType(i: Int): Int = (getItem(i) as ItemModel).viewType

    /**
     * Click listeners read these properties when the click happens, not at bind time, so a
     * callback set after rows are bound still applies; while one is null, its clicks do nothing.
     */
    var onItemClick: (() -> Unit)? = null
    var onEditClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder {
        // View types as reported by ItemModel.viewType
        return when (i) {
            // Only 5, 2, 3, 1 and 6 are handled; any other value, such as 4, throws
            // IllegalStateException.
            5 -> HeaderViewHolder(inflateBinding(parent, LayoutIds.header) as TextLayoutBinding)
            2 -> ItemViewHolder(inflateBinding(parent, LayoutIds.ticketCard) as TicketCardBinding)
            3 -> ClickableViewHolder(inflateBinding(parent, LayoutIds.nextPageButton) as ButtonBinding)
            1 -> ActionViewHolder(inflateBinding(parent, LayoutIds.actionButtons) as ActionButtonsBinding)
            6 -> FooterViewHolder(inflateBinding(parent, LayoutIds.footer) as AbstractTextBinding)
            else -> throw IllegalStateException("Unsupported view type: $i")
        }
    }

    inner class HeaderViewHolder(binding: TextLayoutBinding) : BindingViewHolder(binding)

    inner class ItemViewHolder(viewBinding: TicketCardBinding) : BindingViewHolder(viewBinding) {
        /**
         * The cast throws ClassCastException if an item of view type 2 is not a SyndicateCardItem.
         */
        override fun bind(data: Any) = bindData(data as SyndicateCardItem)

        fun bindData(data: SyndicateCardItem) {
            super.bind(data)
            (binding as TicketCardBinding).apply {
                summary = SyndicateTicketText(context, data)
                syndicateSummary = SyndicateSummary(context, data)
            }
        }
    }

    inner class ClickableViewHolder(binding: ButtonBinding) : BindingViewHolder(binding) {
        override fun bind(data: Any) = bindData(data as NextPageItem)

        fun bindData(data: NextPageItem) {
            super.bind(data)
            with(binding as ButtonBinding) {
                // Each bind sets a new listener, replacing the one left from the item this
                // recycled holder showed before.
                button.setOnClickListener { onItemClick?.invoke() }
            }
        }
    }

    inner class ActionViewHolder(binding: ActionButtonsBinding) : BindingViewHolder(binding) {
        override fun bind(data: Any) = bindData(data as ItemModel)

        fun bindData(data: ItemModel) {
            super.bind(data)
            with(binding as ActionButtonsBinding) {
                positiveButton.setOnClickListener { onEditClick?.invoke() }
                negativeButton.setOnClickListener { onDeleteClick?.invoke() }
            }
        }
    }

    inner class FooterViewHolder(binding: AbstractTextBinding) : BindingViewHolder(binding)
}
