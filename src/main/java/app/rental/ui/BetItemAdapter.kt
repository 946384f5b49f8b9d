/*
 * Shows bet amount rows and a banner in one list, picking a view holder by each item's view type.
 * Items are compared through their own isSameItem and isSameContent. Each holder sends clicks to
 * the listener: a bet row reports its amount, and the banner reports only that it was tapped.
 */
package app.rental.ui

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.observable2.BetAmount
import app.di4.DrawableRes
import app.res2.StringIds
import app.di4.ViewTypes
import app.ids.Colors
import app.ui.binding3.DialogBaseBinding
import app.ui.binding3.MiniRentaBinding

class BetItemAdapter(private val listener: ResultListener) : ItemAdapter<Orderable>(ViewTypes.itemTorlaLinBet, BetItemDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item itself, so any new item type needs a number that
        // onCreateViewHolder handles.
        return (getItem(position) as Orderable).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // 1 is TorlaLinBetItem and 2 is MiniRentaBanner; any other view type throws instead of
        // showing a blank row.
        return when (viewType) {
            1 -> TorlaLinViewHolder(inflateBinding(parent, ViewTypes.itemTorlaLinBet) as DialogBaseBinding)
            2 -> MiniRentaViewHolder(inflateBinding(parent, ViewTypes.itemMiniRentaBanner) as MiniRentaBinding)
            else -> throw IllegalStateException("Unsupported viewType: $viewType")
        }
    }

    /**
     * Both checks are handed to the new item. For example, two TorlaLinBetItem rows holding MIN
     * count as the same item, while MiniRentaBanner matches only itself.
     */
    private object BetItemDiffCallback : DiffUtil.ItemCallback<Orderable>() {

        override fun areItemsTheSame(oldItem: Orderable, newItem: Orderable): Boolean {
            return newItem.isSameItem(oldItem)
        }

        override fun areContentsTheSame(oldItem: Orderable, newItem: Orderable): Boolean {
            return newItem.isSameContent(oldItem)
        }
    }

    private inner class TorlaLinViewHolder(viewBinding: DialogBaseBinding) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            // This cast holds only because view type 1 is reported by TorlaLinBetItem alone.
            bindTorlaLin(item as TorlaLinBetItem)
        }

        fun bindTorlaLin(bean: TorlaLinBetItem) {
            super.bind(bean)

            with(binding as DialogBaseBinding) {
                // The when has no else branch, so it covers every BetAmount value, and each value
                // gets exactly one UiModel.
                val ui = when (bean.betAmount) {
                    BetAmount.MIN -> UiModel(
                        DrawableRes.bgTorlaLinMin,
                        StringIds.torlaLinMinSubtitle,
                        Colors.torlaLinMinButton,
                        Colors.torlaLinMinButtonText
                    )
                    BetAmount.MAX -> UiModel(
                        DrawableRes.bgTorlaLinMax,
                        StringIds.torlaLinMaxSubtitle,
                        Colors.torlaLinMaxButton,
                        Colors.torlaLinMaxButtonText
                    )
                }

                layout.background = ContextCompat.getDrawable(context, ui.background)
                subtitle.setText(ui.text)
                button.run {
                    setBackgroundColor(ContextCompat.getColor(context, ui.buttonBackground))
                    setTextColor(ContextCompat.getColor(context, ui.buttonText))
                    // Each bind replaces the row's previous listener, so a recycled row reports
                    // the amount of the item it now shows.
                    setOnClickListener {
                        listener.onBetAmountSelected(bean.betAmount)
                    }
                }
            }
        }

    }

    private inner class MiniRentaViewHolder(viewBinding: MiniRentaBinding) : BindingViewHolder(viewBinding) {

        /**
         * Like the bet row, this cast relies on view type 2 being reported only by
         * MiniRentaBanner.
         */
        override fun bind(item: Any) = bindMiniRenta(item as MiniRentaBanner)

        fun bindMiniRenta(bean: MiniRentaBanner) {
            super.bind(bean)

            (binding as MiniRentaBinding).banner.setOnClickListener {
                listener.onMiniRentaClicked()
            }
        }

    }

    /** A bet amount row's look: its background, subtitle and button colours. */
    private data class UiModel(val background: Int, val text: Int, val buttonBackground: Int, val buttonText: Int)
}
