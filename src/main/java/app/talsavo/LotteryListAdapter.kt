package app.talsavo

import android.view.ViewGroup
import app.navigation3.R
import app.binding.LotteryItemBinding
import adapter.BindingViewHolder
import adapter.ItemAdapter

class LotteryListAdapter : ItemAdapter(R.layout.item_talsavo_lottery, LotteryClick) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // This cast throws ClassCastException if the layout passed to the superclass doesn't
        // produce a LotteryItemBinding.
        val binding = inflateBinding(parent) as LotteryItemBinding
        return LotteryViewHolder(binding)
    }

    inner class LotteryViewHolder(binding: LotteryItemBinding) : BindingViewHolder(binding)
}
