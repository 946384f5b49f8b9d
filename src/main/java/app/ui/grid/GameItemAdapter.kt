/*
 * Shows a list of ListItem values as rows, picks a layout for each item and binds it to a holder
 * that wires its controls to the optional listener fields. getItemViewType turns each item's
 * viewType code into a layout ID, and onCreateViewHolder inflates that layout and wraps it in the
 * matching holder. Each holder's bind casts the item to the display type it expects and fills its
 * views. Some holders only attach a handler if the listener field is set when the row binds, while
 * others read the field when the control is used.
 */
package app.ui.grid

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.content.res.ColorStateList
import android.util.StateSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.ViewDataBinding
import app.defaults.formatNumberWithSpaces
import app.labels.BetLabel
import app.labels.FormatterFactory
import app.labels.IndexedLabel
import app.model.stake.SelectionGridItem
import app.resources.R
import app.ui.ButtonBarBaseBinding
import app.ui.InputCombiStakeItemBinding
import app.ui.InputFillRandomItemBinding
import app.ui.InputGridHalfOfGridItemBinding
import app.ui.InputGridSquareItemBinding
import app.ui.InputGridSquareWithMultiplierItemBinding
import app.ui.InputGridThirdItemBinding
import app.ui.InputGridThirdWithMultiplierItemBinding
import app.ui.InputKingsGameItemBinding
import app.ui.InputTitleItemBinding
import app.ui.SwitchRowBinding
import app.ui.TwoTextBinding
import app.text.ColorUtils
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.StatisticsType
import design.R as DesignR
import lottery.tagdrawables.LotteryTagDrawables
import groups.LotteryTagGroups
import statistics.ui.StatisticsButtonView
import statistics.ui.StatisticsItemView
import statistics.ui.StatisticsTextView
import ui.display.CombiStakeItem
import app.board.items.ListItem
import ui.display.HeatLevelsItem
import ui.display.KingsGameDisplayItem
import ui.display.R6TitleDisplayItem
import ui.display.SeparatorItem
import ui.display.TitleDisplayItem

/**
 * The listener fields below are all optional; when one is null, its controls get no handler at
 * bind time, or their handler does nothing when used.
 */
class GameItemAdapter : ItemAdapter<ListItem>(R.layout.item_input_grid_square, DisplayItemDiffCallback) {

    /**
     * Every grid cell passes this listener, with its own SelectionGridItem, to its
     * StatisticsItemView through setOnClick.
     */
    fun interface ItemDetailsListener {
        fun onDetailsSelected(item: SelectionGridItem)
    }

    /**
     * SingleSwitchViewHolder calls this with the bound item and the new state, but only for
     * changes made after the bind has restored the saved state.
     */
    fun interface SwitchCheckListener {
        fun onSwitchChecked(item: KingsGameDisplayItem, isChecked: Boolean)
    }

    fun interface ClickListener {
        fun onClick()
    }

    /**
     * The value passed as quantity is the spinner position, which is an index into the item's
     * possible stakes rather than a stake amount.
     */
    fun interface SpinnerSelectionListener {
        fun onItemSelected(item: CombiStakeItem, quantity: Int)
    }

    /**
     * StatisticsViewHolder's help button calls onGameSelected with its row's sub-game, and
     * SummaryViewHolder's secondary button calls onGameAction.
     */
    interface GameSelectionListener {
        fun onGameSelected(game: R6Game)
        fun onGameAction()
    }

    fun interface StatisticsListener {
        fun onStatisticsSelected(type: StatisticsType)
    }

    /**
     * Two controls fire onRemove: the remove button of the title row and the whole fill-random
     * row.
     */
    fun interface ActionListener {
        fun onRemove()
    }

    /**
     * onChecksChanged always gets both switch states: the new value of the switch that changed and
     * the current value of the other.
     */
    interface SwitchesListener {
        fun onAction()
        fun onChecksChanged(notifyChecked: Boolean, enabledChecked: Boolean)
    }

    var itemListener: ItemDetailsListener? = null
    var switchListener: SwitchCheckListener? = null
    var clickListener: ClickListener? = null
    var spinnerListener: SpinnerSelectionListener? = null
    var gameListener: GameSelectionListener? = null
    var statisticsListener: StatisticsListener? = null
    var actionListener: ActionListener? = null
    var switchesListener: SwitchesListener? = null

