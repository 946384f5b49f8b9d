/*
 * Shows the user's placed bets as a list, using a view model that it shares with its parent
 * fragment when it is nested. The list adapter's callbacks go to the view model, and the fragment
 * observes the view model's one-shot flows to navigate, show snackbars, open external hosts and
 * send analytics. A single load-time context is started when the view is created and stopped on
 * the first bets emission. Per-event copies of that context adjust the game code, revenue or
 * screen. The filter and add-ticket sheets return their results through the back stack, under keys
 * that the fragment stamps onto their arguments before navigating.
 */
package cz.garrimex.loterie.selbelor.evtavio.list

import analytics.event.CustomGameCode
import analytics.event.LotteryGameCode
import analytics.event.VerticalCode
import analytics.events.GenericEvent
import analytics.events.PromotionEvent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.events.AccountBetEvent
import app.bets2.EvtaVioAdapter
import app.bets2.EvtaVioViewModel
import app.bets2.ResumeRefreshObserver
import app.betting.submit.BetErrorHandler
import app.config.provider.getWinCheckHost
import app.binding.PanelBinding
import app.defaults.navigateSafely
import app.toolbar.openExternalLink
import app.defaults.navigateToDeepLink
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.toDecimal
import app.betting.error.getErrorMessage
import app.errors2.MeasuredLoadTimeScreenProvider
import app.errors2.ThrowableErrorProvider
import app.ids.Constants
import app.lottery.util.slugOf
import app.model.enums.TipType
import app.navigation3.LayoutIds
import app.navigation3.SelbeLorConfiguration
import app.navigation3.StringIds
import com.google.android.material.snackbar.Snackbar
import retrofit2.HttpException as HttpStatusException
import app.parcel.bindStateProvider
import app.screen.ScreenRoute
import cz.garrimex.loterie.melbeto.add.model.AddTicketResult
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import app.snackbar.makeSnackbar
import app.snackbar.makeSnackbarWithText
import app.state.AlwaysRetryPolicy
import app.state.DescriptionErrorMapper
import app.state.ErrorPresentation
import app.tracking4.TicketCartTracker
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.SyndicateWithFlow
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import ticketui.position.CustomPosition

/**
 * Takes its layout id and view model class from the generated base class, which supplies binding
 * and injection.
 */
