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
import app.ui.ButtonBinding
import app.ui.ButtonRowBinding
import app.ui.ButtonWithImageBinding
import app.ui.NumberDiffCallbacks
import app.ui.PanelView
import app.ui.PlainButtonBinding
import app.ui.SelectionGridBinding
import app.ui.SelectionGridLegacyBinding
import app.ui.SingleSwitchBinding
import app.ui.SwitchRowBinding
import app.ui.TwoTextBinding
import app.text.ColorUtils
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.StatisticsType
import design.R as DesignR
import lottery.tagdrawables.LotteryTagDrawables
import lottery.tags.LotteryTagGroups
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

class GameItemAdapter : ItemAdapter(R.layout.item_button, DisplayItemDiffCallback) {

    interface ItemDetailsListener {
        fun onDetailsSelected(item: SelectionGridItem)
    }

    interface SwitchCheckListener {
        fun onSwitchChecked(item: KingsGameDisplayItem, isChecked: Boolean)
    }

    interface ClickListener {
        fun onClick()
    }

    interface SpinnerSelectionListener {
        fun onItemSelected(item: CombiStakeItem, quantity: Int)
    }

    interface GameSelectionListener {
        fun onGameSelected(game: R6Game)
        fun onGameAction()
    }

    interface StatisticsListener {
        fun onStatisticsSelected(type: StatisticsType)
    }

