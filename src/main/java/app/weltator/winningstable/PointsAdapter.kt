package app.weltator.winningstable

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.databinding.layout.TwoTextBindingBase
import app.defaults.formatDecimal
import app.defaults.fromHtmlText
import app.lottery.LayoutIds
import app.lottery.PluralIds
import app.lottery.StringIds

class PointsAdapter :
    ItemAdapter<WinningsTableItem>(LayoutIds.itemWinningsTable, WinningsTableDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PointsViewHolder =
        PointsViewHolder(inflateBinding(parent) as TwoTextBindingBase)

    inner class PointsViewHolder(binding: TwoTextBindingBase) :
        BindingViewHolder<TwoTextBindingBase, WinningsTableItem>(binding) {

        override fun bindItem(item: WinningsTableItem) {
            super.bindItem(item)
            // The Int goes through BigDecimal so the shared decimal formatter can apply the
            // multiplier format string.
            binding.textMultiplier.text = item.multiplier.toBigDecimal().formatDecimal(context, StringIds.multiplierFormat)
            // The count is passed twice, once to choose the plural form and once as the format
            // argument, and the result is parsed as HTML.
            binding.textMatchedNumbers.text =
                context.resources.getQuantityString(PluralIds.matchedNumbers, item.matchedNumbersCount, item.matchedNumbersCount).fromHtmlText()
        }

    }
}
