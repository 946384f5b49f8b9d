/*
 * Renders a mixed filter list. Each ListItem's typeCode selects one of eight holders, and each
 * holder casts the bound data to its own item type and builds a display model from it, either
 * before or after the base binding. Slider holders wire their listeners once, when they are built.
 * Those listeners refresh the value labels during a drag and pass the final range to minListener
 * or maxListener on release. The companion function formats both thumb values through the chart
 * stored on the binding.
 */
package app.filter

import adapter.BindingViewHolder
import adapter.ItemAdapter
import app.resources3.LayoutIds
import app.ui.binding4.ButtonSetBinding
import app.ui.binding4.CheckBoxBinding
import app.ui.binding4.ImageTextItemBinding
import app.ui.binding4.ModelButtonBinding
import app.ui.binding4.SliderCardBinding
import android.view.ViewGroup
import com.google.android.material.slider.RangeSlider
import display.PercentageRangeItems
import display.PriceRangeItems
import filter.FilterCategoryItem
import filter.FilterDrawDayItem
import filter.FilterLotteryItem
import filter.FilterPercentageRangeItem
import filter.FilterPriceRangeItem
import filter.FilterSizeItem
import filter.ListItem
import lottery.subtitle.DrawDaySubtitle
import lottery.subtitle.LotteryTagSubtitle
import lottery.subtitle.SyndicateSizeSubtitle
import results.display.CategoryHeader
import results.display.DisplayResultsFormatter
import filter.DisplayResultsItem

