/*
 * Shows a calendar of draw dates for one lottery and opens the older results for a tapped date.
 * The lottery tag from the navigation arguments sets the tracking screen data in onCreate and the
 * calendar colours. onViewCreated then attaches tracking, binds the calendar, subscribes to the
 * view model and asks it to load draws. Taps and month scrolls go to the view model. Its available
 * dates, target month, errors and navigation events come back to repaint or scroll the calendar,
 * show a snackbar with a retry action, or navigate.
 */
package cz.garrimex.loterie.drawinfo.results.drawdateinput

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import calendar.CalendarDayBinder
import calendar.bindCalendar
import com.google.android.material.snackbar.Snackbar
import app.databinding.CalendarBase
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import lottery.tagdrawables.LotteryTagDrawables
import app.drawdate.DrawDateInputFragmentArgs
import app.drawdate.DrawDateInputViewModel
import app.drawinfo.LotteryTagAndDrawId
import app.errors2.LotteryScreenProvider
import app.errors2.ProductProvider
import app.errors2.ThrowableErrorProvider
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import app.results.di.LayoutRes
import app.results.di.StringRes
import app.screen.ScreenRoute
import app.snackbar.SnackbarHolder
import app.snackbar.SnackbarHost
import app.snackbar.makeSnackbarWithText
import app.theme3.tagColor
import app.tracking4.ScreenTracker
import com.kizitonwose.calendar.core.CalendarMonth

class DrawDateInputFragment :
    BaseDrawDateInputFragment(
        LayoutRes.fragment_draw_date_input, DrawDateInputViewModel::class
    ),
    SnackbarHost {
    @Inject
    lateinit var tracker: ScreenTracker

    private val snackbarManager: SnackbarHolder = SnackbarHolder()

    private val args: DrawDateInputFragmentArgs by navArgs()

    /**
     * Set in onCreate, so it exists before onViewCreated attaches the tracker and before any error
     * is tracked.
     */
    private lateinit var screenDataProvider: ProductProvider

    private fun observeEvents() {
        observeWithViewLifecycle(viewModel.uiState) {
            onError(it)
        }
        observeWithViewLifecycle(viewModel.navigationEvent) {
            onNavigationEvent(it)
        }
    }

    private fun onError(throwable: Throwable) {
        // The same text goes to tracking and to the snackbar. An indefinite snackbar stays until
        // it is dismissed or replaced, and its action calls refresh on the view model.
        val message = getString(StringRes.drawDateInputError)
        tracker.track(ThrowableErrorProvider(screenDataProvider, throwable, message))
        val snack = makeSnackbarWithText(
            message, Snackbar.LENGTH_INDEFINITE
        ).setAction(StringRes.retry) { onRetryClick(it) }
        snack.show()
        // Kept in the holder, which getSnackbar reads back to serve SnackbarHost.
        setSnackbar(snack)
    }

    private fun onRetryClick(v: android.view.View) {
        viewModel.refresh()
    }

    private fun onNavigationEvent(event: LotteryTagAndDrawId) {
        val directions = DrawDateInputDirections.actionToOlderResults(event.lotteryTag, event.drawId)
        findNavController().navigateToDirections(directions)
    }

    private fun setupCalendar() {
        // Day-cell colours come from the lottery tag: the text colour from its drawable helper and
        // the background from its tag colour.
        val lotteryTag = args.payload.lotteryTag

        val textColor = LotteryTagDrawables.getTagTextColor(requireContext(), lotteryTag)
        val bgColor = lotteryTag.tagColor(requireContext())
        val gridState = CalendarDayBinder(textColor, bgColor)

        gridState.setOnDateClickListener { onDateSelected(it) }

        binding.calendarView.run {
            bindCalendar(gridState) { onCalendarMonthScrolled(it) }
        }

        observeNonNull(viewModel.availableDates) { onSelectedDatesChanged(gridState, it) }
        observeNonNull(viewModel.monthMediator) { scrollToMonth(it) }
    }

    private fun onDateSelected(date: LocalDate) {
        viewModel.openDraw(date)
    }

    private fun onCalendarMonthScrolled(calendarMonth: CalendarMonth) {
        viewModel.selectMonth(calendarMonth.yearMonth)
    }

    private fun onSelectedDatesChanged(gridState: CalendarDayBinder, dates: Set<LocalDate>) {
        // The binder gets the new set first, then notifyCalendarChanged makes the visible day
        // cells redraw with it.
        gridState.setAvailableDates(dates)
        binding.calendarView.notifyCalendarChanged()
    }

    private fun scrollToMonth(yearMonth: YearMonth) {
        binding.calendarView.scrollToMonth(yearMonth)
    }

    override fun getSnackbar() = snackbarManager.getSnackbar()

    fun registerLifecycle(lifecycle: Lifecycle) {
        snackbarManager.observeLifecycle(lifecycle)
    }

    fun setSnackbar(snackbar: Snackbar?) {
        snackbarManager.setSnackbar(snackbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenDataProvider = LotteryScreenProvider(args.payload.lotteryTag, "KalendarVyher", ScreenRoute.GAME)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenDataProvider)
        // This passes the fragment's own lifecycle, not the view lifecycle that the tracker uses.
        registerLifecycle(lifecycle)
        setupCalendar()
        observeEvents()

        // The load starts only once the calendar and all observers are set up.
        viewModel.loadDraws()
    }
}
