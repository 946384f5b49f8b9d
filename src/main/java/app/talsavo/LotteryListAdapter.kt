/*
 * Shows TalsavoDescription items with the item_talsavo_lottery layout and passes LotteryClick to
 * ItemAdapter. Each view holder wraps the inflated binding, cast to LotteryItemBinding, and adds
 * no binding logic of its own.
 */
package app.talsavo

import android.view.ViewGroup
import app.navigation3.R
import app.binding.ItemTalsavoLotteryBinding as LotteryItemBinding
import adapter.BindingViewHolder
import adapter.ItemAdapter
import garmedor.TalsavoDescription

class LotteryListAdapter : ItemAdapter<TalsavoDescription>(R.layout.item_talsavo_lottery, LotteryClick) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = inflateBinding(parent) as LotteryItemBinding
        return LotteryViewHolder(binding)
    }

    inner class LotteryViewHolder(binding: LotteryItemBinding) : BindingViewHolder(binding)
}