class FilterAdapter : ItemAdapter<ListItem>(
    LayoutIds.imageTextItem,
    LinkBuilder.diffCallback
) {
    /**
     * The type code returned here must be one of 0 to 7, because onCreateViewHolder maps exactly
     * those values to holders and throws IllegalStateException for any other.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).typeCode()
    }

    /**
     * These are read only once, when a slider holder is constructed, so they must be assigned
     * before the list creates its holders; a later assignment does not reach holders that already
     * exist.
     */
    var minListener: RangeCallback? = null
    var maxListener: RangeCallback? = null

    /**
     * Attaches two listeners each time a slider holder is built: the package-level
     * RangeSliderListener made from the binding, and the nested touch listener made from the
     * callback. The qualified name on the first call is what selects the package-level class.
     */
    fun SliderCardBinding.bindSlider(callback: RangeCallback?) {
        // Keeps the value labels in sync while the slider moves
        rangeSlider.addOnChangeListener(app.filter.RangeSliderListener(this))
        rangeSlider.addOnSliderTouchListener(RangeSliderListener(callback))
    }


    /**
     * Three types share the check-box layout and two share the slider card layout; they differ
     * only in the item type they cast to and the model they build.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
        0 -> DrawInfoHolder(inflateBinding(parent) as ImageTextItemBinding)
        1 -> DateHolder(inflateBinding(parent, LayoutIds.checkBoxItem) as CheckBoxBinding)
        2 -> LabelHolder(inflateBinding(parent, LayoutIds.checkBoxItem) as CheckBoxBinding)
        3 -> SecondSliderHolder(inflateBinding(parent, LayoutIds.sliderCardItem) as SliderCardBinding)
        4 -> FirstSliderHolder(inflateBinding(parent, LayoutIds.sliderCardItem) as SliderCardBinding)
        5 -> HeaderHolder(inflateBinding(parent, LayoutIds.modelButtonItem) as ModelButtonBinding)
        6 -> SummaryHolder(inflateBinding(parent, LayoutIds.buttonSetItem) as ButtonSetBinding)
        7 -> NumberHolder(inflateBinding(parent, LayoutIds.checkBoxItem) as CheckBoxBinding)
        else -> throw IllegalStateException("Unsupported viewType: $viewType")
    }


    /**
     * Reports only when the touch is released, not on every step, so the callback sees one range
     * per gesture.
     */
    class RangeSliderListener(private val callback: RangeCallback?) : RangeSlider.OnSliderTouchListener {

        // Nothing to do when tracking starts
        override fun onStartTrackingTouch(slider: RangeSlider) {

        }

        // Reports the selected range once the user lets go of the slider
        override fun onStopTrackingTouch(slider: RangeSlider) {
            // Both ends are truncated to Int: thumb values 2.7 and 8.0 report as 2 and 8. With a
            // single thumb, first and last are the same value.
            callback?.onIndexRangeChanged(slider.values.first().toInt(), slider.values.last().toInt())
        }


    }

    inner class FirstSliderHolder(binding: SliderCardBinding) :
        BindingViewHolder(binding) {
        init {
            // This type-4 holder uses minListener, while the type-3 SecondSliderHolder uses
            // maxListener.
            binding.bindSlider(minListener)
        }

        override fun bindItem(data: Any?) {
            bind(data as FilterPercentageRangeItem)
        }

        fun bind(data: FilterPercentageRangeItem) {
            // The chart is set before the base binding runs, so the slider never gets a null range
            // or null values.
            (binding as SliderCardBinding).chart = PercentageRangeItems(data)
            super.bindItem(data)
        }


    }

    inner class SecondSliderHolder(binding: SliderCardBinding) :
        BindingViewHolder(binding) {
        init {
            binding.bindSlider(maxListener)
        }

        override fun bindItem(data: Any?) {
            bind(data as FilterPriceRangeItem)
        }

        fun bind(data: FilterPriceRangeItem) {
            (binding as SliderCardBinding).chart = PriceRangeItems(data)
            // Same order as the percentage holder: the chart is replaced before the base binding
            // runs.
            super.bindItem(data)
        }


    }


    inner class SummaryHolder(binding: ButtonSetBinding) :
        BindingViewHolder(binding) {

        override fun bindItem(data: Any?) {
            bind(data as DisplayResultsItem)
        }

        fun bind(data: DisplayResultsItem) {
            // Unlike the slider holders, the base binding runs first here and the check model is
            // set afterwards.
            super.bindItem(data)
            (binding as ButtonSetBinding).setCheckModel(DisplayResultsFormatter(data))
        }

    }

    inner class DrawInfoHolder(binding: ImageTextItemBinding) : BindingViewHolder(binding) {

        override fun bindItem(data: Any?) {
            bind(data as FilterCategoryItem)
        }

        fun bind(data: FilterCategoryItem) {
            super.bindItem(data)
            // CategoryHeader turns the item's category and collapsed flag into the title text and
            // the icon rotation, so the rotation follows the collapsed state.
            val header = CategoryHeader(data.getCategory(), data.isCollapsed())
            val itemBinding = binding as ImageTextItemBinding
            itemBinding.titleView.setText(header.getLabel(context))
            itemBinding.iconView.setRotation(header.getRotation())
        }

    }

    inner class DateHolder(binding: CheckBoxBinding) : BindingViewHolder(binding) {
        override fun bindItem(data: Any?) {
            bind(data as FilterLotteryItem)
        }

        fun bind(data: FilterLotteryItem) {
            // The check-box holders differ only in the item they cast to and the subtitle model
            // they wrap; this one wraps the lottery tag.
            super.bindItem(data)
            (binding as CheckBoxBinding).setCheckModel(LotteryTagSubtitle(data.getLotteryTag()))
        }
    }

    inner class NumberHolder(binding: CheckBoxBinding) : BindingViewHolder(binding) {
        override fun bindItem(data: Any?) {
            bind(data as FilterDrawDayItem)
        }

        fun bind(data: FilterDrawDayItem) {
            super.bindItem(data)
            (binding as CheckBoxBinding).setCheckModel(DrawDaySubtitle(data.getDrawDay()))
        }
    }


    inner class LabelHolder(binding: CheckBoxBinding) : BindingViewHolder(binding) {
        override fun bindItem(data: Any?) {
            bind(data as FilterSizeItem)
        }

        fun bind(data: FilterSizeItem) {
            super.bindItem(data)
            (binding as CheckBoxBinding).setCheckModel(SyndicateSizeSubtitle(data.getSyndicateSize()))
        }
    }

    /**
     * Overrides nothing, so its items are bound by the base holder alone.
     */
    inner class HeaderHolder(binding: ModelButtonBinding) :
        BindingViewHolder(binding) {

    }

    companion object {
        @JvmStatic
        fun onSliderValueChange(
            binding: SliderCardBinding,
            slider: RangeSlider,
            value: Float,
            fromUser: Boolean
        ) {
            // Ignores the value and fromUser arguments and rereads both thumbs, so both labels
            // refresh whichever thumb moved.
            binding.maxText.setText(formatSliderValue(binding, slider.values.first()))
            binding.minText.setText(formatSliderValue(binding, slider.values.last()))

        }

        /**
         * Truncates the float before formatting (3.9 becomes 3) and returns null while the binding
         * has no chart.
         */
        private fun formatSliderValue(binding: SliderCardBinding, value: Float): String? {
            return binding.chart?.formatValue(value.toInt(), binding.rangeSlider.context)
        }

    }

}
