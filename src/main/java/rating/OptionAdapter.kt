/*
 * Shows rating options in a RecyclerView, each as one text view whose text style and background
 * colour switch on whether the item is positive. The holder is built from the option layout cast
 * to SingleTextBindingBase, and bindData relies on that when it casts this.binding back.
 */
package rating

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.form.SingleTextBindingBase
import app.res2.StringIds
import app.res2.ThemeIds

class OptionAdapter : ItemAdapter<RatingItem>(RatingLayouts.option, RatingClickHandler.default) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OptionViewHolder(inflateBinding(parent, RatingLayouts.option) as SingleTextBindingBase)

    inner class OptionViewHolder(binding: SingleTextBindingBase) :
        BindingViewHolder(binding) {
        override fun bind(item: Any) {
            // Items are cast to RatingItem, so any other item type throws ClassCastException.
            bindData(item as RatingItem)
        }

        fun bindData(item: RatingItem) {
            super.bind(item)

            val binding = this.binding as SingleTextBindingBase
            val context = binding.textView.context
            // Style and colour are both set on every bind, in both branches, so a recycled view
            // never keeps the previous item's look.
            TextViewCompat.setTextAppearance(
                binding.textView,
                if (item.positive) ThemeIds.positiveStyle else ThemeIds.defaultStyle
            )
            binding.textView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (item.positive) StringIds.positiveBackground else StringIds.defaultBackground
                )
            )
        }
    }
}
