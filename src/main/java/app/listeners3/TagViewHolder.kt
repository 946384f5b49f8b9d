/*
 * Styles a section title label. The text and appearance come from TextItemLabel, the color comes
 * from the lottery tag, and an optional background comes with padding matched to it.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import app.databinding.TextBindingBase
import app.draw3.DrawSectionTitleItem
import app.results.di.BR
import app.res2.DimenIds
import app.theme3.tagColor

class TagViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as TextBindingBase) {
    override val layoutRes = BR.viewModel


    override fun bind(obj: Any) {
        bindTag(obj as DrawSectionTitleItem)
    }

    fun bindTag(item: DrawSectionTitleItem) {
        super.bind(item)

        val result = TextItemLabel(item)
        val labelTextView = (binding as TextBindingBase).textView
        val backgroundResource = item.titleBackground
        // Items with a background get dimen5 horizontal padding and others get dimen12; top and
        // bottom padding stay as they are.
        val textPaddingRes = if (backgroundResource != null) DimenIds.dimen5 else DimenIds.dimen12
        val textPadding = context.resources.getDimensionPixelSize(textPaddingRes)

        // The text appearance is applied before setTextColor because it can set a color of its
        // own, which would otherwise override the tag color.
        TextViewCompat.setTextAppearance(labelTextView, result.textStyleRes)
        with(labelTextView) {
            text = result.getLabel(context)
            setTextColor(item.lotteryTag.tagColor(context))
            // A null titleBackground clears any background left from an earlier bind.
            background = backgroundResource?.let { ContextCompat.getDrawable(context, it) }
            setPadding(textPadding, paddingTop, textPadding, paddingBottom)
        }
    }
}
