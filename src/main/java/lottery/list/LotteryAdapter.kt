/*
 * Renders a list of Selectable items in three row kinds, chosen by each item's own viewType: 0 is
 * a number cell, 1 a lottery tag row and 2 an icon footer. Only the number cell has custom
 * binding. After the data-binding pass it restyles its text view from the item's colored and
 * guessed flags, using a color looked up once per adapter from the LotteryTag given at
 * construction.
 */
package lottery.list

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import app.databinding.ItemIconBase
import app.databinding.ItemLotteryTagBase
import app.lottery.widgets.LotteryTagResources
import app.res2.StringIds
import app.res2.ThemeIds
import app.results.di.DrawableRes
import app.results.di.LayoutRes
import app.draw3.ColoredNumber
import app.draw3.Selectable
import app.results.di.BR
import databinding.ItemColoredNumberBinding
import cz.garrimex.loterie.lottery.LotteryTag
import androidx.core.content.ContextCompat

class LotteryAdapter(lotteryTag: LotteryTag) :
    ItemAdapter<Selectable>(LayoutRes.itemStatus, LotteryDiffCallback) {
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            // Type 0 calls inflateBinding with no layout id, unlike types 1 and 2. Any view type
            // outside 0 to 2 fails at once with IllegalStateException.
            0 -> StatusViewHolder(inflateBinding(parent) as ItemColoredNumberBinding)
            1 -> PlainViewHolder(
                inflateBinding(
                    parent, LayoutRes.itemLotteryTag
                ) as ItemLotteryTagBase
            )
            2 -> FooterViewHolder(inflateBinding(parent, LayoutRes.itemIcon) as ItemIconBase)
            else -> throw IllegalStateException("Unknown viewtype: $viewType")
        }
    }

    /**
     * This is initialized during construction, so it is set before any row is bound even though it
     * is declared after onCreateViewHolder.
     */
    private val lotteryTagColor: Int = LotteryTagResources.getGameIcon(lotteryTag)

    private inner class StatusViewHolder(binding: ItemColoredNumberBinding) :
        BindingViewHolder(binding) {
        override val layoutRes = BR.viewModel

        // Only view type 0 creates this holder, so its items must be ColoredNumber; any other type
        // throws ClassCastException here.
        override fun bind(data: Any) {
            bindData(data as ColoredNumber)
        }

        fun bindData(data: ColoredNumber) {
            super.bind(data)
            val style: Int =
                if (data.colored) ThemeIds.coloredNumberAppearance else ThemeIds.numberAppearance
            // guessed outranks colored. With guessed=true and colored=true, the row gets the
            // coloredNumberAppearance style but the guessedNumberText color and
            // guessedNumberBackground.
            val textColor: Int =
                if (data.guessed) StringIds.guessedNumberText else if (data.colored) lotteryTagColor else StringIds.numberText
            val background: Int =
                if (data.guessed) DrawableRes.guessedNumberBackground else DrawableRes.numberBackground
            with((binding as ItemColoredNumberBinding).statusText) {
                TextViewCompat.setTextAppearance(this, style)
                this.background = ContextCompat.getDrawable(context, background);
                // This is set after setTextAppearance because an appearance that defines a text
                // color would otherwise replace the color chosen above.
                setTextColor(ContextCompat.getColor(context, textColor));
            }
        }
    }

    private inner class PlainViewHolder(binding: ItemLotteryTagBase) :
        BindingViewHolder(binding) {
        override val layoutRes = BR.viewModel
    }

    private inner class FooterViewHolder(binding: ItemIconBase) :
        BindingViewHolder(binding) {
        override val layoutRes = BR.viewModel
    }
}
