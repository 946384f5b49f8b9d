/*
 * Renders the summary rows of a syndicate detail in a list. Each row's score picks a layout id,
 * and that layout id both selects the view holder class and is inflated into the holder's binding.
 * Holders that override bind first let the base holder bind the item, then set one view from the
 * item. The remaining holders rely on the base binding alone. Because the layout id links
 * getItemViewType to onCreateViewHolder, both when blocks must stay in step.
 */
package app.obrevex

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.graphics.Typeface
import android.view.ViewGroup
import app.comparison.DrawDateItem
import app.comparison.Rankable
import app.comparison.SizeTitleItem
import app.comparison.SyndicateIdItem
import app.comparison.SyndicateTypeItem
import app.format.DrawDateFormatter
import app.format.SyndicateSizeText
import app.format.SyndicateTypeText
import app.resources3.SyndicateResourceIds.LayoutIds
import app.ui.binding4.AbstractQuantityCardBinding
import app.ui.binding4.AbstractTextPairBinding2
import app.ui.binding4.AbstractTicketBinding
import app.ui.binding4.ResultSummaryBinding
import app.ui.binding4.TextOnlyBinding
import app.ui.binding4.TitleSubtitleBinding
import app.ui.binding4.TwoTextBinding
import app.ui.binding4.TwoTextBinding2

class ObreVexAdapter :
    ItemAdapter<Rankable>(LayoutIds.sizeTitle, ComparisonCallback) {

    /**
     * Scores 0 to 7 map one-to-one onto layout ids, and any other score throws
     * IllegalStateException, so a new row kind needs a branch here and in onCreateViewHolder. For
     * example, a score of 2 yields LayoutIds.syndicateId, which later builds a TitleViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (val type = (getItem(position) as Rankable).score) {
            0 -> LayoutIds.sizeTitle
            1 -> LayoutIds.drawDate
            2 -> LayoutIds.syndicateId
            3 -> LayoutIds.syndicateName
            4 -> LayoutIds.syndicateType
            5 -> LayoutIds.totalPrice
            6 -> LayoutIds.usersShares
            7 -> LayoutIds.usersSharesPrice
            else -> error("Unknown view type: $type")
        }

    /**
     * Branches are tested in order, so if two LayoutIds constants shared a value, only the first
     * holder would ever be built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        when (viewType) {
            LayoutIds.sizeTitle -> SizeViewHolder(parent.inflateBinding(viewType))
            LayoutIds.drawDate -> TextViewHolder(parent.inflateBinding(viewType))
            LayoutIds.syndicateId -> TitleViewHolder(parent.inflateBinding(viewType))
            LayoutIds.syndicateName -> DividerViewHolder(parent.inflateBinding(viewType))
            LayoutIds.syndicateType -> NoteViewHolder(parent.inflateBinding(viewType))
            LayoutIds.totalPrice -> SpacerViewHolder(parent.inflateBinding(viewType))
            LayoutIds.usersShares -> TotalViewHolder(parent.inflateBinding(viewType))
            LayoutIds.usersSharesPrice -> ButtonViewHolder(parent.inflateBinding(viewType))
            else -> error("Unknown viewType: $viewType")
        }

    /**
     * B is inferred from the holder constructor's parameter, so the cast is unchecked. A layout
     * whose binding is of another type fails with ClassCastException where the result is handed to
     * the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B> ViewGroup.inflateBinding(layoutId: Int): B = inflateBinding(this, layoutId) as B

    inner class TextViewHolder(binding: TwoTextBinding) : BindingViewHolder(binding) {
        override fun bind(data: Any) {
            bindDate(data as DrawDateItem)
        }

        /**
         * The base binding runs first, and then the end view gets the formatted draw date, so this
         * text is written after whatever the base bind sets.
         */
        fun bindDate(data: DrawDateItem) {
            super.bind(data)
            (binding as TwoTextBinding).endView.text =
                DrawDateFormatter(data.localDateTime).format()
        }
    }

    inner class DividerViewHolder(binding: ResultSummaryBinding) : BindingViewHolder(binding)

    inner class SizeViewHolder(binding: TextOnlyBinding) : BindingViewHolder(binding) {
        override fun bind(data: Any) {
            bindSize(data as SizeTitleItem)
        }

        fun bindSize(data: SizeTitleItem) {
            super.bind(data)
            (binding as TextOnlyBinding).textView.text = SyndicateSizeText(data.size).describeWithPrefix(context)
        }
    }

    inner class NoteViewHolder(binding: AbstractTicketBinding) :
        BindingViewHolder(binding) {
        override fun bind(data: Any) {
            bindNote(data as SyndicateTypeItem)
        }

        fun bindNote(data: SyndicateTypeItem) {
            super.bind(data)
            (binding as AbstractTicketBinding).valueText.text =
                SyndicateTypeText(data.type).describe(context)
        }
    }

    inner class TitleViewHolder(binding: TwoTextBinding2) : BindingViewHolder(binding) {
        override fun bind(data: Any) {
            bindTitle(data as SyndicateIdItem)
        }

        /**
         * The second text is bold when isGenerated is false and normal otherwise. The typeface is
         * set on every bind because recycled holders keep the previous item's style.
         */
        fun bindTitle(data: SyndicateIdItem) {
            super.bind(data)
            (binding as TwoTextBinding2).secondText.setTypeface(
                null,
                if (!data.isGenerated) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }

    inner class TotalViewHolder(binding: AbstractQuantityCardBinding) :
        BindingViewHolder(binding)

    inner class SpacerViewHolder(binding: TitleSubtitleBinding) : BindingViewHolder(binding)

    inner class ButtonViewHolder(binding: AbstractTextPairBinding2) : BindingViewHolder(binding)
}
