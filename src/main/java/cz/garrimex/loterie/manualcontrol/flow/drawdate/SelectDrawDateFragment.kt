package cz.garrimex.loterie.manualcontrol.flow.drawdate

import analytics.GameScreenType
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import calendar.CalendarSelection
import calendar.CalendarSetup
import colors.ColorResolver
import com.google.android.material.snackbar.Snackbar
import core.ErrorResources
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import databinding.SelectDrawDateBinding
import javax.inject.Inject
import navigation.FragmentUtils
import navigation.NavigationUtils
import resources.Ids
import resources.Layouts
import retail.RetailTransitions
import screendata.ErrorEvent
import app.screen.ScreenData
import screendata.ScreenDataProvider
import snackbars.SnackbarDelegate
import snackbars.SnackbarFactory
import snackbars.SnackbarHost
import styles.LotteryStyles
import tracking.Tracker

class SelectDrawDateFragment : BaseCalendarFragment<SelectDrawDateBinding, SelectDrawDateViewModel>(
    layoutId = Layouts.selectDrawDate, viewModelClass = SelectDrawDateViewModel::class
), SnackbarHost {

    private val snackbarDelegate = SnackbarDelegate()

    @Inject
    lateinit var tracker: Tracker

    private val args by navArgs<SelectDrawDateArgs>()

    private lateinit var screenDataProvider: ScreenDataProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate so it is set before onViewCreated binds the tracker; the screen name
        // and type are fixed, and only the lottery tag varies.
        screenDataProvider = ScreenData(
            args.ticketFlow.lotteryTag, "KontrolaSazky", GameScreenType.GAME_CHECK_BET
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.bind(viewLifecycleOwner, screenDataProvider)
        // Registers the fragment's lifecycle, not viewLifecycleOwner's, with the snackbar
        // delegate.
        registerLifecycle(lifecycle)
        setupCalendar()
        observeViewModel()
    }

    fun registerLifecycle(lifecycle: Lifecycle) {
        snackbarDelegate.register(lifecycle)
    }

    fun attachSnackbar(snackbar: Snackbar) {
        snackbarDelegate.attach(snackbar)
    }

    override fun getSnackbar(): Snackbar? {
        return snackbarDelegate.getSnackbar()
    }

    private fun observeViewModel() {
        observeEvent(viewModel.ticketFlow) { ticketFlow ->
            when (ticketFlow.step) {
                is DrawStep -> {
                    navigateToSummary(ticketFlow)
                }
                is SummaryStep -> {
                    popBackStack()
                }
            }
        }
        observeEvent(viewModel.retailTransition) {
            RetailTransitions.launch(findNavController(), it)
        }
        observeEvent(viewModel.error) {
            // The same message text is tracked and shown, so the error event matches what the user
            // sees. The snackbar is kept in the delegate so getSnackbar can return it.
            val errorMessage = getString(ErrorResources.errorMessage)
            tracker.track(ErrorEvent(screenDataProvider, it, errorMessage))
            // Indefinite snackbar with a retry action
            attachSnackbar(
                SnackbarFactory.make(this,
                    errorMessage,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(ErrorResources.retryLabel) { viewModel.retry() }
                    .also { it.show() })
        }
        // Previews are passed as an array for the navigation argument; the pick comes back through
        // the result listener below.
        observeEvent(viewModel.drawPreviews) { drawPreviews ->
            NavigationUtils.navigate(
                findNavController(),
                DrawDateFragmentDirections.fromDrawPreviews(drawPreviews.toTypedArray())
            )
        }
        // The chosen DrawPreview returns under this fixed key and is handed straight to the view
        // model.
        FragmentUtils.setResultListener(this, Ids.selectDrawDate, "KEY_DRAW_TYPE_RESULT") { drawPreview: DrawPreview ->
            viewModel.selectDrawPreview(drawPreview)
        }
    }

    private fun setupCalendar() {
        val tag = args.ticketFlow.lotteryTag
        val strokeColor = ColorResolver.colorFor(requireContext(), tag)
        val styleResId = LotteryStyles.resId(tag, requireContext())
        val calendarSelection = CalendarSelection(strokeColor, styleResId)

        // Taps only reach the view model; the date is highlighted when selectedDate emits it back.
        calendarSelection.setOnDateSelectedListener { date ->
            viewModel.selectDate(date)
        }

        CalendarSetup.setup(binding.calendarSelectDrawDate, calendarSelection) { calendarMonth ->
            viewModel.changeMonth(calendarMonth.yearMonth)
        }

        // Every change to calendarSelection is followed by notifyCalendarChanged so the calendar
        // redraws with the new state.
        observe(viewModel.selectedDates) { dates ->
            calendarSelection.setDates(dates)
            binding.calendarSelectDrawDate.notifyCalendarChanged()
        }
        observe(viewModel.visibleMonth) { month ->
            binding.calendarSelectDrawDate.scrollToMonth(month)
        }
        observe(viewModel.selectedDate) { date ->
            calendarSelection.toggleDate(date)
            binding.calendarSelectDrawDate.notifyCalendarChanged()
        }
    }

    private fun navigateToSummary(flow: TicketFlow) {
        NavigationUtils.navigate(findNavController(), DrawDateFragmentDirections.fromTicketFlow(flow))
    }

    private fun popBackStack() {
        NavigationUtils.navigateBack(findNavController())
    }
}
