/*
 * Binds an expandable section title. The text depends on the lottery tag, and the arrow's rotation
 * reflects whether the section is expanded.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.draw3.ExpandableSectionTitleItem
import app.results.di.BR
import app.results.di.StringRes
import databinding.ItemDrawExpandableSectionTitleBinding
import cz.garrimex.loterie.lottery.LotteryTag

class StatusViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as ItemDrawExpandableSectionTitleBinding) {
    override val layoutRes = BR.viewModel


    override fun bind(obj: Any) {
        bindStatus(obj as ExpandableSectionTitleItem)
    }

    fun bindStatus(item: ExpandableSectionTitleItem) {
        super.bind(item)

        with(binding as ItemDrawExpandableSectionTitleBinding) {
            // VSECHNO_NEBO_NIC gets lang34; every other tag gets lang24.
            textTitle.text = context.getString(
                when (item.lotteryTag) {
                    LotteryTag.VSECHNO_NEBO_NIC -> StringRes.lang34
                    else -> StringRes.lang24
                }
            )
            // Rotation is set absolutely on every bind, so a recycled view never keeps the
            // previous item's arrow state: 0 degrees when expanded, 180 when collapsed.
            imageArrow.rotation = if (item.isExpanded) 0F else 180F
        }
    }
}