class EvtaVioListFragment : Hilt_EvtaVioListFragment<PanelBinding, EvtaVioViewModel>(
    LayoutIds.fragment_my_bets_list,
    EvtaVioViewModel::class,
) {

    @Inject
    lateinit var configuration: SelbeLorConfiguration

    @Inject
    lateinit var tracker: TicketCartTracker

    /**
     * Shared by every tracked event on this screen: its timer measures the first load, and copy()
     * derives variants without changing the original.
     */
    private val trackingContext = MeasuredLoadTimeScreenProvider(
        screenType = ScreenRoute.ACCOUNT,
        screenName = "mojeSazky-vsazene"
    )

    /**
     * Makes sure the load time is reported only for the first bets emission. It is never reset, so
     * a recreated view restarts the timer but reports nothing again for this fragment instance.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Used as the retry-visibility mapping. It hides retry for socket timeouts and HTTP 429/503,
     * and defers every other error to AlwaysRetryPolicy.
     */
    inner class QuietErrorHandler : AlwaysRetryPolicy() {
        override fun shouldRetry(error: Throwable?): Boolean {
            return if (error.isTimeoutError()) {
                false
            } else {
                super.shouldRetry(error)
            }
        }
    }

    /**
     * Maps the same timeout and 429/503 errors to the connection-error string, and leaves all
     * other errors to DescriptionErrorMapper. observeErrors also uses it to build the tracked
     * error message.
     */
    inner class ErrorMessageHandler(context: Context) :
        DescriptionErrorMapper(context) {
        override fun toMessage(error: Throwable?): String {
            return if (error.isTimeoutError()) {
                context.getString(StringIds.evtaVioConnectionError)
            } else {
                super.toMessage(error)
            }
        }
    }

    // The view model is shared with the parent fragment when there is one.
    private val viewModelOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first access, so it must not be read before the fragment is attached. If
        // this fragment is nested, the parent's store is used, so the parent and its children get
        // the same EvtaVioViewModel instance.
        parentFragment ?: this
    }

    /**
     * The store, creation extras and factory all come from the same owner. If the owner does not
     * provide defaults, it falls back to empty extras and this fragment's own factory.
     */
    override val viewModel by createViewModelLazy(
        EvtaVioViewModel::class,
        { viewModelOwner.viewModelStore },
        extrasProducer = {
            val owner = viewModelOwner
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        },
        factoryProducer = {
            val owner = viewModelOwner
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                defaultViewModelProviderFactory
            }
        },
    )

    /**
     * Read fresh from the arguments on each access. Missing arguments or a missing key give null.
     */
    private val lotteryTag: LotteryTag?
        get() = BundleCompat.getSerializable(arguments ?: Bundle(), "KEY_LOTTERY_TAG", LotteryTag::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, so the view model is given the tag
        // again. A shared view model receives whatever tag the latest child was created with.
        viewModel.setLotteryFilter(lotteryTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Started before any observer is attached, so the first betsState emission marks the end
        // of the measured load.
        trackingContext.startTimer()
        // Bound to the view lifecycle, so the refresh observer goes away together with the view.
        viewLifecycleOwner.lifecycle.addObserver(ResumeRefreshObserver(viewModel))
        // Must be set before observeErrors, because that method reads the description mapping back
        // from binding.state when it builds the tracked message.
        binding.setState(ErrorPresentation(
            context = requireContext(),
            descriptionMapping = ErrorMessageHandler(requireContext()),
            retryVisibilityMapping = QuietErrorHandler(),
        ))
        BetErrorHandler(this, viewModel).observeAll()
        setupBetList()
        observeErrors()
        observeViewState()
        observeSyndicateEvents()
        observeTracking()
    }

    private fun observeErrors() {
        observeNonNull(viewModel.errorState) { e ->
            if (e != null) {
                // Falls back to an empty message if no state or mapping is set, so the error is
                // still tracked.
                val message = binding.state?.descriptionMapping?.toMessage(e).orEmpty()
                tracker.track(
                    ThrowableErrorProvider(trackingContext, e, message),
                )
            }
        }
    }

    /**
     * Receives a nullable receiver: for null, both type checks fail and the result is false.
     * Example: HTTP 503 gives true, so retry is hidden and the connection-error text is shown;
     * HTTP 500 gives false.
     */
    private fun Throwable?.isTimeoutError(): Boolean {
        return this is SocketTimeoutException || this.isRetryableHttpError()
    }

    private fun Throwable?.isRetryableHttpError() =
        this is HttpStatusException && this.code() in setOf(429, 503)

    private fun observeSyndicateEvents() {
        observeWithViewLifecycle(viewModel.calleFenFlow) { result ->
            val syndicateFlow = result as SyndicateWithFlow
            val direction =
                EvtaVioListDirections.toSyndicateTemplate(
                    syndicateFlow.syndicate,
                    syndicateFlow.flow
                )
            findNavController().navigateToDirections(direction)
        }

        // The event's value is ignored; any emission only triggers navigation to the lottery
        // destination.
        observeWithViewLifecycle(viewModel.braraRexEvent) {
            findNavController().navigateSafely(Constants.lotteryDestination)
        }
    }

    private fun observeTracking() {
        // Parameter "2" carries the item position as text, for example position 3 is sent as "3".
        observeWithViewLifecycle(viewModel.placedBetEvent) { event ->
            tracker.track(
                trackingContext,
                GenericEvent(
                    category = "bet",
                    action = "repeat",
                    params = mapOf(
                        "2" to event.position.toString()
                    ),
                ),
            )
        }

        // The label joins the vertical code and the lottery slug with a dot, and the bet price is
        // converted into revenue for this event only.
        observeWithViewLifecycle(viewModel.failedBetEvent) { event ->
            tracker.track(
                trackingContext.copy(
                    gameCode = LotteryGameCode(event.lotteryTag),
                    revenue = event.price.toDecimal(),
                ),
                GenericEvent(
                    category = "money",
                    action = "bet",
                    label = "${VerticalCode.LOTERIE.value}.${event.lotteryTag.slugOf()}",
                    params = mapOf(
                        "1" to "mainEvtaVioLobby",
                        "2" to event.position.toString(),
                    ),
                ),
            )
        }

        observeWithViewLifecycle(viewModel.promoEventFlow) { flow ->
            tracker.track(
                trackingContext,
                PromotionEvent(
                    "",
                    "",
                    flow.bannerText,
                    CustomPosition("evtaVio"),
                    flow.promotionAction,
                )
            )
        }

        // Uses the same betAmount both as the revenue of the copied context and as parameter "1".
        observeWithViewLifecycle(viewModel.promoBannerFlow) { flow ->
            tracker.track(
                trackingContext.copy(revenue = flow.betAmount.toBigDecimal()),
                GenericEvent(
                    category = "quicktips",
                    action = "click",
                    label = "tiles",
                    params = mapOf(
                        "1" to flow.betAmount.toString(),
                        "2" to flow.position.toString(),
                    )
                )
            )
        }

        // Nothing is tracked when the ticket is null. Otherwise two events are sent: a
        // purchase-screen ticket view named after the flow's lottery tag, then a money/bet event.
        observeWithViewLifecycle(viewModel.promoExtraFlow) { flow ->
            flow.ticket?.let { ticket ->
                tracker.trackTicket(
                    ticket = ticket,
                    screen = trackingContext.copy(
                        screenType = ScreenRoute.PURCHASE,
                        screenName = "${flow.lotteryTag}Vsazeno",
                        gameCode = LotteryGameCode(ticket.lotteryTag),
                    ),
                    label = flow.betId,
                    tipType = TipType.MY_BETS_QUICK_TIPS
                )

                // The position is zero-based in the flow but one-based in the parameter, so
                // position 0 becomes "quick1".
                tracker.trackTicket(
                    ticket = ticket,
                    screen = trackingContext.copy(revenue = flow.betAmount.toBigDecimal()),
                    label = flow.betId,
                    event = GenericEvent(
                        category = "money",
                        action = "bet",
                        label = "loterie.${ticket.lotteryTag.slugOf()}",
                        params = mapOf(
                            "1" to "mainEvtaVioQuickTips",
                            "2" to "quick${flow.position + 1}",
                            "6" to flow.bettingSystem,
                        ),
                    )
                )
            }
        }

        // Reports an impression of the quick-tip tiles, with the flow's game codes as the game
        // code and its prices as parameter "1".
        observeWithViewLifecycle(viewModel.promoTrackingFlow) { flow ->
            tracker.track(
                trackingContext.copy(gameCode = CustomGameCode(flow.gameCodes)),
                GenericEvent(
                    category = "quicktips",
                    action = "impress",
                    label = "tiles",
                    params = mapOf(
                        "1" to flow.prices,
                    )
                )
            )
        }
    }

    /**
     * A new adapter is built for each view, and all of its callbacks only forward to the view
     * model.
     */
    private fun setupBetList() = binding.run {
        val betsAdapter = EvtaVioAdapter()
        betsAdapter.setOnClickListener2 { viewModel.onItemClicked(it) }
        betsAdapter.onBetClick = { viewModel.reloadList(it) }
        betsAdapter.onPlaceholderClick = { viewModel.onAddTicketClicked() }
        betsAdapter.onSyndicateClick = { viewModel.onFilterClicked() }
        betsAdapter.onBetPositionClick = { bet, position -> viewModel.onCalleFenClicked(bet, position) }
        betsAdapter.onBannerClick = viewModel::onBannerClicked
        betsAdapter.onMelveDorClick = viewModel::onMelveDorClicked
        betsAdapter.onBannerDismiss = viewModel::trackBannerView
        betsAdapter.onGalleVanShown = viewModel::trackGalleVan

        itemList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = betsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Qualified because inside binding.run the receiver is the binding, not the fragment.
        this@EvtaVioListFragment.observeNonNull(viewModel.betsState) { feed ->
            if (initialized.compareAndSet(false, true)) {
                trackingContext.stopTimer()
                tracker.track(trackingContext)
            }
            betsAdapter.submitList(feed)
        }
        itemList.bindStateProvider(viewModel)
    }

    private fun observeViewState() {
        // The account-bet event is tracked only for the three listed lotteries, but every lottery
        // navigates to the detail screen by id.
        observeWithViewLifecycle(viewModel.brileRoEvent) { betItem ->
            when (betItem.lotteryTag) {
                LotteryTag.LANNORIA,
                LotteryTag.KENO,
                LotteryTag.RYCHLA_6,
                -> tracker.track(trackingContext, AccountBetEvent(betItem.lotteryTag))

                else -> {}
            }

            val direction = EvtaVioListDirections.toMyBrileRo(betItem.id)
            findNavController().navigateToDirections(direction)
        }

        // If no win-check host is found, the event is dropped without any feedback.
        observeWithViewLifecycle(viewModel.ticketDetailEvent) { syndicateId ->
            getWinCheckHost()?.openSyndicate(syndicateId)
        }

        // The same resolved message is both tracked and shown in a long snackbar.
        observeWithViewLifecycle(viewModel.errorState2) { error ->
            val message = error.getErrorMessage(requireContext())
            tracker.track(ThrowableErrorProvider(trackingContext, error, message))
            makeSnackbarWithText(message, Snackbar.LENGTH_LONG).show()
        }

        observeWithViewLifecycle(viewModel.loadedEvent) {
            getWinCheckHost()?.navigateToStart()
        }

        // The sheets hand their results to the entry that holds this list: the bottom bar's tickets or my-bets container.
        val listDestination = findNavController().currentDestination?.id ?: configuration.destination
        observeWithViewLifecycle(viewModel.filterEvent) { args ->
            args.useCaseKey = "MY_BET_FILTER_KEY"
            val direction = EvtaVioListDirections.toLotteryFilter(args)
            findNavController().navigateToDirections(direction)
        }

        observeBackStackResult<FilterTicketsPayload>(listDestination, "MY_BET_FILTER_KEY") { filter ->
            viewModel.applyFilters(filter.selectedFilters)
        }

        observeWithViewLifecycle(viewModel.addTicketEvent) { args ->
            args.useCaseKey = "MY_BET_ADD_KEY"
            val direction = EvtaVioListDirections.toLotteryAdd(args)
            findNavController().navigateToDirections(direction)
        }

        observeBackStackResult<AddTicketResult>(listDestination, "MY_BET_ADD_KEY") { result ->
            viewModel.onLotteryTagSelected(result.selectedLottery)
        }

        // Uses plain navigate with the deep link, unlike the other routes, which go through the
        // navigateTo helpers.
        observeWithViewLifecycle(viewModel.lotteryEvent) { deepLink ->
            findNavController().navigate(deepLink)
        }

        observeWithViewLifecycle(viewModel.refreshEvent) {
            makeSnackbar(StringIds.evtaVioSnackbarMessage).show()
        }

        observeWithViewLifecycle(viewModel.unavailableBetEvent) {
            getWinCheckHost()?.showSnackbarMessage()
        }

        observeWithViewLifecycle(viewModel.bannerLinkEvent) { url ->
            findNavController().navigateToDeepLink(url, requireActivity())
        }

        observeWithViewLifecycle(viewModel.bannerActionEvent) { text ->
            requireActivity().openExternalLink(text)
        }
    }

    companion object {
        /**
         * A null tag is still stored under the key, and the lotteryTag getter then returns null.
         */
        fun newInstance(
            lotteryTag: LotteryTag?,
        ): EvtaVioListFragment = EvtaVioListFragment().apply {
            arguments = bundleOf("KEY_LOTTERY_TAG" to lotteryTag)
        }
    }
}
