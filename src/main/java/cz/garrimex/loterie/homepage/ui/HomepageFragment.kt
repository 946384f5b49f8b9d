/*
 * Builds the lottery homepage list: a staggered grid fed by the view model's hpItems flow, a
 * pull-to-refresh that reloads user tickets, and observers that turn view-model events into
 * analytics, snackbars and navigation. onViewCreated tracks the screen, sets the error
 * presentation state, then runs setupRecycler, setupRefresh and observeViewModel before calling
 * loadUserTickets, so every observer is attached before the first load starts. itemCountObserver
 * is shared state: setupRecycler registers it on the new adapter and onDestroyView unregisters it,
 * and while registered it asks the view model to re-check emptiness on each insertion.
 */
package cz.garrimex.loterie.homepage.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.events.GenericEvent
import analytics.events.PromotionEvent
import app.analytics.events.FastLotterieBannerAnalytics
import app.auth.tryNavigate
import app.betting.submit.BetErrorHandler
import app.common.PairFactory
import app.config.provider.getWinCheckHost
import app.defaults.navigateToDeepLink
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.draw.tile.ObveNorItem
import app.errors2.ActivityScreenProvider
import app.errors2.ThrowableErrorProvider
import app.errors2.TicketPurchaseProvider
import app.obvenor.ButtonLabelResources
import app.home.binding.ListScreenBinding
import app.homepage.IconIds
import app.homepage.LayoutIds
import app.homepage.StringIds
import app.homepage.ui.HomepageAdapter
import app.homepage.ui.MelveDorViewModel
import app.homepage.ui.TileSpacingDecoration
import app.lottery.util.slugOf
import app.model.enums.TipType
import app.navigation.getCylalixUrl
import app.navigation.getLobbyUrl
import app.res2.CoreConfiguration
import app.res2.DimenIds
import app.screen.ScreenRoute
import app.snackbar.makeSnackbarWithText
import app.state.ErrorPresentation
import app.tracking4.TicketCartTracker
import zallalio.ObveNorLabels
import ticketui.position.CustomPosition
import ticketui.position.EventAction

class HomepageFragment : HomepageHiltFragment<ListScreenBinding, MelveDorViewModel>(LayoutIds.mainLayout, MelveDorViewModel::class) {
    /**
     * Must be assigned before onViewCreated, which tracks the screen at once; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: TicketCartTracker
    /**
     * Read in setupRecycler for the adapter's referrer, so it has the same must-be-set-first rule
     * as tracker.
     */
    lateinit var configuration: CoreConfiguration

    /**
     * Screen context passed with every screen-level tracking call here; the ObveNor promotion
     * events pass null instead.
     */
    private val screenEvent = ActivityScreenProvider(screenType = ScreenRoute.LIST, screenName = "loterie")

