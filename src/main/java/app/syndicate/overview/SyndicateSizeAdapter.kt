/*
 * Shows syndicate size rows, each with a size label, a description, a shares subtitle and the
 * formatted price per share. Tapping a row passes the whole item to the inherited onClickListener,
 * while tapping its icon passes just the SyndicateSize to onSizeSelected. The checked and enabled
 * states come from the item and are not changed here.
 */
package app.syndicate.overview

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import app.defaults.format
import app.resources3.LayoutIds
import app.resources3.StyleIds
import app.syndicate3.SyndicateSizeItem
import app.ui.binding4.AbstractSizeSelectorBinding
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import syndicate7.SyndicateSizeLabel

internal class SyndicateSizeAdapter : ItemAdapter<SyndicateSizeItem>(LayoutIds.itemSyndicateSize, SizeDiffCallback) {

    /**
     * Invoked with a row's size when its icon is tapped; while it is null, icon taps do nothing.
     */
    var onSizeSelected: ((SyndicateSize) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = inflateBinding(parent) as AbstractSizeSelectorBinding
        return SizeViewHolder(binding)
    }

    inner class SizeViewHolder(binding: AbstractSizeSelectorBinding) : BindingViewHolder(binding) {

        override fun bind(item: Any) {
            return bindSize(item as SyndicateSizeItem)
        }

        private fun onItemClick(
                adapter: SyndicateSizeAdapter,
                item: SyndicateSizeItem,
                it: View
        ) {
            adapter.onClickListener?.invoke(item)
        }

        private fun onInfoClick(
                adapter: SyndicateSizeAdapter,
                item: SyndicateSizeItem,
                it: View
        ) {
            adapter.onSizeSelected?.invoke(item.syndicateSize)
        }

        fun bindSize(item: SyndicateSizeItem) {
            super.bind(item)
            val price = item.pricePerShare
            val formattedPrice = price.format(context)
            val label = SyndicateSizeLabel(item.syndicateSize, item.numberOfCombinations)
            with(binding as AbstractSizeSelectorBinding) {
                sizeRadio.apply {
                    setSize(item.syndicateSize.label)
                    setTitle(label.describe(context))
                    // totalShares both picks the plural form and fills the first placeholder, and
                    // the price fills the second; in English, for example, 1 share selects the
                    // singular form.
                    setSubtitle(context.resources.getQuantityString(StyleIds.sharesSubtitle, item.syndicateSize
                        .totalShares, item.syndicateSize.totalShares, formattedPrice))
                    setChecked(item.selected)
                    setEnabled(item.enabled)
                    // Listeners are set again on every bind, so a recycled view always reports the
                    // item it currently shows.
                    setOnClickListener { onItemClick(this@SyndicateSizeAdapter, item, it) }
                }
                iconView.setOnClickListener { onInfoClick(this@SyndicateSizeAdapter, item, it) }
            }
        }

    }

}
