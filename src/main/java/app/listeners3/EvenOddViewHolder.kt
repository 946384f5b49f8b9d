package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding.PanelView
import app.draw3.DrawnNumbersRatioItem
import app.lottery.widgets.ProgressBarStyler
import app.results.di.StringRes

class EvenOddViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as PanelView) {
    override fun bind(obj: Any) {
        bindStats(obj as DrawnNumbersRatioItem)
    }

    fun bindStats(item: DrawnNumbersRatioItem) {
        super.bind(item)
        with(binding as PanelView) {
            // Stops binding when the binding holds no data.
            getData() ?: return

            textTitleEven.text = context.getString(StringRes.lang8, item.draw.evenOddRatio.first)
            textTitleOdd.text = context.getString(StringRes.lang12, item.draw.evenOddRatio.second)
            // Progress is the even count out of the total. For example, 3 even and 2 odd fills 3
            // of 5.
            ProgressBarStyler.updateProgress(
                progressEvenOdd,
                item.draw.evenOddRatio.first,
                item.draw.evenOddRatio.first + item.draw.evenOddRatio.second,
                textTitleEven,
                textTitleOdd
            )

            // For low/high, the pair's second value is low and its first is high, the reverse of
            // the even/odd order.
            textTitleLow.text = context.getString(StringRes.lang11, item.draw.lowHighRatio.second)
            textTitleHigh.text = context.getString(StringRes.lang9, item.draw.lowHighRatio.first)
            ProgressBarStyler.updateProgress(
                progressLowHigh,
                item.draw.lowHighRatio.second,
                item.draw.lowHighRatio.second + item.draw.lowHighRatio.first,
                textTitleLow,
                textTitleHigh
            )
        }
    }
}
