/*
 * Renders each WinningsTableItem as a two-text row with the formatted multiplier and a pluralized
 * matched-numbers label, using WinningsTableDiffCallback to diff the rows.
 */
package app.weltator.winningstable

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.databinding.layout.TwoTextBindingBase
import app.defaults.format
import app.defaults.fromHtmlText
import app.lottery.LayoutIds
import app.lottery.PluralIds
import app.lottery.StringIds

class PointsAdapter :
    ItemAdapter<WinningsTableItem>(LayoutIds.item_vsechno_nebo_nic_winning_table_line_item, WinningsTableDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PointsViewHolder =
        PointsViewHolder(inflateBinding(parent) as TwoTextBindingBase)

    inner class PointsViewHolder(binding: TwoTextBindingBase) :
        BindingViewHolder(binding) {

        // The cast throws if a different item type is bound; super.bind runs before the two texts
        // are set.
        override fun bind(item: Any) {
            item as WinningsTableItem
            super.bind(item)
            val binding = binding as TwoTextBindingBase
            binding.contentText.text = item.multiplier.toBigDecimal().format(context, StringIds.multiplierFormat)
            // The count is both the plural selector and the format argument, so 3 picks the plural
            // form for 3 and fills it with 3; the string is then parsed as HTML.
            binding.labelText.text =
                context.resources.getQuantityString(PluralIds.matchedNumbers, item.matchedNumbersCount, item.matchedNumbersCount).fromHtmlText()
        }

    }
}
