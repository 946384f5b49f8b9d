/*
 * Binds the cells of a results table in a RecyclerView, styling each cell's text from its
 * ResultValue. The view holder derives weight, gravity and colour from the value. A null cell gets
 * normal text, start-aligned and vertically centred, in the primary text colour. Diffing uses
 * plain equality on the cell values.
 */
package app.results

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.Gravity
import android.view.ViewGroup
import adapter.BaseViewHolder
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.betting.selection.ResultValue
import app.databinding.TitleBindingBase
import app.results.di.LayoutRes
import cz.garrimex.loterie.R as DesignR
import cz.garrimex.loterie.R as LotteryR

class ResultAdapter : ItemAdapter<Any?>(LayoutRes.item_table_value, ResultValueDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultViewHolder(
        inflateBinding(parent)
    )

    // A row's cells may be null (an empty first cell): they are bound through the holder's nullable bind.
    override fun bindViewHolder(holder: BaseViewHolder<Any?>, position: Int) =
        (holder as ResultViewHolder).bindItem(getItem(position))

    inner class ResultViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding) {

        override fun bindItem(data: Any?) {
            super.bindItem(data)
            val r = data as ResultValue?

            val textAppearance = if (r?.textStyle== ResultValue.TextStyle.BOLD) DesignR.style.TextAppearance_Bold else DesignR.style.TextAppearance_Normal

            // CENTER centres both ways. END, any other value or a null cell keep vertical centring
            // with horizontal end or start alignment.
            val textGravity = when (r?.textGravity) {
                ResultValue.TextGravity.CENTER -> Gravity.CENTER
                ResultValue.TextGravity.END -> Gravity.END or Gravity.CENTER_VERTICAL
                else -> Gravity.START or Gravity.CENTER_VERTICAL
            }

            // Only S10_GREEN gets its own colour; every other value and null use text_primary.
            val textColor = if (r?.textColor == ResultValue.TextColor.S10_GREEN) {
                LotteryR.color.s10_green
            } else {
                DesignR.color.text_primary
            }

            // The item layout's binding must be a TitleBindingBase; any other binding throws
            // ClassCastException here.
            with(binding as TitleBindingBase) {
                TextViewCompat.setTextAppearance(textView, textAppearance)
                textView.gravity = textGravity
                textView.setTextColor(ContextCompat.getColor(context, textColor))
            }

        }

    }

}

/** Cells are plain values: the same value is the same cell. */
private object ResultValueDiffCallback : DiffUtil.ItemCallback<Any?>() {
    /**
     * Because identity is equality, an edited cell counts as a removal plus an insertion rather
     * than a change in place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
