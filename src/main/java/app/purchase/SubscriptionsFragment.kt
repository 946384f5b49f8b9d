/*
 * Builds a purchase screen from one RecyclerView that joins four adapters: a help header,
 * subscription options, a grid of game items and bet-count options, each fed by its own view model
 * list. onViewCreated wires adapters and observers, copies the fragment arguments into the view
 * model and then calls loadData. When the view model emits dateSelected, a Material date picker
 * opens, limited by a minimum date, and the chosen day goes back through updateDate. Each message
 * from the view model is tracked as an event, and pendingAction pops the back stack.
 */
package app.purchase

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.events.SubscriptionEvent
import app.defaults.navigateToUri
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.toEpochMillis
import app.errors2.SubscriptionScreenDataProvider
import app.cyrilia.MinDateValidator
import app.items2.ChoiceOption
import app.items2.SubscriptionDateOption
import app.navigation.getSubscriptionHelpUrl
import app.observable2.OptionType
import app.res2.DimenIds
import app.resources.RawIds
import app.resources.StringIds
import app.state.ErrorPresentation
import app.toolbar.BindingFragment
import app.tracking4.DefaultTracker
import app.ui.ButtonRecyclerBinding
import app.ui.grid.GameItemAdapter
import app.ui.grid.TopSpacingDecoration
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import app.util.getParcelableCompat
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dates.DateConstants
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import javax.inject.Inject
import kotlin.reflect.KClass
import lottery.rules.DrawName

/**
 * Subclasses choose the view model class. The layout and binding type are the same for all of
 * them.
 */
