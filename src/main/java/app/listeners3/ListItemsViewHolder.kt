/*
 * Shows an item's figures as a comma-separated list inside a localized HTML string.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.defaults.fromHtmlText
import app.draw3.DrawFiguresWithTitleItem
import app.results.di.BR
import app.results.di.StringRes
import databinding.ItemDrawFiguresWithTitleBinding

class ListItemsViewHolder(
    binding: ViewDataBinding
) : BindingViewHolder(binding as ItemDrawFiguresWithTitleBinding) {
    override val layoutRes = BR.viewModel

    override fun bind(obj: Any) {
        bindItems(obj as DrawFiguresWithTitleItem)
    }

    fun bindItems(item: DrawFiguresWithTitleItem) {
        super.bind(item)
        // joinToString uses ", " as its default separator; an empty list falls back to the lang7
        // string.
        val figures = if (item.figures.isNotEmpty()) {
            item.figures.joinToString()
        } else {
            context.getString(StringRes.lang7)
        }
        with((binding as ItemDrawFiguresWithTitleBinding).textFigures) {
            // The label selects the view holder's context, because a plain context inside with
            // would resolve to the TextView's own.
            text = this@ListItemsViewHolder.context.getString(StringRes.lang17, figures).fromHtmlText()
        }
    }
}