    /**
     * The layout resource ID doubles as the view type, so onCreateViewHolder can switch on the
     * same IDs. The viewType codes 0 to 11 must stay in step with ListItem; any other code
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val type = (getItem(position) as ListItem).viewType) {
            0 -> R.layout.item_input_grid_square
            1 -> R.layout.item_input_grid_half_of_grid
            2 -> R.layout.item_input_grid_third_with_multiplier
            3 -> R.layout.item_input_title
            4 -> R.layout.item_input_kings_game
            5 -> R.layout.item_input_combi_stake
            6 -> R.layout.item_input_grid_square_with_multiplier
            7 -> R.layout.item_input_board_price
            8 -> R.layout.item_subscription_info
            9 -> R.layout.item_input_grid_third
            10 -> R.layout.item_input_title_r6
            11 -> R.layout.item_input_fill_random
            else -> throw IllegalStateException("Unknown view type: $type")
        }
    }

    /**
     * viewType here is the layout ID that getItemViewType returned. All three plain grid layouts
     * share ButtonViewHolder, and both multiplier layouts share SelectionGridViewHolder. Those
     * holders get the binding untyped and choose their views by its runtime type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            R.layout.item_input_grid_square, R.layout.item_input_grid_half_of_grid -> ButtonViewHolder(inflateBinding(parent, viewType))
            R.layout.item_input_grid_square_with_multiplier, R.layout.item_input_grid_third_with_multiplier -> SelectionGridViewHolder(inflateBinding(parent, viewType))
            R.layout.item_input_title -> SummaryViewHolder(inflateBinding(parent, viewType) as InputTitleItemBinding)
            R.layout.item_input_title_r6 -> StatisticsViewHolder(inflateBinding(parent, viewType) as ButtonBarBaseBinding)
            R.layout.item_input_kings_game -> SingleSwitchViewHolder(inflateBinding(parent, viewType) as InputKingsGameItemBinding)
            R.layout.item_input_combi_stake -> SpinnerViewHolder(inflateBinding(parent, viewType) as InputCombiStakeItemBinding)
            R.layout.item_input_board_price -> BasicViewHolder(inflateBinding(parent, viewType) as TwoTextBinding)
            R.layout.item_subscription_info -> SwitchesViewHolder(inflateBinding(parent, viewType) as SwitchRowBinding)
            R.layout.item_input_grid_third -> ButtonViewHolder(inflateBinding(parent, viewType))
            R.layout.item_input_fill_random -> ButtonRowViewHolder(inflateBinding(parent, viewType) as InputFillRandomItemBinding)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * Shows one switch whose checked state comes from a KingsGameDisplayItem.
     */
    inner class SingleSwitchViewHolder(binding: InputKingsGameItemBinding) : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindSwitch(item as KingsGameDisplayItem)
        }

        fun bindSwitch(data: KingsGameDisplayItem) {
            super.bind(data)
            val switch = (binding as InputKingsGameItemBinding).switchView
            // detach the listener so restoring the state does not report a change
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = data.isChecked()
            // The listener field is read when the switch changes, so a switchListener set later
            // still reaches rows that are already bound.
            switch.setOnCheckedChangeListener { _, isChecked ->
                switchListener?.onSwitchChecked(data, isChecked)
            }
        }
    }

    inner class SpinnerViewHolder(binding: InputCombiStakeItemBinding) :
        BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindSpinner(item as CombiStakeItem)
        }

        /**
         * Each bind builds a new NumberSpinnerAdapter from the item's stakes and selection count,
         * then restores the selected index and the enabled state before it attaches the selection
         * listener.
         */
        fun bindSpinner(data: CombiStakeItem) {
            super.bind(data)
            val dropDownDescription = IndexedLabel(data.getNumberOfSelections())
            val adapter = NumberSpinnerAdapter(context, data.getPossibleStakes(), data.getNumberOfSelections())
            val selectedItem = data.getSelectedIndex()
            (binding as InputCombiStakeItemBinding).spinner.apply {
                contentDescription = dropDownDescription.label(context)
                this.adapter = adapter
                isEnabled = data.isEnabled()
                setSelection(selectedItem)
                // The spinner position is passed on as is, so position 2 reports quantity 2.
                spinnerListener?.let { listener ->
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            listener.onItemSelected(data, position)
                        }

                        override fun onNothingSelected(adapter: AdapterView<*>?) = Unit
                    }
                }
            }
        }

    }

    /**
     * Wraps the button of whichever grid layout was inflated. Only the square layout has an image,
     * so for the half and third layouts the safe cast yields null and StatisticsButtonView gets no
     * image.
     */
    inner class ButtonViewHolder(private val dataBinding: ViewDataBinding) :
        BaseCardViewHolder(dataBinding) {
        override fun createLayout(): StatisticsItemView {
            val button = when(dataBinding) {
                is InputGridSquareItemBinding -> dataBinding.button
                is InputGridHalfOfGridItemBinding -> dataBinding.button
                is InputGridThirdItemBinding -> dataBinding.button
                else -> throw IllegalStateException("Button not defined in binding: $dataBinding")
            }
            val image = (dataBinding as? InputGridSquareItemBinding)?.image
            return StatisticsButtonView(button, image)
        }
    }


    /**
     * The row's sub-game chooses both the title string and the statistics type. MAIN gives
     * all_statistics and HEAT_NUMBERS, SMALL_HIGH gives small_high and SMALL_HIGH, and EVEN_ODD
     * gives even_odd and EVEN_ODD.
     */
    inner class StatisticsViewHolder(binding: ButtonBarBaseBinding)
        : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindStatistics(item as R6TitleDisplayItem)
        }

        fun bindStatistics(data: R6TitleDisplayItem) {
            super.bind(data)
            val binding = binding as ButtonBarBaseBinding
            binding.titleText.text = context.getString(
                    when (data.getSubGame()) {
                        R6Game.MAIN -> R.string.all_statistics
                        R6Game.SMALL_HIGH -> R.string.small_high
                        R6Game.EVEN_ODD -> R.string.even_odd
                    })
            // The help button reports the row's sub-game as it is at click time, because data is
            // captured and getSubGame is called inside the click handler.
            gameListener?.let { listener -> binding.helpButton.setOnClickListener { listener.onGameSelected(data.getSubGame()) } }
            statisticsListener?.let { listener ->
                binding.statisticsButton.setOnClickListener {
                    val type = when(data.getSubGame()) {
                        R6Game.MAIN -> StatisticsType.HEAT_NUMBERS
                        R6Game.SMALL_HIGH -> StatisticsType.SMALL_HIGH
                        R6Game.EVEN_ODD -> StatisticsType.EVEN_ODD
                    }
                    listener.onStatisticsSelected(type)
                }}
        }
    }

    /**
     * Binds a pair of switches and a close button to a HeatLevelsItem. The notify switch shows the
     * hot-numbers flag and the enabled switch shows the cold-numbers flag.
     */
    inner class SwitchesViewHolder(binding: SwitchRowBinding) : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindSwitches(item as HeatLevelsItem)
        }

        fun bindSwitches(data: HeatLevelsItem) {
            super.bind(data)
            val binding = binding as SwitchRowBinding
            // Both listeners are cleared before either state is restored, so restoring the saved
            // values does not call onChecksChanged with a half-updated pair.
            listOf(binding.notifySwitch, binding.enabledSwitch).forEach { switch ->
                switch.setOnCheckedChangeListener(null)
            }
            binding.notifySwitch.isChecked = data.getShowHotNumbers()
            binding.enabledSwitch.isChecked = data.getShowColdNumbers()
            // Each handler reads the other switch live, so the listener always gets the pair as it
            // currently stands on screen.
            binding.notifySwitch.setOnCheckedChangeListener { _, isChecked ->
                switchesListener?.onChecksChanged(isChecked, binding.enabledSwitch.isChecked)
            }
            binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                switchesListener?.onChecksChanged(binding.notifySwitch.isChecked, isChecked)
            }
            binding.closeButton.setOnClickListener { switchesListener?.onAction() }
        }
    }

    /**
     * Shows the title row. LotteryTitleFormatter builds its text from the item's lottery tag,
     * title type and input type.
     */
    inner class SummaryViewHolder(binding: InputTitleItemBinding) :
        BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindSummary(item as TitleDisplayItem)
        }

        fun bindSummary(data: TitleDisplayItem) {
            super.bind(data)
            val binding = binding as InputTitleItemBinding
            val textRes = LotteryTitleFormatter(data.getLotteryTag(), data.getTitleType(), data.getInputType()).getTitle(context)
            binding.summaryText.setText(textRes)
            // These three buttons only get a handler if the matching listener is set when the row
            // binds.
            clickListener?.let { listener -> binding.infoButton.setOnClickListener { listener.onClick() } }
            gameListener?.let { listener -> binding.secondaryButton.setOnClickListener { listener.onGameAction() } }
            actionListener?.let { listener -> binding.removeButton.setOnClickListener { listener.onRemove() } }
        }
    }

    /**
     * Binds a SeparatorItem to the fill-random layout, where a tap anywhere on the row goes to
     * actionListener.onRemove, read at click time.
     */
    inner class ButtonRowViewHolder(binding: InputFillRandomItemBinding) :
        BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindButton(item as SeparatorItem)
        }

        fun bindButton(data: SeparatorItem) {
            super.bind(data)
            val binding = binding as InputFillRandomItemBinding
            binding.rowView.setOnClickListener { actionListener?.onRemove() }
        }
    }

    /**
     * Extends the base grid cell with a multiplier label for the square and third layouts that
     * carry one.
     */
    inner class SelectionGridViewHolder(private val dataBinding: ViewDataBinding) : BaseCardViewHolder(dataBinding) {
        override fun bindCard(data: SelectionGridItem) {
            super.bindCard(data)
            // The text color is white when the view is selected and the lottery tag's text color
            // otherwise. WILD_CARD matches every state, so it has to stay last or it would hide
            // the selected entry.
            val textSelector = ColorStateList(
                    arrayOf(
                            intArrayOf(android.R.attr.state_selected),
                            StateSet.WILD_CARD
                    ),
                    intArrayOf(
                            ColorUtils.getColor(context, DesignR.color.rg_white),
                            LotteryTagDrawables.getTagTextColor(context, data.lotteryTag)))
            // Both multiplier bindings expose a multiplierText, so the when only chooses which
            // binding to read it from.
            when(dataBinding) {
                is InputGridSquareWithMultiplierItemBinding -> {
                    dataBinding.valueBinding.multiplierText
                }
                is InputGridThirdWithMultiplierItemBinding -> {
                    dataBinding.valueBinding.multiplierText
                }
                else -> throw IllegalStateException("Multiplier not defined in binding: $binding")
            }.apply {
                // A null multiplier leaves the label with null text.
                text = data.multiplier?.formatNumberWithSpaces(context)
                setTextColor(textSelector)
            }
        }

        /**
         * Both layouts build a StatisticsTextView from the same three views: the grid container,
         * its background image and the prize text.
         */
        override fun createLayout(): StatisticsItemView {
            return when(dataBinding) {
                is InputGridSquareWithMultiplierItemBinding -> {
                    dataBinding
                            .run { StatisticsTextView(constraintSelectionGrid, imageSelectionGridBackground,
                            valueBinding.prizeText) }
                }
                is InputGridThirdWithMultiplierItemBinding -> {
                    dataBinding
                            .run { StatisticsTextView(constraintSelectionGrid, imageSelectionGridBackground,
                            valueBinding.prizeText) }
                }
                else -> throw IllegalStateException("Layout not defined in binding: $binding")
            }
        }
    }

    /**
     * A cell showing one SelectionGridItem. bindCard fills a fresh StatisticsItemView from
     * createLayout with the label, the accessibility text, the background, the states, the text
     * size, the click handler and the heat level. Subclasses only supply createLayout, or extend
     * bindCard after calling super.
     */
    abstract inner class BaseCardViewHolder(binding: ViewDataBinding)
        : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindCard(item as SelectionGridItem)
        }

        open fun bindCard(data: SelectionGridItem) {
            super.bind(data)
            val formatter = FormatterFactory.formatterFor(data)
            val text = formatter.getLabel(data.value, context)
            // BetLabel joins the formatted value with the input type and sub-game, and the result
            // is used as the content description.
            val contentDescription = BetLabel(text, data.inputType, data.subGame).label(context)
            val background = LotteryTagDrawables.getSelectorDrawable(context, data.lotteryTag)
            // Text size depends on selection and on whether the tag is in the neutral-color group.
            // A selected neutral tag gets large, any other selected tag gets medium, an unselected
            // neutral tag gets small and everything else gets normal.
            val textSize = when {
                data.selected && LotteryTagGroups.neutralColorTags.contains(data.lotteryTag) -> R.style.text_size_large
                data.selected -> R.style.text_size_medium
                LotteryTagGroups.neutralColorTags.contains(data.lotteryTag) -> R.style.text_size_small
                else -> R.style.text_size_normal
            }
            createLayout().apply {
                setText(text)
                setContentDescription(contentDescription)
                // The selected and enabled states are each set to their opposite first and only
                // later to the item's value, so each setter always ends on a change to the real
                // value, even when a recycled view already held it.
                setSelected(!data.selected)
                setEnabledState(!data.enabled)
                setBackground(background)
                setEnabledState(data.enabled)
                setSelected(data.selected)
                setTextSize(textSize)
                // itemListener may be null here; it is passed on as it stands, together with the
                // item.
                setOnClick(itemListener, data)
                setHeatLevel(data.heatLevel)
            }
        }

        /**
         * Called once per bind and returns a new wrapper around this holder's views.
         */
        abstract fun createLayout() : StatisticsItemView

    }

    /**
     * Adds nothing to the base holder, so it uses only BindingViewHolder's bind for the price row.
     */
    inner class BasicViewHolder(binding: TwoTextBinding)
        : BindingViewHolder(binding) {
    }

}
