/*
 * Builds pager pages from plain strings using one text layout and diffs the list with SortingMode.
 * The holder adds no logic of its own, so any binding of the string comes from the base
 * BindingViewHolder.
 */
package app.lottery.ui2

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.di4.ViewTypes
import app.ui.binding3.TextViewBaseBinding

class SpacerAdapter :
    ItemAdapter<String>(ViewTypes.itemDuckPagerPage, SortingMode) {
    inner class SpacerViewHolder(binding: TextViewBaseBinding) : BindingViewHolder(binding)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder {
        val binding =
            inflateBinding(parent) as TextViewBaseBinding

        return SpacerViewHolder(binding)
    }
}
