/*
 * Shows each ControlState as a single button labelled from that state. All rows report the control
 * view type, which BottomSpacingDecoration checks to decide whether the row above gets bottom
 * spacing.
 */
package app.lottery.ui2

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.di4.ViewTypes
import app.lottery.guide.ControlState
import app.ui.binding3.ControlBinding
import lottery.text.LotteryControlLabel

class ControlAdapter : ItemAdapter<ControlState>(ViewTypes.itemLotteryControl, ControlDiffCallback) {
    inner class ControlViewHolder(itemLotteryControlBinding: ControlBinding) :
        BindingViewHolder(itemLotteryControlBinding) {
        override fun bindItem(data: Any?) {
            bindControl(data as ControlState)
        }

        fun bindControl(data: ControlState) {
            // Runs the base bind first, then sets the button's text and content description to the
            // same label so the spoken and visible text match.
            super.bindItem(data)
            val binding = binding as ControlBinding
            val text = LotteryControlLabel(data).label(context)
            binding.controlButton.apply { this.text = text; contentDescription = text }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder {
        val binding = inflateBinding(parent)

        return ControlViewHolder(binding as ControlBinding)
    }

    override fun getItemViewType(position: Int): Int = ViewTypes.itemLotteryControl
}
