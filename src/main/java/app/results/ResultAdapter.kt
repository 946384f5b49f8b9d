package app.results

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.R
import app.betting.selection.ResultValue
import app.databinding.TitleBindingBase
import app.design.R as DesignR
import app.lottery.R as LotteryR

class ResultAdapter : ItemAdapter<ResultAdapter.ResultViewHolder, ResultValue>(R.layout.item_table_result, TypeAndShareRepository) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultViewHolder(
        inflateBinding(parent)
    )

    inner class ResultViewHolder(binding: TitleBindingBase) : BindingViewHolder<ResultValue>(binding) {

        override fun bind(r: ResultValue?) {
            super.bind(r)

            // A null item falls back to the regular style.
            val textAppearance = if (r?.textStyle== ResultValue.TextStyle.BOLD) DesignR.style.TextAppearance_Bold else DesignR.style.TextAppearance_Regular

            // START and END keep vertical centring; CENTER covers both axes. A null item or null
            // gravity aligns to the start.
            val textGravity = when (r?.textGravity) {
                ResultValue.TextGravity.CENTER -> Gravity.CENTER
                ResultValue.TextGravity.END -> Gravity.END or Gravity.CENTER_VERTICAL
                else -> Gravity.START or Gravity.CENTER_VERTICAL
            }

            // Only S10_GREEN gets its own colour; every other value uses text_primary.
            val textColor = if (r?.textColor == ResultValue.TextColor.S10_GREEN) {
                LotteryR.color.s10_green
            } else {
                DesignR.color.text_primary
            }

            with(binding as TitleBindingBase) {
                // The appearance is applied before the colour because a text appearance can carry
                // its own colour, which would otherwise override it.
                TextViewCompat.setTextAppearance(tvTitle, textAppearance)
                tvTitle.gravity = textGravity
                tvTitle.setTextColor(ContextCompat.getColor(context, textColor))
            }

        }

    }

}
