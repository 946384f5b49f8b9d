/*
 * Shows a list of draw-time badge items. Each item's rank selects the view type, and the view type
 * picks a layout and a holder. The date and criteria holders build their text through the
 * formatter classes; the other holders use the base binding unchanged.
 */
package app.list.display

import adapter.ItemAdapter as BindingAdapter
import adapter.BindingViewHolder
import android.view.ViewGroup
import android.widget.TextView
import app.resources.RawIds
import app.ui.SingleTextBinding
import app.ui.TextItemBinding
import app.ui.TextPairBinding2
import app.ui.TitleTextBinding
import app.ui.BaseSingleTextBinding
import bet.badge.BetBadge
import bet.badge.BetBadgeCriteria
import bet.badge.BetBadgeDrawDate
import bet.badge.DrawTime as BetBadgeItem
import bet.badge.BetBadgeRegularWinning
import bet.badge.BetPayableException

class ItemAdapter : BindingAdapter<BetBadgeItem>(
    RawIds.item_my_tickets_badge_green, ItemClickListener
) {
    /**
     * The cast assumes every item is a BetBadgeItem. Its rank doubles as the view type, so ranks
     * must stay within 0..4 to match onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as BetBadgeItem).rank
    }

    /**
     * Each view type pairs one layout with the binding class that its holder casts to; the cast
     * fails if the layout inflates a different binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            0 -> DateViewHolder(inflateBinding(parent, RawIds.item_my_tickets_badge_date) as TextPairBinding2)
            1 -> PlaceholderViewHolder(inflateBinding(parent, RawIds.item_my_tickets_badge_finished) as SingleTextBinding)
            2 -> TextViewHolder(inflateBinding(parent, RawIds.item_my_tickets_badge_green) as TextItemBinding)
            3 -> SeparatorViewHolder(inflateBinding(parent, RawIds.item_my_tickets_badge_storno) as BaseSingleTextBinding)
            4 -> IconViewHolder(inflateBinding(parent, RawIds.item_my_tickets_badge_in_progress) as TitleTextBinding)
            else -> throw IllegalStateException("Unsupported view type: $viewType")
        }
    }

    inner class DateViewHolder(binding: TextPairBinding2) :
        BindingViewHolder(binding) {
        override fun bind(data: Any) {
            bindItem(data as BetBadge)
        }
        /**
         * Runs the base bind first, then replaces the label text with the formatted draw dates.
         */
        fun bindItem(data: BetBadge) {
            super.bind(data)
            (binding as TextPairBinding2).labelText.text = when(data) {
                is BetBadgeDrawDate -> DateRangeFormatter(data).format(context)
            }
        }
    }

    /**
     * The holders for view types 1, 3 and 4 rely only on the base bind.
     */
    inner class PlaceholderViewHolder(binding: SingleTextBinding) : BindingViewHolder(binding)

    inner class SeparatorViewHolder(binding: BaseSingleTextBinding) : BindingViewHolder(binding)

    inner class IconViewHolder(binding: TitleTextBinding) : BindingViewHolder(binding)

    inner class TextViewHolder(binding: TextItemBinding) : BindingViewHolder(binding) {
        override fun bind(data: Any) {
            bindItem(data as BetBadgeCriteria)
        }
        /**
         * Follows the same pattern as the date holder; whether the item is a payable exception or
         * a regular winning chooses the formatter that fills the text view.
         */
        fun bindItem(data: BetBadgeCriteria) {
            super.bind(data)
            (binding as TextItemBinding).textView.text = when(data) {
                is BetPayableException -> BooleanLabelFormatter(data).format(context)
                is BetBadgeRegularWinning -> AmountLabelFormatter(data).format(context)
            }
        }
    }
}
