/*
 * Renders a list of bet draw results, one row per bet. Each row shows a bet-again control if the
 * item allows it, plus the duration, the formatted price, the win amount with its icon and text
 * style, and a grid of the bet's numbers. Tapping the bet-again control passes the row's current
 * model to the listener given to the adapter. Rows are compared with BetDrawResultDiffCallback
 * when a new list is submitted.
 */
package cz.garrimex.loterie.weltator.drawcheck

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.layout.CountListBindingBase
import app.defaults.format
import app.defaults.toDecimal
import app.drawcheck.BetDrawResultItem
import app.drawcheck.WinAmountText
import app.lottery.LayoutIds
import app.lottery.StringIds
import app.lottery.setupGrid

class DrawCheckAdapter(
    private val clickListener: OnBetClickListener
) : ItemAdapter<BetDrawResultItem>(
    LayoutIds.item_vsechno_nebo_nic_bet_draw_check,
    BetDrawResultDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawCheckViewHolder {
        // The cast assumes the row layout inflates to CountListBindingBase. Any other binding type
        // throws here.
        return DrawCheckViewHolder(inflateBinding(parent) as CountListBindingBase)
    }

    inner class DrawCheckViewHolder(
        binding: CountListBindingBase
    ) : BindingViewHolder(binding) {

        init {
            // The listener is attached once per holder. The model is read when the click happens,
            // so a recycled holder reports the item it is bound to at that moment.
            binding.secondText.setOnClickListener(::onItemClick)
        }

        /**
         * Nothing is reported if the binding has no model yet.
         */
        private fun onItemClick(view: View) {
            (binding as CountListBindingBase).model?.let(clickListener::onBetClick)
        }

        override fun bind(item: Any) = (binding as CountListBindingBase).run {
            val model = item as BetDrawResultItem
            super.bind(model)
            val winAmountText = WinAmountText(model.winAmount, context)
            secondText.isVisible = model.showBetAgain
            thirdText.text = context.getString(StringIds.draw_check_duration, model.duration)
            // The price is converted to a decimal before it is formatted for display.
            fourthText.text = context.getString(StringIds.draw_check_price, model.price.toDecimal().format(context))
            // WinAmountText supplies the typeface style, the start icon and the text, so the row
            // only applies them.
            fifthText.setTypeface(fifthText.typeface, winAmountText.winVisibility)
            fifthText.setCompoundDrawablesRelativeWithIntrinsicBounds(winAmountText.winIconRes, 0, 0, 0)
            fifthText.text = winAmountText.winText
            recyclerView.setupGrid(context).submitList(model.numbers)
        }
    }

    /**
     * As a fun interface it can be built from a method reference, as VNNDrawCheckDialog does with
     * OnBetClickListener(::onBetSelected).
     */
    fun interface OnBetClickListener {

        fun onBetClick(bet: BetDrawResultItem)
    }
}
