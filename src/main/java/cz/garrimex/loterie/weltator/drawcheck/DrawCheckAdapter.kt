package cz.garrimex.loterie.weltator.drawcheck

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding.layout.ItemDrawCheckBetBinding
import app.defaults.format
import app.defaults.toDecimal
import app.drawcheck.BetDrawResultItem
import app.drawcheck.WinAmountText
import app.lottery.LayoutIds
import app.lottery.StringIds
import app.lottery.setupGrid

/**
 * Rows are compared with BetDrawResultDiffCallback, and one click listener is shared by every row.
 */
class DrawCheckAdapter(
    private val clickListener: OnBetClickListener
) : ItemAdapter<BetDrawResultItem, DrawCheckAdapter.DrawCheckViewHolder>(
    layoutResId = LayoutIds.item_draw_check_bet,
    diffItemCallback = BetDrawResultDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawCheckViewHolder {
        return DrawCheckViewHolder(inflateBinding(parent))
    }

    inner class DrawCheckViewHolder(
        binding: ItemDrawCheckBetBinding
    ) : BindingViewHolder<BetDrawResultItem, ItemDrawCheckBetBinding>(binding) {

        /**
         * The listener is set once per holder, not on each bind. It reads the model bound at click
         * time.
         */
        init {
            binding.textViewBetAgain.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // A tap before any model is bound does nothing, because binding.model is still null.
            binding.model?.let(clickListener::onBetClick)
        }

        override fun bind(model: BetDrawResultItem) = binding.run {
            super.bind(model)
            val winAmountText = WinAmountText(model.winAmount, context)
            textViewBetAgain.isVisible = model.showBetAgain
            thirdText.text = context.getString(StringIds.draw_check_duration, model.duration)
            fourthText.text = context.getString(StringIds.draw_check_price, model.price.toDecimal().format(context))
            // The current typeface is kept, and only its style changes to winVisibility.
            fifthText.setTypeface(fifthText.typeface, winAmountText.winVisibility)
            // Only the start drawable is set. The zeros clear the other three sides.
            fifthText.setCompoundDrawablesRelativeWithIntrinsicBounds(winAmountText.winIconRes, 0, 0, 0)
            fifthText.text = winAmountText.winText
            recyclerViewNumbers.setupGrid(context).submitList(model.numbers)
        }
    }

    fun interface OnBetClickListener {

        fun onBetClick(bet: BetDrawResultItem)
    }
}
