/*
 * Renders the how-to-play screen as a list of Span items in five layouts. Each item's integer
 * viewType is mapped to a layout id, that id serves as the view type, and onCreateViewHolder picks
 * a holder by it. Step, amount, tab and button rows get inner holders that cast the binding to
 * their own type, while the prize title uses the base holder alone.
 */
package app.lottery.ui3

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import com.google.android.material.button.MaterialButton
import adapter.BindingViewHolder
import adapter.ItemAdapter
import app.databinding3.ButtonBinding
import app.databinding3.ImageTextBinding
import app.databinding3.TextBinding
import app.databinding3.ThreeTextBinding
import app.defaults.fromHtmlText
import items.Alignment
import items.GamePlansItem
import items.HowToGetPrizeExpandedItem
import items.HowToGetPrizeTabItem
import items.Span
import items.StepItem
import lottery.labels.IndexedStringArray
import lottery.labels.Label
import lottery.labels.TicketLabelFactory
import lottery.tagdrawables.LotteryTagDrawables
import app.res2.R as CommonR
import app.theme3.tagColor

class HowToPlayAdapter : ItemAdapter<Span>(R.layout.item_how_to_play_step, HowToPlayDiffCallback) {

    /**
     * Values 0 to 4 map to the five layouts, and any other value throws IllegalStateException from
     * error. A new Span type therefore needs a branch here and one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when ((getItem(position) as Span).viewType) {
        0 -> R.layout.item_how_to_play_step
        1 -> R.layout.item_how_to_play_game_plans
        2 -> R.layout.item_how_to_play_prize_title
        3 -> R.layout.item_how_to_play_prize_tab
        4 -> R.layout.item_how_to_play_prize_expanded
        else -> error("Unsupported viewType: ${(getItem(position) as Span).viewType}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
        R.layout.item_how_to_play_step -> RuleViewHolder(inflateBinding(parent, viewType) as ThreeTextBinding)
        R.layout.item_how_to_play_game_plans -> ButtonViewHolder(inflateBinding(parent, viewType) as ButtonBinding)
        // The prize title needs nothing beyond the base class bind, so it uses no subclass.
        R.layout.item_how_to_play_prize_title -> BindingViewHolder(inflateBinding(parent, viewType))
        R.layout.item_how_to_play_prize_tab -> ArrowViewHolder(inflateBinding(parent, viewType) as ImageTextBinding)
        R.layout.item_how_to_play_prize_expanded -> AmountViewHolder(inflateBinding(parent, viewType) as TextBinding)
        else -> error("Unsupported viewType: $viewType")
    }

    private inner class RuleViewHolder(container: ThreeTextBinding) : BindingViewHolder(container) {

        /**
         * TOP and BOTTOM get drawables made for the two ends of the step sequence. MIDDLE uses a
         * color resource, which ContextCompat.getDrawable turns into a plain color fill.
         */
        private val StepItem.backgroundRes: Int
            get() = when (itemAppearance) {
                Alignment.TOP -> R.drawable.bg_how_to_play_step_top
                Alignment.BOTTOM -> R.drawable.bg_how_to_play_step_bottom
                Alignment.MIDDLE -> CommonR.color.step_middle_background
            }

        /**
         * The outer edge of the first and last steps gets edge padding. For example, TOP gives
         * padding_edge above and padding_regular below, and MIDDLE gives regular padding on both
         * sides. toInt truncates the float dimension.
         */
        private val StepItem.topPadding: Int
            get() {
                val padding = when (itemAppearance) {
                    Alignment.TOP -> CommonR.dimen.padding_edge
                    else -> CommonR.dimen.padding_regular
                }
                return context.resources.getDimension(padding).toInt()
            }

        private val StepItem.bottomPadding: Int
            get() {
                val padding = when (itemAppearance) {
                    Alignment.BOTTOM -> CommonR.dimen.padding_edge
                    else -> CommonR.dimen.padding_regular
                }
                return context.resources.getDimension(padding).toInt()
            }

        override fun bind(item: Any) {
            bindRule(item as StepItem)
        }

        fun bindRule(item: StepItem) {
            super.bind(item)

            // The lottery color tints the subtitle background, so all steps of a game share its
            // color.
            val lotteryColor: Int = LotteryTagDrawables.getTagTextColor(context, item.lotteryTag)
            val backgroundResId = item.backgroundRes
            val topPadding = item.topPadding
            val bottomPadding = item.bottomPadding
            // The factory's label supplies both texts, but only the title is parsed as HTML.
            val label: Label = TicketLabelFactory.createLabel(item)

            with(binding as ThreeTextBinding) {
                subtitleView.backgroundTintList = ColorStateList.valueOf(lotteryColor)
                valueView.text = label.getSubtitle(context)
                titleView.text = label.getTitle(context).fromHtmlText()
                rootLayout.background = ContextCompat.getDrawable(context, backgroundResId)
                // updatePadding leaves the left and right padding untouched.
                rootLayout.updatePadding(top = topPadding, bottom = bottomPadding)
            }
        }
    }

    private inner class AmountViewHolder(container: TextBinding) : BindingViewHolder(container) {

        override fun bind(item: Any) {
            bindAmount(item as HowToGetPrizeExpandedItem)
        }

        fun bindAmount(item: HowToGetPrizeExpandedItem) {
            super.bind(item)

            // The item index picks which entry of the indexed string array this row shows, and
            // that entry is parsed as HTML.
            val label: IndexedStringArray = IndexedStringArray(item.index)

            with(binding as TextBinding) {
                textView.text = label.getSubtitle(context).fromHtmlText()
            }
        }
    }

    private inner class ArrowViewHolder(container: ImageTextBinding) : BindingViewHolder(container) {

        override fun bind(item: Any) = bindArrow(item as HowToGetPrizeTabItem)

        fun bindArrow(item: HowToGetPrizeTabItem) {
            super.bind(item)

            val label: IndexedStringArray = IndexedStringArray(item.index)

            with(binding as ImageTextBinding) {
                // The arrow sits at 0 degrees when the tab is expanded and turns to 180 when it is
                // collapsed.
                imageView.rotation = if (item.isExpanded) 0f else 180f
                captionView.text = label.getTitle(context).fromHtmlText()
            }
        }
    }

    private inner class ButtonViewHolder(container: ButtonBinding) : BindingViewHolder(container) {

        override fun bind(item: Any) {
            bindButton(item as GamePlansItem)
        }

        fun bindButton(item: GamePlansItem) {
            super.bind(item)
            with(binding as ButtonBinding) {
                // The cast makes strokeColor reachable, and the stroke and the text take the same
                // lottery tag color.
                val button = button as MaterialButton
                val color: Int = item.lotteryTag.tagColor(button.context)
                button.strokeColor = ColorStateList.valueOf(color)
                button.setTextColor(color)
            }
        }
    }
}