abstract class SubscriptionsFragment<VM : DrawOptionsViewModel>(viewModelClass: KClass<VM>)
    : BindingFragment<ButtonRecyclerBinding, VM>(RawIds.fragment_draw_detail, viewModelClass) {

    @Inject
    lateinit var tracker: DefaultTracker

    /**
     * Set to the data provider built from the most recent message.
     */
    private var currentSheet: SubscriptionScreenDataProvider? = null

    /**
     * Returns viewModel as the base type, so the base methods can be called whatever VM is.
     */
    private fun getViewModel(): DrawOptionsViewModel {
        return viewModel
    }

    /**
     * Arguments are copied into the view model before loadData, so drawType and ticketFlow are
     * already set when it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setListState(ErrorPresentation(requireContext()))
        setUpContent()
        readArguments()
        getViewModel().loadData()
    }

    /**
     * Replaces any arguments bundle already set. The keys match the ones readArguments looks up,
     * so call this before the view is created.
     */
    fun putArguments(ticketFlow: TicketFlow, drawType: DrawType) {
        val args = Bundle()
        args.putParcelable(ARG_DRAW_TYPE, drawType)
        args.putParcelable(ARG_TICKET_FLOW, ticketFlow)
        arguments = args
    }

    private fun setUpContent() {
        val headerAdapter = OptionsAdapter()
        // A tap on the header opens the subscription help URL through the nav controller.
        headerAdapter.listener = Callback {
            val uri = Uri.parse(getSubscriptionHelpUrl())
            findNavController().navigateToUri(uri)
        }
        val subscriptionAdapter = DrawOptionsAdapter()
        subscriptionAdapter.listener = (object : DrawOptionsAdapter.DrawOptionsListener {
            override fun onOptionSelected(optionType: OptionType, drawName: DrawName, selectedOptionType: PurchaseType) {
                getViewModel().selectOption(optionType, drawName, selectedOptionType)
            }

            override fun onSubscriptionDateSelected(subscriptionDate: SubscriptionDateOption) {
                // An endless subscription never opens the picker. It gets its date straight from
                // DateConstants.
                if (subscriptionDate.subscriptionDate is SubscriptionDateOption.EndlessSubscription) {
                    val date = DateConstants.createFarFutureDate()
                    getViewModel().updateDate(date)
                } else {
                    // The picker does not open here. It opens only when dateSelected emits, in the
                    // observer below.
                    getViewModel().requestDate(subscriptionDate)
                }
            }
        })

        // A second instance of the same adapter class that only handles multiplier taps. It is
        // filled from unavailableOptions.
        val betCountAdapter = DrawOptionsAdapter()
        betCountAdapter.listener = (object : DrawOptionsAdapter.DrawOptionsListener {
            override fun onMultiplierSelected(selectedOption: Int) {
                getViewModel().setBetCount(selectedOption)
            }
        })

        val gridItemAdapter = GameItemAdapter()
        gridItemAdapter.itemListener = GameItemAdapter.ItemDetailsListener { item ->
            getViewModel().deleteItem(item)
        }
        // With isolated view types off, ConcatAdapter passes on each adapter's own view types,
        // which are the RawIds layout values. SubscriptionSpanLookup matches on those values; if
        // they were remapped, every row would fall to the full-width case.
        val adapter =  ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            headerAdapter,
            subscriptionAdapter,
            gridItemAdapter,
            betCountAdapter
        )
        // With 6 spans, option rows take 3 (two per row) and grid squares take 1 (six per row).
        val gridLayout = GridLayoutManager(context, SPAN_COUNT)
        gridLayout.spanSizeLookup = SubscriptionSpanLookup(adapter, gridLayout)
        with (binding.recyclerView) {
            layoutManager = gridLayout
            val spaceSize = resources.getDimension(DimenIds.gridSpacing).toInt()
            val spaceHorizontal = resources.getDimension(DimenIds.gridSpacingSecondary).toInt()
            addItemDecoration(GridSpacingItemDecoration(spaceSize, spaceHorizontal))
            addItemDecoration(TopSpacingDecoration(resources.getDimension(DimenIds.gridSpacing).toInt()))
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // Any element that is not a ChoiceOption throws ClassCastException in this cast.
        observeNonNull(getViewModel().options) { subscriptionAdapter.submitList(it.map { option -> option as ChoiceOption }) }
        observeNonNull(getViewModel().drawInfoList, headerAdapter::submitList)
        observeNonNull(getViewModel().drawOptionsList, gridItemAdapter::submitList)
        observeNonNull(getViewModel().unavailableOptions) { betCountAdapter.submitList(it.map { option -> option as ChoiceOption }) }
        // The value is a Pair of minimum date and option. Both are cast before the picker is
        // shown.
        observeWithViewLifecycle(getViewModel().dateSelected) { selected ->
            val (minDate, subscriptionDate) = selected as Pair<*, *>
            showDatePicker(subscriptionDate as SubscriptionDateOption, minDate as LocalDate)
        }
        observeWithViewLifecycle(getViewModel().messages) {
            // The provider takes the message's lotteryTag. It is used for tracking and then kept
            // in currentSheet.
            val dataProvider = SubscriptionScreenDataProvider(false, it.lotteryTag)
            tracker.track(dataProvider, SubscriptionEvent(it))
            currentSheet = dataProvider
        }
        // Any non-null value leaves the screen; the value itself is ignored.
        observeNonNull(getViewModel().pendingAction) {
            findNavController().popBackStack()
        }
    }

    private fun readArguments() {
        // A missing arguments bundle is treated as empty, so both lookups return null.
        val drawType = (arguments ?: Bundle()).getParcelableCompat(ARG_DRAW_TYPE, DrawType::class.java)
        val ticketFlow = (arguments ?: Bundle()).getParcelableCompat(ARG_TICKET_FLOW, TicketFlow::class.java)
        // Both values are required. If either is missing, the view model's fields are left as they
        // were.
        if (drawType != null && ticketFlow != null) {
            getViewModel().drawType = drawType
            getViewModel().ticketFlow = ticketFlow
        }
    }

    private fun showDatePicker(subscriptionDate: SubscriptionDateOption, minDate: LocalDate) {
        // Preselects the option's end date if it has one, otherwise today.
        val initialDate = (subscriptionDate.subscriptionDate as? SubscriptionDateOption.SubscriptionEndDate)
            ?.date
            ?.toEpochMillis()
            ?: LocalDate.now().toEpochMillis()
        val dateValidator = MinDateValidator(minDate)
        val calendarConstraints = CalendarConstraints
            .Builder()
            .setValidator(dateValidator)
            .build()
        val datePicker = MaterialDatePicker.Builder
            .datePicker()
            .setCalendarConstraints(calendarConstraints)
            .setTitleText(StringIds.datePickerTitle)
            .setSelection(initialDate)
            .build()
        // MaterialDatePicker reports the selection as UTC-midnight milliseconds. Reading it at UTC
        // gives back the picked calendar day; reading it in a zone west of UTC would give the day
        // before.
        datePicker.addOnPositiveButtonClickListener { selection ->
            val instant = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC)
            val dateSelected = LocalDate.from(instant)
            getViewModel().updateDate(dateSelected)
        }
        // The tag identifies the picker within the child fragment manager.
        datePicker.show(childFragmentManager, "datePickerSubscription")
    }

    // Option rows take half the row, grid cells a single column, everything else the full row.
    class SubscriptionSpanLookup(private val adapter: ConcatAdapter,
                                 private val manager: GridLayoutManager
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * For example, a subscription-date row returns 6/2 = 3, a grid square returns 1, and a
         * header row returns 6.
         */
        override fun getSpanSize(position: Int): Int {
            val type = adapter.getItemViewType(position)
            return when (type) {
                RawIds.item_options_single_choice, RawIds.item_options_subscription_date, RawIds.item_options_bet_amount -> manager.spanCount/2
                RawIds.item_input_grid_square -> 1
                else -> manager.spanCount
            }
        }
    }

    companion object {
        /**
         * The keys written by putArguments and read by readArguments.
         */
        private const val ARG_DRAW_TYPE = "drawTypeKey"
        private const val ARG_TICKET_FLOW = "ticketFlowKey"
        private const val SPAN_COUNT = 6
    }

}
