/*
 * Shows a list of statistics rows of three kinds: heat-number strips, a ratios title and ratio
 * bars. Each row's own viewType picks its view holder, and diffing uses each item's own identity
 * and content checks. Every holder gets the adapter's isHot flag through its style object, and the
 * heat holder's inner list also gets lotteryTag. A ratio row binds in a fixed order: restore the
 * inflated constraints, build a weighted chain of three images, then once the views are measured,
 * release a side of the middle text if the texts overflow their images.
 */
package app.statistics2

import adapter.BindingViewHolder
import adapter.ItemAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding3.HeatNumbersBinding
import app.ui.binding3.RatiosBinding
import app.ui.binding3.RatiosTitleBinding
import app.ui.decoration.SpacingItemDecoration
import app.di4.ViewTypes
import app.results.di.DimenRes
import app.input.HeatLabelStyle
import app.input.PaddingStyle
import app.input.SegmentLayout
import app.draw3.ColoredNumber
import app.statistics2.StatisticsItem.Companion.ITEM_VIEW_TYPE
import app.statistics2.StatisticsItem.Companion.ITEM_VIEW_TYPE_RATIOS
import app.statistics2.StatisticsItem.Companion.ITEM_VIEW_TYPE_TITLE
import lottery.list.LotteryAdapter
import cz.garrimex.loterie.lottery.LotteryTag

