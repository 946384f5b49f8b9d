/*
 * Shows LotteryFilterItem rows in a list, passing the layout from BottomSheetDestinations and
 * SortingMode to ItemAdapter; each view holder wraps a binding inflated for the parent and cast to
 * TicketSummaryBinding.
 */
package app.filter.ui

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.ui.ticket.TicketSummaryBinding
import product.BottomSheetDestinations
import ui.lottery.filter.LotteryFilterItem

class FilterAdapter : ItemAdapter<LotteryFilterItem>(BottomSheetDestinations.filterItemLayout, SortingMode) {

    inner class FilterViewHolder(binding: TicketSummaryBinding) : BindingViewHolder(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(inflateBinding(parent) as TicketSummaryBinding)
    }

}
