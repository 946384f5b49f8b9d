package app.cylalix.viewmodel

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import app.model.compare.FilterListEntry
import app.model.compare.HeaderItem
import app.model.compare.MarketplaceDataFilterItem
import app.ui.binding4.ChipBaseBinding
import app.ui.binding4.ChipBindingBase
import cylalix.ui.filter.FilterFormatter

class FilterAdapter : ItemAdapter<FilterListEntry>(R.layout.layout_u, FilterEntryDiffCallback) {

    var onCloseListener: ((Any) -> Unit)? = null

    /**
     * The viewType comes from each entry and must be 1 or 2; onCreateViewHolder throws for any
     * other value.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            1 ->
                ChipViewHolder(inflateBinding(parent, R.layout.layout_u))
            2 ->
                ClickableViewHolder(inflateBinding(parent, R.layout.layout_upper_b))
            else ->
                error("Unsupported view type: $viewType")
        }
    }

    /**
     * Header rows report their item when tapped anywhere on the root view.
     */
    inner class ClickableViewHolder(binding: ChipBindingBase) : BindingViewHolder<ChipBindingBase>(binding) {

        override fun onBind(data: Any) {
            bind(data as HeaderItem)
        }

        fun bind(data: HeaderItem) {
            super.onBind(data)

            // The listener is read at click time, so a later reassignment of onCloseListener still
            // takes effect.
            binding.root
                .setOnClickListener { view: View ->
                    onCloseListener?.invoke(data)
                }
        }
    }

    /**
     * Chip rows report their item only through the close icon, using the same listener as headers.
     */
    inner class ChipViewHolder(binding: ChipBaseBinding) : BindingViewHolder<ChipBaseBinding>(binding) {

        override fun onBind(data: Any) {
            bind(data as MarketplaceDataFilterItem)
        }

        fun bind(data: MarketplaceDataFilterItem) {

            super.onBind(data)

            binding.apply {
                chipLabelModel = FilterFormatter(context, data.filterType)
                chip.setOnCloseIconClickListener { view: View ->
                    onCloseListener?.invoke(data)
                }
            }
        }
    }
}
