package cz.garrimex.loterie.lotteries.lobby

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.EventSink
import betting.LobbyListener
import betting.Messages
import bets.BetEvent
import codes.LotteryCodes
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.selbelor.rychlekacky.model.StakeAndDuration
import cz.garrimex.loterie.ticketui.flow.SummaryType
import databinding.LobbyBinding
import design.R as DesignR
import javax.inject.Inject
import links.Links
import lobbyitems.TicketItem
import lobbytracking.LobbyEventSink
import lobbytracking.TapFunnelEvent
import lotteries.R
import lotterytracking.ClickNotificationsEvent
import lotterytracking.FirstBetEvent
import lotterytracking.TapBetEvent
import lotterytracking.TapDetailEvent
import lotterytracking.TapScoreboardEvent
import navigation.NavigationUtils
import screen.ScreenBinder
import snackbar.SnackbarHelper
import snackbar.SnackbarProvider
import snackbar.Snackbars
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.model.TicketInfo
import tracking.Tracker

/**
 * Lobby screen that turns view-model events into navigation and tracking calls, and feeds the
 * lobby item list to the recycler; it also acts as the lobby listener and supplies a snackbar.
 */
class LobbyFragment : BaseFragment<LobbyBinding, LobbyViewModel>(
    R.layout.fragment_lobby,
    LobbyViewModel::class,
),
    LobbyListener,
    SnackbarProvider {

    /**
     * Holds the snackbar exposed through the snackbar property; it is bound to the fragment
     * lifecycle in bindLifecycle.
     */
    private val snackbarHelper = SnackbarHelper()

    /**
     * Passed as the sink to every trackEvent call and to trackScreen in onResume, so all lobby
     * tracking here goes through one sink.
     */
    private val eventSink: EventSink = LobbyEventSink()

    @Inject
    lateinit var tracker: Tracker

    /**
     * Subscribes to each view-model stream. Each observeEvent block handles one event by tracking
     * it, navigating, or both. It reads binding, so onViewCreated calls it only after the view
     * exists.
     */
    private fun observeViewModel() {
        ScreenBinder(this, viewModel).bind()
        // Routes through the listener overrides below, so the view model and outside callers reach
        // the same navigation code.
        observeEvent(viewModel.ticketAndFlow, ::onTicketAndFlowSelected)
        observeEvent(viewModel.stakeAndDuration, ::onStakeAndDurationSelected)
        observeEvent(viewModel.openPlay) {
            NavigationUtils.navigate(findNavController(), LobbyNavigation.toPlay())
        }
        observeEvent(viewModel.openResults) {
            NavigationUtils.navigate(findNavController(), LobbyNavigation.toResults())
        }
        // The scoreboard tap is tracked before navigating, with the same value used for the
        // summary destination.
        observeEvent(viewModel.openSummary) {
            tracker.trackEvent(eventSink, TapScoreboardEvent(it))
            NavigationUtils.navigate(findNavController(), LobbyNavigation.toSummary(it, SummaryType.OVERVIEW))
        }
        observeEvent(viewModel.openStatistics) {
            NavigationUtils.navigate(findNavController(), LobbyNavigation.toStatistics())
        }
        // Shows the notice snackbar and then navigates by action id instead of building a
        // destination through LobbyNavigation.
        observeEvent(viewModel.retryEvent) {
            Snackbars.make(this, Messages.NOTICE).show()
            NavigationUtils.navigateById(findNavController(), R.id.action_lobby_retry)
        }
        // Two tracking events come from the same value, and both are sent before the bet overview
        // opens.
        observeEvent(viewModel.betOverview) {
            tracker.trackEvent(eventSink, TapFunnelEvent(it))
            tracker.trackEvent(eventSink, FirstBetEvent(it))
            NavigationUtils.navigate(findNavController(), LobbyNavigation.toBetOverview())
        }
        observeEvent(viewModel.screenEvents) { tracker.trackScreen(it) }

        observeEvent(viewModel.trackingClicks) {
            tracker.trackEvent(eventSink, ClickNotificationsEvent(it))
        }

        observeEvent(viewModel.detailClicks) {
            tracker.trackEvent(eventSink, TapDetailEvent(it))
        }

        // The value is destructured into ticket, info and source. The label joins "loterie." with
        // the lottery code, and the details map uses the keys "1" and "6".
        observeEvent(viewModel.betEvents) { (ticket, info, source) ->
            val event = BetEvent(
                name = "money.bet",
                category = "money",
                value = "bet",
                label = "loterie." + LotteryCodes.code(ticket.lotteryTag),
                details = mapOf(
                    "1" to "fastLotteriesLobby",
                    "6" to TicketInfo.describe(ticket),
                ),
            )
            // trackBet runs twice with the same ticket, info and source. The first call has no
            // event; the second passes the built BetEvent.
            tracker.trackBet(ticket, info, source = source)
            tracker.trackBet(ticket, info, event, source = source)
        }

        // Animates only when the requested visibility differs from the button's current state. For
        // example, true while GONE plays fade_in and sets VISIBLE; true while already VISIBLE does
        // nothing.
        observe(viewModel.newDrawsVisible) { isVisible ->
            val binder = binding.buttonLobbyNewDraws
            if (isVisible != (binder.visibility == View.VISIBLE)) {
                val animationId = if (isVisible!!) R.anim.fade_in else R.anim.fade_out
                val animation =
                    AnimationUtils.loadAnimation(context, animationId)
                binding.buttonLobbyNewDraws.startAnimation(animation)
                binding.buttonLobbyNewDraws.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        }

        // After the tap is tracked, the URL from Links.url is parsed into a deep-link request.
        // Navigation then goes through the nav graph's deep-link matching, not a LobbyNavigation
        // destination.
        observeEvent(viewModel.ticketClicks) {
            tracker.trackEvent(eventSink, TapBetEvent(it))
            val deepLinkUri = Uri.parse(Links.url(it))

            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(deepLinkUri).build())
        }

        observeEvent(viewModel.scrollToTop) { binding.recyclerLobby.scrollToPosition(0) }
        // The second argument to toMelleDor is always true from this screen.
        observeEvent(viewModel.melleDor) {
            NavigationUtils.navigate(findNavController(), LobbyNavigation.toMelleDor(it, true))
        }
    }

    /**
     * Only TicketItem clicks reach the view model, as the item's lotteryTag; clicks on any other
     * item type are ignored.
     */
    private fun setupRecycler() {
        val adapter = LobbyAdapter()
        adapter.clicks { item ->
            if (item is TicketItem) {
                viewModel.selectLottery(item.lotteryTag)
            }
        }
        adapter.bind(viewModel)
        with(binding.recyclerLobby) {
            setAdapter(adapter)
            val spacing = resources.getDimension(DesignR.dimen.lobby_spacing).toInt()
            addItemDecoration(SpacingItemDecoration(spacing))
            // Both decorations are added: spacing from the design dimension first, then the lobby
            // decoration. Change animations are switched off when the animator is a
            // SimpleItemAnimator.
            addItemDecoration(LobbyItemDecoration(context))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // Each emitted items list is passed to submitList.
        observe(viewModel.items, adapter::submitList)
    }

    override val snackbar: Snackbar
        get() = snackbarHelper.snackbar

    override fun onStakeAndDurationSelected(stakeAndDuration: StakeAndDuration) {
        NavigationUtils.navigate(findNavController(), LobbyNavigation.toStakeSelection(stakeAndDuration))
    }

    override fun onTicketAndFlowSelected(ticketAndFlow: TicketAndFlow) {
        NavigationUtils.navigate(
            findNavController(),
            LobbyNavigation.toTicketFlow(ticketAndFlow.ticket, ticketAndFlow.flow, ticketAndFlow.summaryType),
        )
    }

    /**
     * Records a screen view on every resume, not just the first one.
     */
    override fun onResume() {
        super.onResume()
        tracker.trackScreen(eventSink)
    }

    /**
     * Binds the snackbar lifecycle first, then the observers, then the recycler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLifecycle(lifecycle)
        observeViewModel()
        setupRecycler()
    }

    /**
     * Public, so the snackbar helper can be bound to any lifecycle, not only this fragment's own.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        snackbarHelper.bind(lifecycle)
    }
}