class StatisticsAdapter(
    private val lotteryTag: LotteryTag,
    private val isHot: Boolean
) :
    ItemAdapter<StatisticsItem>(ViewTypes.RATIOS_LAYOUT, ItemDiffCallback) {

    /**
     * The type comes from the item, so each StatisticsItem subclass chooses its holder, and its
     * constant must have a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Any viewType without a branch fails through error() with IllegalStateException. Each cast
     * assumes inflateBinding returns the binding class that matches the layout it is given.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE -> {
                HeatNumbersViewHolder(inflateBinding(parent, ViewTypes.HEAT_NUMBERS_LAYOUT) as HeatNumbersBinding)
            }

            ITEM_VIEW_TYPE_TITLE -> {
                RatiosTitleViewHolder(
                    inflateBinding(
                        parent,
                        ViewTypes.RATIOS_TITLE_LAYOUT
                    ) as RatiosTitleBinding
                )
            }

            ITEM_VIEW_TYPE_RATIOS -> {
                RatiosViewHolder(inflateBinding(parent, ViewTypes.RATIOS_LAYOUT) as RatiosBinding)
            }

            else -> error("Unknown viewType: $viewType")
        }
    }

    /**
     * Shows a row's numbers as a horizontal nested list, with one LotteryAdapter kept for the life
     * of the holder.
     */
    private inner class HeatNumbersViewHolder(private val itemBinding: HeatNumbersBinding) :
        BindingViewHolder(itemBinding) {
        private val numberAdapter = LotteryAdapter(lotteryTag)
        override fun bind(item: Any) = bindHeatNumbers(item as StatisticsHeatNumbers)

        /**
         * Layout manager, adapter and spacing are set once here. Adding the decoration in bind
         * instead would stack another spacing on every rebind.
         */
        init {
            itemBinding.recyclerView.layoutManager = LinearLayoutManager(
                itemBinding.recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            itemBinding.recyclerView.adapter = numberAdapter
            itemBinding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    itemBinding.recyclerView.context.resources.getDimension(
                        DimenRes.dimenSlot4
                    ).toInt(),
                    0
                )
            )
        }

        /**
         * Each Number becomes an Int through toInt(), so a fractional value is truncated; for
         * example, 7.9 shows as 7.
         */
        fun bindHeatNumbers(item: StatisticsHeatNumbers) {
            val heatLabelStyle = HeatLabelStyle(item, isHot, context)
            itemBinding.model = heatLabelStyle
            numberAdapter.submitList(item.numbers.map { ColoredNumber(it.toInt()) })
        }
    }

    private inner class RatiosTitleViewHolder(private val itemBinding: RatiosTitleBinding) :
        BindingViewHolder(itemBinding) {
        override fun bind(item: Any) = bindTitle(item as StatisticsRatiosTitle)

        /**
         * The item carries no data, so the title depends only on isHot.
         */
        fun bindTitle(item: StatisticsRatiosTitle) {
            val paddingFactory = PaddingStyle(isHot, context)
            itemBinding.model = paddingFactory
        }
    }

    private inner class RatiosViewHolder(private val itemBinding: RatiosBinding) :
        BindingViewHolder(itemBinding) {
        override fun bind(item: Any) = bindRatios(item as StatisticsRatios)

        // Constraints as inflated, restored on each bind so a side cleared for one item does not
        // carry over to the next.
        private val initialConstraints = ConstraintSet().apply {
            clone(itemBinding.constraintStatisticsRatioRoot)
        }

        /**
         * Restoring must come before the chain, and the chain before the pre-draw check. Otherwise
         * a middle-text side cleared for an earlier item, or widths from an earlier chain, would
         * affect this one.
         */
        fun bindRatios(item: StatisticsRatios) {
            val ratioLayoutFactory = SegmentLayout(item, isHot, context)
            itemBinding.model = ratioLayoutFactory

            initialConstraints.applyTo(itemBinding.constraintStatisticsRatioRoot)

            applyRatioChain(itemBinding, ratioLayoutFactory)

            // Runs once, just before the next draw, when measured widths reflect the new chain.
            // Measuring here would still see the previous layout.
            itemBinding.root.doOnPreDraw {
                // The left pair clears the middle text's END side and the right pair its START
                // side. Both can fire, leaving the middle text free on both sides.
                constrainRatioViews(
                    itemBinding.imageStatisticsRatioLeft,
                    itemBinding.imageStatisticsRatioMiddle,
                    itemBinding.textStatisticsRatioLeft,
                    itemBinding.textStatisticsRatioMiddle,
                    itemBinding.constraintStatisticsRatioRoot,
                    ConstraintSet.END
                )

                constrainRatioViews(
                    itemBinding.imageStatisticsRatioRight,
                    itemBinding.imageStatisticsRatioMiddle,
                    itemBinding.textStatisticsRatioRight,
                    itemBinding.textStatisticsRatioMiddle,
                    itemBinding.constraintStatisticsRatioRoot,
                    ConstraintSet.START
                )
            }

            itemBinding.imageStatisticsRatioLeft.setImageDrawable(ratioLayoutFactory.leftBackground)
            itemBinding.imageStatisticsRatioMiddle.setImageDrawable(ratioLayoutFactory.middleBackground)
            itemBinding.imageStatisticsRatioRight.setImageDrawable(ratioLayoutFactory.rightBackground)
        }

        /**
         * Clones the just-restored constraints, chains the three images between parent left and
         * right, and applies the result.
         */
        private fun applyRatioChain(binding: RatiosBinding, ratioLayoutFactory: SegmentLayout) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintStatisticsRatioRoot)

            val ids = listOf(
                binding.imageStatisticsRatioLeft,
                binding.imageStatisticsRatioMiddle,
                binding.imageStatisticsRatioRight
            ).map { it.id }.toIntArray()

            // A null value gives weight 0. Where the images use match-constraint widths, values 2,
            // 1 and 1 give them half, a quarter and a quarter of the width.
            val chainWeights = listOf(
                ratioLayoutFactory.leftValue ?: 0,
                ratioLayoutFactory.middleValue ?: 0,
                ratioLayoutFactory.rightValue ?: 0
            ).map { it.toFloat() }.toFloatArray()

            constraintSet.createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                ids,
                chainWeights,
                ConstraintSet.CHAIN_SPREAD
            )

            constraintSet.applyTo(binding.constraintStatisticsRatioRoot)
        }

        // Releases one side of the middle text when the texts are wider than their images.
        private fun constrainRatioViews(
            imageLeft: ImageView,
            imageMiddle: ImageView,
            textLeft: TextView,
            textMiddle: TextView,
            constraintRoot: ConstraintLayout,
            anchor: Int
        ) {
            // Compares one outer image plus the middle image against the matching outer text plus
            // the middle text. For example, images of 120 + 80 = 200 and texts of 130 + 90 = 220
            // overflow, so a side is cleared.
            val imagesWidth = imageLeft.measuredWidth + imageMiddle.measuredWidth
            val textWidth = textLeft.measuredWidth + textMiddle.measuredWidth

            if (textWidth > imagesWidth) {
                // Cloning the live layout keeps the chain and any side already cleared by the
                // first call, so the second call adds to that change.
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintRoot)

                constraintSet.clear(
                    textMiddle.id,
                    anchor
                )

                constraintSet.applyTo(constraintRoot)
            }
        }
    }

    /**
     * Identity and content rules differ by subclass, so both checks defer to the old item.
     */
    private object ItemDiffCallback : DiffUtil.ItemCallback<StatisticsItem>() {
        override fun areItemsTheSame(oldItem: StatisticsItem, newItem: StatisticsItem): Boolean {
            return oldItem.areItemsTheSame(newItem)
        }

        override fun areContentsTheSame(oldItem: StatisticsItem, newItem: StatisticsItem): Boolean {
            return oldItem.areContentsTheSame(newItem)
        }
    }
}
