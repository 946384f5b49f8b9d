/*
 * Shows the first drawn number inside a localized HTML string.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding.ItemLotteryResultBase
import app.defaults.fromHtmlText
import app.draw3.DrawnNumbersWithTitleItem
import app.results.di.BR
import app.results.di.StringRes

class FirstNumberViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as ItemLotteryResultBase) {
    override val layoutRes = BR.viewModel

    override fun bind(obj: Any) {
        bindFirstNumber(obj as DrawnNumbersWithTitleItem)
    }

    fun bindFirstNumber(item: DrawnNumbersWithTitleItem) {
        // An empty number list or a null value inserts an empty string. The formatted string is
        // then parsed as HTML, so markup in the resource is rendered.
        super.bind(item)
        (binding as ItemLotteryResultBase).textView.text =
            context.getString(
                StringRes.lang21,
                item.numbers.firstOrNull()?.value?.toString().orEmpty()
            )
                .fromHtmlText()
    }
}
