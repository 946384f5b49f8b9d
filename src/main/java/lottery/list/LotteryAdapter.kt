package lottery.list

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import app.databinding.ItemIconBase
import app.databinding.ItemLotteryTagBase
import app.databinding.ItemStatusBinding
import app.lottery.widgets.LotteryTagResources
import app.res2.StringIds
import app.res2.ThemeIds
import app.results.di.DrawableRes
import app.results.di.LayoutRes
import app.draw3.ColoredNumber
import cz.garrimex.loterie.lottery.LotteryTag
import androidx.core.content.ContextCompat

class LotteryAdapter(lotteryTag: LotteryTag) :
    ItemAdapter(LayoutRes.itemStatus, LotteryDiffCallback) {
    override fun getItemViewType(position: Int): Int {
        // The item's value is the view type, and onCreateViewHolder accepts only 0, 1 and 2; any
        // other value throws.
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            0 -> StatusViewHolder(parent.inflateBinding<ItemStatusBinding>())
            1 -> PlainViewHolder(
                parent.inflateBinding<ItemLotteryTagBase>(
                    LayoutRes.itemLotteryTag
                )
            )
            2 -> FooterViewHolder(parent.inflateBinding<ItemIconBase>(LayoutRes.itemIcon))
            else -> throw IllegalStateException("Unknown viewtype: $viewType")
        }
    }

    /**
     * Resolved once from the tag given at construction and used as the text colour of coloured
     * numbers that are not guessed.
     */
    private val lotteryTagColor: Int = LotteryTagResources.getGameIcon(lotteryTag)

    private inner class StatusViewHolder(binding: ItemStatusBinding) :
        BindingViewHolder<ItemStatusBinding>(binding) {
        override fun bind(data: Any) {
            bindData(data as ColoredNumber)
        }

        fun bindData(data: ColoredNumber) {
            // Runs first, so the styling below is the last thing applied to statusText.
            super.bind(data)
            val style: Int =
                if (data.isColored()) ThemeIds.coloredNumberAppearance else ThemeIds.numberAppearance
            // A guess outranks colouring for text colour and background, while the text style
            // depends only on isColored.
            val textColor: Int =
                if (data.isGuessed()) StringIds.guessedNumberText else if (data.isColored()) lotteryTagColor else StringIds.numberText
            val background: Int =
                if (data.isGuessed()) DrawableRes.guessedNumberBackground else DrawableRes.numberBackground
            with(binding.statusText) {
                // A text appearance can carry its own colour, so setTextColor must come after it
                // for the chosen colour to win.
                TextViewCompat.setTextAppearance(this, style)
                this.background = ContextCompat.getDrawable(context, background);
                setTextColor(ContextCompat.getColor(context, textColor));
            }
        }
    }

    private inner class PlainViewHolder(binding: ItemLotteryTagBase) :
        BindingViewHolder<ItemLotteryTagBase>(binding)

    private inner class FooterViewHolder(binding: ItemIconBase) :
        BindingViewHolder<ItemIconBase>(binding)
}