    interface ActionListener {
        fun onRemove()
    }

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
            0 -> R.layout.item_button
            1 -> R.layout.item_button_with_image
            2 -> R.layout.item_selection_grid_value_legacy
            3 -> R.layout.item_ticket_details_title
            4 -> R.layout.item_value_switch
            5 -> R.layout.item_spinner
            6 -> R.layout.item_selection_grid_value
            7 -> R.layout.item_simple_value_2_columns
            8 -> R.layout.item_switch_row
            9 -> R.layout.item_summary
            10 -> R.layout.item_statistics_button_bar
            11 -> R.layout.item_info_button_bar
            else -> throw IllegalStateException("Unknown view type: $type")
        }
    }

    /**
     * Each branch's cast must match the binding class of its layout, or inflation here fails with
     * a ClassCastException. Layouts that share a holder (the two button layouts, the two grid
     * layouts, item_summary) are told apart later inside the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            R.layout.item_button, R.layout.item_button_with_image -> ButtonViewHolder(inflateBinding(parent, viewType))
            R.layout.item_selection_grid_value, R.layout.item_selection_grid_value_legacy -> SelectionGridViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_details_title -> SummaryViewHolder(inflateBinding(parent, viewType) as ButtonRowBinding)
            R.layout.item_statistics_button_bar -> StatisticsViewHolder(inflateBinding(parent, viewType) as ButtonBarBaseBinding)
            R.layout.item_value_switch -> SingleSwitchViewHolder(inflateBinding(parent, viewType) as SingleSwitchBinding)
            R.layout.item_spinner -> SpinnerViewHolder(inflateBinding(parent, viewType) as PanelView)
            R.layout.item_simple_value_2_columns -> BasicViewHolder(inflateBinding(parent, viewType) as TwoTextBinding)
            R.layout.item_switch_row -> SwitchesViewHolder(inflateBinding(parent, viewType) as SwitchRowBinding)
            R.layout.item_summary -> ButtonViewHolder(inflateBinding(parent, viewType))
            R.layout.item_info_button_bar -> ButtonRowViewHolder(inflateBinding(parent, viewType) as NumberDiffCallbacks)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * Holder for a single switch. A change is reported through whatever switchListener is set at
     * the moment of the click, not at bind time.
     */
    inner class SingleSwitchViewHolder(binding: SingleSwitchBinding) : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindSwitch(item as KingsGameDisplayItem)
        }

        fun bindSwitch(data: KingsGameDisplayItem) {
            super.bind(data)
            val switch = (binding as SingleSwitchBinding).switchView
            // detach the listener so restoring the state does not report a change
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = data.isChecked
            switch.setOnCheckedChangeListener { _, isChecked ->
                switchListener?.onSwitchChecked(data, isChecked)
            }
        }
    }

    inner class SpinnerViewHolder(binding: PanelView) :
        BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindSpinner(item as CombiStakeItem)
        }

        /**
         * The selected index is applied before the selection listener is attached. The listener is
         * only installed when spinnerListener is already set at bind time.
         */
        fun bindSpinner(data: CombiStakeItem) {
            super.bind(data)
            val dropDownDescription = IndexedLabel(data.numberOfSelections)
            val adapter = NumberSpinnerAdapter(context, data.possibleStakes, data.numberOfSelections)
            val selectedItem = data.selectedIndex
            (binding as PanelView).spinner.apply {
                contentDescription = dropDownDescription.label(context)
                this.adapter = adapter
                isEnabled = data.isEnabled
                setSelection(selectedItem)
                spinnerListener?.let { listener ->
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // The selected position is reported as the quantity, so list positions
                            // must line up with data.possibleStakes.
                            listener.onItemSelected(data, position)
                        }

                        override fun onNothingSelected(adapter: AdapterView<*>?) = Unit
                    }
                }
            }
        }

    }

    /**
     * The grid button wrapper is taken from whichever of the three button bindings was inflated.
     * image is null for every binding except ButtonWithImageBinding.
     */
    inner class ButtonViewHolder(private val dataBinding: ViewDataBinding) :
        BaseCardViewHolder(dataBinding) {
        override fun createLayout(): StatisticsItemView {
            val button = when(dataBinding) {
                is ButtonBinding -> dataBinding.button
                is ButtonWithImageBinding -> dataBinding.button
                is PlainButtonBinding -> dataBinding.button
                else -> throw IllegalStateException("Button not defined in binding: $dataBinding")
            }
            val image = (dataBinding as? ButtonWithImageBinding)?.image
            return StatisticsButtonView(button, image)
        }
    }


    inner class StatisticsViewHolder(binding: ButtonBarBaseBinding)
        : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindStatistics(item as R6TitleDisplayItem)
        }

        /**
         * Both `when` blocks over R6Game are exhaustive expressions, so adding a sub game stops
         * compilation until a title and a statistics type are chosen for it.
         */
        fun bindStatistics(data: R6TitleDisplayItem) {
            super.bind(data)
            val binding = binding as ButtonBarBaseBinding
            binding.titleText.text = context.getString(
                    when (data.subGame) {
                        R6Game.MAIN -> R.string.all_statistics
                        R6Game.SMALL_HIGH -> R.string.small_high
                        R6Game.EVEN_ODD -> R.string.even_odd
                    })
            // These click handlers capture the listener present at bind time; a listener assigned
            // later takes effect only after the row is rebound.
            gameListener?.let { listener -> binding.gameButton.setOnClickListener { listener.onGameSelected(data.subGame) } }
            statisticsListener?.let { listener ->
                binding.statisticsButton.setOnClickListener {
                    val type = when(data.subGame) {
                        R6Game.MAIN -> StatisticsType.HEAT_NUMBERS
                        R6Game.SMALL_HIGH -> StatisticsType.SMALL_HIGH
                        R6Game.EVEN_ODD -> StatisticsType.EVEN_ODD
                    }
                    listener.onStatisticsSelected(type)
                }}
        }
    }

    inner class SwitchesViewHolder(binding: SwitchRowBinding) : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindSwitches(item as HeatLevelsItem)
        }

        /**
         * Both switch listeners are detached before the state is restored, so rebinding does not
         * report a change. Each callback sends both flags, reading the other switch's current
         * state.
         */
        fun bindSwitches(data: HeatLevelsItem) {
            super.bind(data)
            val binding = binding as SwitchRowBinding
            listOf(binding.notifySwitch, binding.enabledSwitch).forEach { switch ->
                switch.setOnCheckedChangeListener(null)
            }
            binding.notifySwitch.isChecked = data.showHotNumbers
            binding.enabledSwitch.isChecked = data.showColdNumbers
            binding.notifySwitch.setOnCheckedChangeListener { _, isChecked ->
                switchesListener?.onChecksChanged(isChecked, binding.enabledSwitch.isChecked)
            }
            binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                switchesListener?.onChecksChanged(binding.notifySwitch.isChecked, isChecked)
            }
            binding.closeButton.setOnClickListener { switchesListener?.onAction() }
        }
    }

    inner class SummaryViewHolder(binding: ButtonRowBinding) :
        BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindSummary(item as TitleDisplayItem)
        }

        /**
         * The info, secondary and remove buttons get handlers only for listeners already set at
         * bind time.
         */
        fun bindSummary(data: TitleDisplayItem) {
            super.bind(data)
            val binding = binding as ButtonRowBinding
            val textRes = LotteryTitleFormatter(data.ticketType, data.titleType, data.inputType).getTitle(context)
            binding.summaryText.setText(textRes)
            clickListener?.let { listener -> binding.infoButton.setOnClickListener { listener.onClick() } }
            gameListener?.let { listener -> binding.secondaryButton.setOnClickListener { listener.onGameAction() } }
            actionListener?.let { listener -> binding.removeButton.setOnClickListener { listener.onRemove() } }
        }
    }

    inner class ButtonRowViewHolder(binding: NumberDiffCallbacks) :
        BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindButton(item as SeparatorItem)
        }

        /**
         * The remove listener is read at click time, unlike in SummaryViewHolder.
         */
        fun bindButton(data: SeparatorItem) {
            super.bind(data)
            val binding = binding as NumberDiffCallbacks
            binding.rowView.setOnClickListener { actionListener?.onRemove() }
        }
    }

    inner class SelectionGridViewHolder(private val dataBinding: ViewDataBinding) : BaseCardViewHolder(dataBinding) {
        override fun bindCard(data: SelectionGridItem) {
            super.bindCard(data)
            // The first matching state wins: selected gives white, and WILD_CARD catches every
            // other state with the lottery tag's text colour. Swapping the two entries would make
            // the tag colour win every time.
            val textSelector = ColorStateList(
                    arrayOf(
                            intArrayOf(android.R.attr.state_selected),
                            StateSet.WILD_CARD
                    ),
                    intArrayOf(
                            ColorUtils.getColor(context, DesignR.color.rg_white),
                            LotteryTagDrawables.getTagTextColor(context, data.lotteryTag)))
            // Both grid bindings expose the multiplier text under the same path, but have no
            // common type, hence the two branches.
            when(dataBinding) {
                is SelectionGridBinding -> {
                    dataBinding.valueBinding.multiplierText
                }
                is SelectionGridLegacyBinding -> {
                    dataBinding.valueBinding.multiplierText
                }
                else -> throw IllegalStateException("Multiplier not defined in binding: $binding")
            }.apply {
                // A null multiplier skips formatting.
                text = data.multiplier?.formatNumberWithSpaces(context)
                setTextColor(textSelector)
            }
        }

        override fun createLayout(): StatisticsItemView {
            return when(dataBinding) {
                is SelectionGridBinding -> {
                    dataBinding
                            .run { StatisticsTextView(constraintSelectionGrid, imageSelectionGridBackground,
                            valueBinding.textSelectionGridValue) }
                }
                is SelectionGridLegacyBinding -> {
                    dataBinding
                            .run { StatisticsTextView(constraintSelectionGrid, imageSelectionGridBackground,
                            valueBinding.textSelectionGridValue) }
                }
                else -> throw IllegalStateException("Layout not defined in binding: $binding")
            }
        }
    }

    /**
     * Shared binding for grid cells. Subclasses supply the view wrapper through createLayout(),
     * which builds a new wrapper on each bind.
     */
    abstract inner class BaseCardViewHolder(binding: ViewDataBinding)
        : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bindCard(item as SelectionGridItem)
        }

        open fun bindCard(data: SelectionGridItem) {
            super.bind(data)
            val formatter = FormatterFactory.formatterFor(data)
            val text = formatter.format(data.value, context)
            val contentDescription = BetLabel(text, data.inputType, data.subGame).label(context)
            val background = LotteryTagDrawables.getSelectorDrawable(context, data.lotteryTag)
            // Checked in order, so a selected highlighted tag gets the large size ahead of the
            // plain selected size. Example: selected and highlighted gives text_size_large;
            // highlighted but unselected gives text_size_small.
            val textSize = when {
                data.isSelected && LotteryTagGroups.highlightedTags.contains(data.lotteryTag) -> R.dimen.text_size_large
                data.isSelected -> R.dimen.text_size_medium
                LotteryTagGroups.highlightedTags.contains(data.lotteryTag) -> R.dimen.text_size_small
                else -> R.dimen.text_size_normal
            }
            createLayout().apply {
                setText(text)
                this.contentDescription = contentDescription
                setSelected(!data.isSelected)
                setEnabledState(!data.isEnabled)
                setBackground(background)
                setEnabledState(data.isEnabled)
                setSelected(data.isSelected)
                setTextSize(textSize)
                // The item listener is handed over as it stands at bind time, together with the
                // item.
                setOnClick(itemListener, data)
                setHeatLevel(data.heatLevel)
            }
        }

        abstract fun createLayout() : StatisticsItemView

    }

    inner class BasicViewHolder(binding: TwoTextBinding)
        : BindingViewHolder(binding) {
    }

}
