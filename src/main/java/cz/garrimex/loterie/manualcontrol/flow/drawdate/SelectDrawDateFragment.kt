/*
 * Lets the user pick a draw date on a calendar tinted by the ticket's lottery tag and forwards
 * each choice to the view model, which answers with events that drive navigation. A draw step
 * continues to the summary, a summary step pops back, and a retail transition is opened directly.
 * A list of draw previews opens a picker whose chosen preview comes back as a back-stack result
 * and is handed to the view model. The screen provider built in onCreate has to exist before
 * onViewCreated attaches the tracker and before any error is tracked.
 */
package cz.garrimex.loterie.manualcontrol.flow.drawdate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import calendar.CalendarDayBinder
import calendar.bindCalendar
import lottery.tagdrawables.LotteryTagDrawables
import com.google.android.material.snackbar.Snackbar
import app.results.di.StringRes
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import databinding.SelectDrawDateBinding
import javax.inject.Inject
import app.defaults.observeBackStackResult
import uiutils.NavigationUtils
import resources.Ids
import resources.Layouts
import transition.openRetailTransition
import app.errors2.LotteryScreenProvider
import app.errors2.ProductProvider
import app.errors2.ThrowableErrorProvider
import app.screen.ScreenRoute
import app.snackbar.SnackbarHolder
import app.snackbar.SnackbarHost
import app.snackbar.makeSnackbarWithText
import app.theme3.tagColor
import app.tracking4.ScreenTracker

class SelectDrawDateFragment : BaseCalendarFragment<SelectDrawDateBinding, SelectDrawDateViewModel>(
    layoutId = Layouts.selectDrawDate, viewModelClass = SelectDrawDateViewModel::class
), SnackbarHost {

    /**
     * Holds the snackbar last attached so getSnackbar can return it; registerLifecycle ties it to
     * the fragment's lifecycle.
     */
    private val snackbarDelegate = SnackbarHolder()

    @Inject
    lateinit var tracker: ScreenTracker

    private val args by navArgs<SelectDrawDateArgs>()

    /**
     * Built in onCreate from the ticket flow's lottery tag; because it is lateinit, reading it
     * before onCreate throws.
     */
    private lateinit var screenDataProvider: ProductProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same provider is used by tracker.attach and by every tracked error on this screen.
        screenDataProvider = LotteryScreenProvider(
            args.ticketFlow.lotteryTag, "KontrolaSazky", ScreenRoute.GAME
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenDataProvider)
        registerLifecycle(lifecycle)
        setupCalendar()
        observeViewModel()
    }

    fun registerLifecycle(lifecycle: Lifecycle) {
        snackbarDelegate.observeLifecycle(lifecycle)
    }

    fun attachSnackbar(snackbar: Snackbar) {
        snackbarDelegate.setSnackbar(snackbar)
    }

    /**
     * Part of SnackbarHost; the result may be null when no snackbar has been attached.
     */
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
            findNavController().openRetailTransition(it)
        }
        observeEvent(viewModel.error) {
            // The error is tracked with the same message the user sees in the snackbar.
            val errorMessage = getString(StringRes.drawDateInputError)
            tracker.track(ThrowableErrorProvider(screenDataProvider, it, errorMessage))
            // Indefinite snackbar with a retry action
            attachSnackbar(
                makeSnackbarWithText(
                    errorMessage,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(StringRes.retry) { viewModel.retry() }
                    .also { it.show() })
        }
        observeEvent(viewModel.drawPreviews) { drawPreviews ->
            NavigationUtils.navigate(
                findNavController(),
                DrawDateFragmentDirections.fromDrawPreviews(drawPreviews.toTypedArray())
            )
        }
        // A DrawPreview delivered under this key to the selectDrawDate back-stack entry is
        // forwarded as the selected preview.
        observeBackStackResult(Ids.selectDrawDate, "KEY_DRAW_TYPE_RESULT") { drawPreview: DrawPreview ->
            viewModel.selectDrawPreview(drawPreview)
        }
    }

    private fun setupCalendar() {
        val tag = args.ticketFlow.lotteryTag
        val strokeColor = LotteryTagDrawables.getTagTextColor(requireContext(), tag)
        val styleResId = tag.tagColor(requireContext())
        // The day binder receives the tag's text color for its strokes and the tag's style
        // resource.
        val calendarSelection = CalendarDayBinder(strokeColor, styleResId)

        // A click only reports the date. The binder's marking changes later when selectedDate
        // emits, so the view model decides the selection.
        calendarSelection.setOnDateClickListener { date ->
            viewModel.selectDate(date)
        }

        // Each scroll to another month reports that month's yearMonth to the view model.
        binding.calendarSelectDrawDate.bindCalendar(calendarSelection) { calendarMonth ->
            viewModel.changeMonth(calendarMonth.yearMonth)
        }

        // Each change to the binder is followed by notifyCalendarChanged, so the visible days are
        // rebound with the new data.
        observe(viewModel.selectedDates) { dates ->
            calendarSelection.setAvailableDates(dates)
            binding.calendarSelectDrawDate.notifyCalendarChanged()
        }
        // The view model can move the calendar, for example when it changes the visible month
        // itself.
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
