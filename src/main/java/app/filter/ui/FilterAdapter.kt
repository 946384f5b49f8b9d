package app.filter.ui

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.ticket.TicketSummaryBinding
import product.BottomSheetDestinations

class FilterAdapter : ItemAdapter<ViewBinding>(BottomSheetDestinations.filterItemLayout, SortingMode) {

    inner class FilterViewHolder(binding: TicketSummaryBinding) : BindingViewHolder<TicketSummaryBinding>(binding)

    /**
     * viewType is ignored, so every row gets a FilterViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(inflateBinding(parent))
    }

}
