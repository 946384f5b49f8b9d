/*
 * Renders a mixed list of section headers, closed rows, active rows and empty-state rows, picking
 * each layout from the item's rank. onCreateViewHolder maps ranks 1 to 4 onto four holders, whose
 * bind casts the item to its own type and wires text and clicks through the owner's nullable
 * callbacks.
 */
package app.subscriptions3

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.binding3.setLinkText
import app.bindings.ActiveSubscriptionBinding
import app.bindings.ClosedSubscriptionBinding
import app.bindings.EmptySubscriptionsBinding
import app.bindings.SubscriptionHeaderBinding
import app.subscription.EmptySubscriptionItem
import app.theme3.tagColor
import subscription2.SubscriptionLayouts
import subscription2.SubscriptionStrings

class SubscriptionAdapter : ItemAdapter<RankedItem>(SubscriptionLayouts.activeSubscription, SubscriptionDiffCallback) {

    /**
     * Read only when a header binds, so setting it afterwards does not reach headers already
     * bound.
     */
    var headerSecondaryAction: (() -> Unit)? = null
    /**
     * Looked up at click time, so it may be assigned or changed after binding; null makes the
     * click a no-op.
     */
    var headerPrimaryAction: (() -> Unit)? = null
    /**
     * Receives the adapter position of the clicked active row, not the item itself.
     */
    var activeItemClick: ((Int) -> Unit)? = null
    var closedItemClick: ((ClosedSubscription) -> Unit)? = null

    // The item's rank doubles as its view type.
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as RankedItem).rank

    /**
     * A rank outside 1 to 4 throws here; a rank whose class differs from what that holder casts to
     * fails with ClassCastException in bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        when (viewType) {
            1 -> HeaderViewHolder(inflateBinding(parent, SubscriptionLayouts.subscriptionHeader) as SubscriptionHeaderBinding)
            2 -> ClosedViewHolder(inflateBinding(parent, SubscriptionLayouts.closedSubscription) as ClosedSubscriptionBinding)
            3 -> ActiveViewHolder(inflateBinding(parent, SubscriptionLayouts.activeSubscription) as ActiveSubscriptionBinding)
            // Rank 4 is served only to an EmptySubscriptionItem, which must therefore also be a
            // RankedItem for getItemViewType's cast to succeed.
            4 -> EmptyViewHolder(inflateBinding(parent, SubscriptionLayouts.emptySubscriptions) as EmptySubscriptionsBinding)
            else -> error("Unsupported view type: $viewType")
        }


    inner class HeaderViewHolder(binding: SubscriptionHeaderBinding) : BindingViewHolder(binding) {

        override fun bind(item: Any) {
            val data = item as MySubscriptionHeader
            super.bind(data)

            with(binding as SubscriptionHeaderBinding) {
                primaryButton.setOnClickListener {
                    headerPrimaryAction?.invoke()
                }

                // The action is captured at bind time; if it is null, no listener is attached
                // here.
                headerSecondaryAction?.let { action ->
                    secondaryButton.setOnClickListener {
                        action.invoke()
                    }
                }

                titleText.setText(
                    when (data.type) {
                        MySubscriptionHeader.SubscriptionState.ACTIVE -> SubscriptionStrings.activeHeaderTitle
                        MySubscriptionHeader.SubscriptionState.CLOSED -> SubscriptionStrings.closedHeaderTitle
                    }
                )
            }
        }
    }

    inner class ActiveViewHolder(viewBinding: ActiveSubscriptionBinding) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            val data = item as ActiveSubscription
            super.bind(data)

            with(binding as ActiveSubscriptionBinding) {

                val rootView = activeRoot

                // Name and tag share the colour taken from the lottery tag; the formatter builds
                // the linked text from the whole row.
                val color = data.lotteryTag.tagColor(context)
                val itemFormatter = OpenSubscriptionFormatter(context, data)

                nameText.setTextColor(color)
                tagText.setTextColor(color)
                textOpenSubscriptionBadgesDate.setLinkText(itemFormatter.text)

                rootView.setOnClickListener {
                    // The position is read when clicked rather than at bind, so it reflects moves
                    // since binding.
                    activeItemClick?.invoke(bindingAdapterPosition)
                }
            }
        }
    }

    inner class ClosedViewHolder(viewBinding: ClosedSubscriptionBinding) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            val data = item as ClosedSubscription

            super.bind(data)

            with(binding as ClosedSubscriptionBinding) {
                // Passes the row captured at this bind; a rebind replaces the listener with one
                // for the new row.
                closedSubscriptionRoot.setOnClickListener {
                    closedItemClick?.invoke(data)
                }
            }
        }
    }

    inner class EmptyViewHolder(viewBinding: EmptySubscriptionsBinding) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            val data = item as EmptySubscriptionItem
            super.bind(data)

            with(binding as EmptySubscriptionsBinding) {
                textSubscriptionsEmpty.setLinkText(
                    context.getString(
                        if (data.activeSubscription) {
                            SubscriptionStrings.emptyActiveText
                        } else {
                            SubscriptionStrings.emptyClosedText
                        }
                    )
                )
            }
        }
    }
}
