package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding.NumberDiffCallbacks
import app.defaults.fromHtmlText
import app.draw3.DrawnNumbersWithTitleItem
import app.results.di.StringRes

class FirstNumberViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as NumberDiffCallbacks) {
    override fun bind(obj: Any) {
        bindFirstNumber(obj as DrawnNumbersWithTitleItem)
    }

    /**
     * Only the first number is shown. An empty list passes an empty string, and the result is
     * parsed as HTML.
     */
    fun bindFirstNumber(item: DrawnNumbersWithTitleItem) {
        super.bind(item)
        (binding as NumberDiffCallbacks).textTitle.text =
            context.getString(
                StringRes.lang21,
                item.numbers.firstOrNull()?.number?.toString().orEmpty()
            )
                .fromHtmlText()
    }
}
