/*
 * Shows the active filters as a list of rows, one per FilterEntry. Each entry's viewType picks the
 * layout: 1 gives a chip bound to a MarketplaceDataFilterItem, and 2 gives a reset row bound to a
 * HeaderItem. Both holders report taps through the single onCloseListener and pass the bound item
 * itself, so the owner tells a chip removal from a reset by the item's type.
 */
package app.cylalix.viewmodel

import adapter.BindingViewHolder
import adapter.ItemAdapter
import app.resources3.LayoutIds
import android.view.View
import android.view.ViewGroup
import app.model.compare.FilterEntry
import app.model.compare.HeaderItem
import app.model.compare.MarketplaceDataFilterItem
import app.ui.binding4.ChipBaseBinding
import app.ui.binding4.ChipBindingBase
import cylalix.ui.filter.FilterFormatter

class FilterAdapter : ItemAdapter<FilterEntry>(LayoutIds.item_filter, FilterEntryDiffCallback) {

    /**
     * Read when a tap happens, not when a row is bound, so setting or replacing it later still
     * reaches rows already on screen; while it is null, taps do nothing.
     */
    var onCloseListener: ((Any) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            // Any viewType other than 1 or 2 throws IllegalStateException when the holder is
            // created.
            1 ->
                ChipViewHolder(inflateBinding(parent, LayoutIds.item_filter) as ChipBaseBinding)
            2 ->
                ClickableViewHolder(inflateBinding(parent, LayoutIds.item_filter_reset) as ChipBindingBase)
            else ->
                error("Unsupported view type: $viewType")
        }
    }

    inner class ClickableViewHolder(private val row: ChipBindingBase) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as HeaderItem)
        }

        fun bind(data: HeaderItem) {
            super.onBind(data)

            row.root
                .setOnClickListener { view: View ->
                    onCloseListener?.invoke(data)
                }
        }
    }

    inner class ChipViewHolder(private val row: ChipBaseBinding) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as MarketplaceDataFilterItem)
        }

        fun bind(data: MarketplaceDataFilterItem) {

            super.onBind(data)

            row.apply {
                setChipLabelModel(FilterFormatter(context, data.filterType))
                chip.setOnCloseIconClickListener { view: View ->
                    onCloseListener?.invoke(data)
                }
            }
        }
    }
}