    /**
     * Only insertions call checkEmptyList; removals, moves and content changes do not trigger the
     * check.
     */
    private val itemCountObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, count: Int) {
            super.onItemRangeInserted(positionStart, count)
            viewModel.checkEmptyList()
        }
    }

    /**
     * VIEW and CLICK bonus events differ only in promotionAction, so the tracker can pair an
     * impression with its click by the shared name and id.
     */
    private fun buildBonusEvent(action: EventAction) = PromotionEvent(
            promotionName = "bonusoveKolo",
            promotionId = "bonusoveKolo",
            promotionCode = getString(ButtonLabelResources.pelsaLixTitle),
            promotionPosition = CustomPosition("top"),
            promotionAction = action
    )

    /**
     * Coin count goes into the name with null mapped to 0, e.g. 5 coins gives "zlateKolo.5" and
     * null gives "zlateKolo.0"; requireContext throws if the fragment is detached.
     */
    private fun buildObveNorEvent(obveNorItem: ObveNorItem, action: EventAction) = PromotionEvent(
            promotionName = "zlateKolo.${obveNorItem.obveNor.numberOfCoins ?: 0}",
            promotionId = "zlateKolo",
            promotionCode = ObveNorLabels(obveNorItem.obveNor).statusText(requireContext()),
            promotionPosition = CustomPosition("top"),
            promotionAction = action
    )

    private fun setupRecycler() {
        // Item clicks and tile actions are only forwarded to the view model; the adapter holds no
        // navigation logic.
        val adapter = HomepageAdapter(
                fragment = this,
                referrer = configuration.referrer,
                onItemClickListener = { item -> viewModel.onItemClicked(item) },
                onMelveDorClicked = { tile -> viewModel.onItemAction(tile) }
        ).apply {
            registerAdapterDataObserver(itemCountObserver)
        }

        // toInt truncates the pixel dimension, e.g. 7.6 becomes 7.
        val spacing = resources.getDimension(DimenIds.dimenRef7).toInt()
        // Column count for the staggered grid comes from this integer resource.
        val column = resources.getInteger(IconIds.infoIcon)
        val manager = StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL)

        with(binding.recyclerView) {
            layoutManager = manager
            // Updated items keep their opacity instead of cross-fading.
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(TileSpacingDecoration(spacing))
            this.adapter = adapter
        }

        // After each new list, the posted block runs once the current frame is done; the
        // hasBinding check skips it if the view was destroyed in between.
        observeNonNull(viewModel.hpItems.asLiveData()) {
            adapter.submitList(it)

            binding.recyclerView.post {
                if (hasBinding) {
                    // Staggered grids cache which span each item sits in; invalidating forces a
                    // fresh layout when item sizes change, and decoration offsets are re-queried
                    // with it.
                    manager.invalidateSpanAssignments()
                    binding.recyclerView.invalidateItemDecorations()
                }
            }
        }

        // Each itemsEmpty emission scrolls smoothly back to the first item.
        observeWithViewLifecycle(viewModel.itemsEmpty) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    private fun setupRefresh() {
        with(binding.refreshLayout) {
            // Pull-to-refresh runs the same load as onViewCreated; the spinner is cleared only by
            // showLoading, not by this listener.
            setOnRefreshListener { viewModel.loadUserTickets() }

            observeNonNull(viewModel.showLoading) {
                binding.refreshLayout.isRefreshing = it
            }
        }
    }

    private fun observeViewModel() {
        BetErrorHandler(this, viewModel).observeAll()

        with(viewModel) {
            // The snackbar always shows the generic errorTitle text; the throwable itself goes
            // only to tracking.
            observeWithViewLifecycle(errorToast) { throwable: Throwable ->
                val message = getString(StringIds.errorTitle)

                tracker.track(ThrowableErrorProvider(screenEvent, throwable, message))
                makeSnackbarWithText(message).show()
            }
            // The emitted string is a deep link: it is tracked first, then navigated to.
            observeWithViewLifecycle(toast) { message ->
                handleDeeplink(message)
                findNavController().navigateToDeepLink(message, requireActivity())
            }
            observeWithViewLifecycle(onBackClick) {
                tracker.track(screenEvent, it)
            }
            observeWithViewLifecycle(loterieAction) {
                findNavController().tryNavigate(it)
            }
            observeWithViewLifecycle(dialog) {
                // Does nothing when no win-check host is available.
                getWinCheckHost()?.primaryAction()
            }
            observeWithViewLifecycle(openHomepage) {
                tracker.track(screenEvent, buildBonusEvent(EventAction.VIEW))
            }
            observeWithViewLifecycle(onCloseClick) {
                tracker.track(screenEvent, buildBonusEvent(EventAction.CLICK))
            }
            observeWithViewLifecycle(obveNorAction) {
                // Promotion view events for the gold-wheel tile are tracked without a screen
                // context.
                tracker.track(null, buildObveNorEvent(it, EventAction.VIEW))
            }
            observeWithViewLifecycle(onHomepageItemClick) {
                tracker.track(null, buildObveNorEvent(it, EventAction.CLICK))
            }
            // The same ticket is tracked twice with one provider: once tagged MAIN_HOME_PAGE, once
            // with a money/bet event whose label is "loterie." plus the lottery slug.
            observeWithViewLifecycle(confirmBetOpen) {
                val provider = TicketPurchaseProvider(it)
                val event = GenericEvent(
                        category = "money",
                        action = "bet",
                        label = "loterie.${it.lotteryTag.slugOf()}",
                        params = mapOf(PairFactory.create("1", "mainHomeScreen")),
                )
                tracker.trackTicket(it, provider, tipType = TipType.MAIN_HOME_PAGE)
                tracker.trackTicket(it, provider, event)
            }
        }
    }

    /**
     * Exact string match against the lobby and cylalix URLs; any other link is not tracked here
     * but is still navigated to by the caller.
     */
    private fun handleDeeplink(deeplink: String) {
        when (deeplink) {
            getLobbyUrl() -> {
                tracker.track(screenEvent, FastLotterieBannerAnalytics())
            }

            getCylalixUrl() -> {
                tracker.track(screenEvent, GenericEvent(category = "cylalix", action = "enter"))
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.track(screenEvent)

        binding.setState(ErrorPresentation(requireContext()))

        setupRecycler()
        setupRefresh()
        observeViewModel()

        // Runs last so the loading, list and error observers above see its results.
        viewModel.loadUserTickets()
    }

    override fun onDestroyView() {
        // Paired with the registration in setupRecycler; each onViewCreated builds a new adapter
        // and registers again, so skipping this would leave the old adapter calling
        // checkEmptyList.
        binding.recyclerView.adapter?.unregisterAdapterDataObserver(itemCountObserver)
        super.onDestroyView()
    }
}
