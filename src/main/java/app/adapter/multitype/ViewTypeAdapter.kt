/*
 * Shows a list of mixed items in two layouts. Each item is cast to Ranked, its rank becomes the
 * view type, and onCreateViewHolder maps that type to a holder around the matching inflated
 * binding, with diffing done by the shared RankedDiffCallback.
 */
package app.adapter.multitype

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.branches.LayoutIds
import app.compare.Ranked
import app.compare.RankedDiffCallback
import ui.binding.BranchOpeningHoursBinding
import ui.binding.TextLayoutBindingBase

class ViewTypeAdapter : ItemAdapter<Any>(LayoutIds.detailLayoutId, RankedDiffCallback.instance) {

    inner class ItemViewHolder(viewBinding: TextLayoutBindingBase) :
        BindingViewHolder(viewBinding)

    inner class SecondaryViewHolder(viewBinding: BranchOpeningHoursBinding) :
        BindingViewHolder(viewBinding)

    override fun getItemViewType(position: Int): Int {
        /**
         * Every item must implement Ranked, since any other type makes this cast throw.
         */
        val item = getItem(position) as Ranked
        return item.rank()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Only ranks 1 and 2 are handled, and any other rank throws here when a holder is first
        // needed.
        return when (viewType) {
            1 -> ItemViewHolder(inflateBinding(parent, LayoutIds.detailLayoutId) as TextLayoutBindingBase)
            2 -> SecondaryViewHolder(inflateBinding(parent, LayoutIds.footerLayoutId) as BranchOpeningHoursBinding)
            else -> throw IllegalStateException("ViewType: $viewType not supported")
        }
    }
}
