/*
 * Shows a draw id inside a localized string, with digits grouped in threes and separated by
 * spaces.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.draw3.DrawIdTitleItem
import app.locale.CzechLocaleZone
import app.results.di.BR
import app.results.di.StringRes
import databinding.ItemDrawIdTitleBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class AmountViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as ItemDrawIdTitleBinding) {
    override val layoutRes = BR.viewModel


    /**
     * The pattern groups digits by three and uses a plain space as the separator, so 1234567
     * renders as "1 234 567". The formatter is built once per holder and reused across binds.
     */
    private val amountFormat =
        DecimalFormat("###,###,###", DecimalFormatSymbols(CzechLocaleZone.locale).apply {
            groupingSeparator = ' '
        })

    override fun bind(obj: Any) {
        bindAmount(obj as DrawIdTitleItem)
    }

    fun bindAmount(item: DrawIdTitleItem) {
        super.bind(item)
        (binding as ItemDrawIdTitleBinding).textDrawId.text =
            context.getString(StringRes.lang10, amountFormat.format(item.drawId))
    }

}
