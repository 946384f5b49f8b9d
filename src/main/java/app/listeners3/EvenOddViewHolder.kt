/*
 * Binds the even/odd and low/high statistics of a draw. Each pair fills two labels and drives a
 * progress bar through ProgressBarStyler.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.draw3.DrawnNumbersRatioItem
import app.lottery.widgets.ProgressBarStyler
import app.results.di.BR
import app.results.di.StringRes
import databinding.ItemDrawnNumbersRatioBinding

class EvenOddViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as ItemDrawnNumbersRatioBinding) {
    override val layoutRes = BR.viewModel

    override fun bind(obj: Any) {
        bindStats(obj as DrawnNumbersRatioItem)
    }

    fun bindStats(item: DrawnNumbersRatioItem) {
        super.bind(item)
        with(binding as ItemDrawnNumbersRatioBinding) {
            // When the binding's data variable is unset, the labels and bars are left untouched.
            data ?: return

            textTitleEven.text = context.getString(StringRes.lang8, item.rychla6Draw.evenOdd.first)
            textTitleOdd.text = context.getString(StringRes.lang12, item.rychla6Draw.evenOdd.second)
            // The bar shows the first (even) count against the pair's sum, so an evenOdd of (4, 2)
            // gives progress 4 out of a total of 6.
            ProgressBarStyler.updateProgress(
                progressEvenOdd,
                item.rychla6Draw.evenOdd.first,
                item.rychla6Draw.evenOdd.first + item.rychla6Draw.evenOdd.second,
                textTitleEven,
                textTitleOdd
            )

            textTitleLow.text = context.getString(StringRes.lang11, item.rychla6Draw.smallHigh.second)
            textTitleHigh.text = context.getString(StringRes.lang9, item.rychla6Draw.smallHigh.first)
            // Here the order is reversed: the second value (low) is the progress and the first
            // (high) completes the total. A smallHigh of (4, 2) therefore gives 2 out of 6.
            ProgressBarStyler.updateProgress(
                progressLowHigh,
                item.rychla6Draw.smallHigh.second,
                item.rychla6Draw.smallHigh.second + item.rychla6Draw.smallHigh.first,
                textTitleLow,
                textTitleHigh
            )
        }
    }
}
