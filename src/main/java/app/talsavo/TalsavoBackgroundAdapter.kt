/*
 * Shows BetConfiguration items with the item_talsavo_background layout. Each holder first runs the
 * base binding and then loads the logo for the item's lotteryTag into the background image view.
 */
package app.talsavo

import android.view.ViewGroup
import app.navigation3.R
import binding.LotteryTagIconBinder
import app.binding.TalsavoBackgroundBinding
import adapter.BindingViewHolder
import adapter.ItemAdapter
import app.bet2.BetConfiguration

class TalsavoBackgroundAdapter : ItemAdapter<BetConfiguration>(R.layout.item_talsavo_background, TalsavoBackgroundCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = inflateBinding(parent) as TalsavoBackgroundBinding
        return TalsavoBackgroundViewHolder(binding)
    }

    inner class TalsavoBackgroundViewHolder(binding: TalsavoBackgroundBinding) : BindingViewHolder(binding) {

        override fun bind(item: Any) {
            // This cast throws ClassCastException for any item that is not a BetConfiguration.
            val betConfiguration = item as BetConfiguration
            bindData(betConfiguration)
        }

        fun bindData(betConfiguration: BetConfiguration) {
            // This calls the base holder's bind, not the override above, so it does not loop back
            // into bind.
            super.bind(betConfiguration)
            LotteryTagIconBinder(betConfiguration.lotteryTag)
                .loadLogo((binding as TalsavoBackgroundBinding).imageTalsavoLotteryBackground)
        }
    }
}
