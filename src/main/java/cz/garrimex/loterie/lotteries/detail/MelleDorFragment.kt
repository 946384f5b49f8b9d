/*
 * Builds a lottery detail screen whose look, child fragments and analytics all depend on the
 * lottery tag. The tag is read from the navigation argument `lotteryDeepLink` or taken from the
 * view model's lottery state. `onViewCreated` wires the toolbar, refresh, header colours,
 * navigation observers, lottery info and a four-part RecyclerView in a fixed order. From then on,
 * LiveData-style streams on `ContentViewModel` drive every update and every navigation. Clicks go
 * back to the view model through small forwarding methods, and the view model answers with events
 * that this fragment turns into tracking calls and `findNavController` navigation. The current
 * snackbar is held in a `SnackbarHolder`, so the `SnackbarHost` interface can hand it out.
 */
package cz.garrimex.loterie.lotteries.detail

import app.lottery.ui2.BottomSpacingDecoration
import app.lottery.ui2.ControlAdapter
import app.lottery.ui2.HomeAdapter
import app.lottery.ui2.LotteryDrawAdapter
import app.tracking4.DefaultTracker
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.lottery.banner.BannerItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import app.navigation.ScrollListenerList
import app.navigation.getLobbyUrl
import app.lottery.guide.ControlState
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.lottery.LotteryTag
import app.main.ToolbarHolder
import cz.garrimex.loterie.ticketui.flow.SummaryType
import app.ui.binding3.ContentBinding
import app.recycler.decor.DividerDecoration
import app.recycler.decor.PairBottomDecoration
import app.banner.FastLotterieBanner
import app.banner.FavouritesKeyProvider
import app.banner.VsaditKeyProvider
import app.banner.VsaditzaKeyProvider
import app.draw3.Slot
import app.draw.Draw
import app.draw.Jackpot
import analytics.events.LotteryProductEvent
import analytics.events.PromotionEvent
import analytics.events.PublisherEvent
import app.defaults.fromHtmlText
import app.defaults.navigateSafely
import app.defaults.navigateToDeepLink
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import lottery.text.RemainingTimeFormatter
import norrenor.BetAmountFormatter.formatBetAmount
import app.detail.BetTypeButtons
import app.detail.FetcherLifecycleObserver
import app.detail.MelleDorFragmentArgs
import app.detail.ContentViewModel
import app.detail.getDescriptionRes
import app.detail.getNameRes
import app.lottery2.LotteryNavigator
import app.lottery.metadata.LocalLotteryMetadata
import app.lottery.metadata.RemainingTime
import app.lottery.metadata.RemoteLotteryMetadata
import animation.MiniRentaFragment
import animation.QuickTipFragment
import lottery.list.PrizeListAdapter
import ticketui.position.CustomPosition
import ticketui.position.EventAction
import app.hilt.fragments.DefaultMelveDorFragment
import app.hilt.fragments.MelveDorFragment
import app.braradex.BraraDexWebViewFragmentArgs
import app.draw.model.TorlaLinNumbersItem
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import app.screen.ScreenRoute
import app.errors2.LotteryScreenProvider
import app.errors2.ThrowableErrorProvider
import app.snackbar.SnackbarHolder
import app.snackbar.SnackbarHost
import app.snackbar.makeSnackbar
import app.snackbar.makeSnackbarWithText
import app.lottery.util2.getLotteryTagSubtitle
import app.lottery.util2.getTagForKey
import app.theme3.tagColor
import app.theme3.tagResId
import app.navigation3.TicketListener
import app.ticket.model2.TicketAndFlow
import io.reactivex.rxjava3.disposables.Disposable
import core.R as CoreR
import lotteries.R
import results.R as ResultsR
import ticket.R as TicketR

/**
 * Gets its binding and view model from `MelleDorFragmentBase`, using the lottery detail layout. It
 * implements `TicketListener` so other code can pass a `TicketAndFlow` to `onUpdate`, and
 * `SnackbarHost` so it can expose the snackbar it is showing.
 */
class MelleDorFragment :
    MelleDorFragmentBase<ContentBinding, ContentViewModel>(
        R.layout.fragment_lottery_detail,
        ContentViewModel::class,
    ),
    TicketListener,
    SnackbarHost {
    /**
     * Holds the screen's navigation arguments; `lotteryDeepLink` is the only one read here.
     */
    private val argsViewModel: MelleDorFragmentArgs by navArgs()
    /**
     * Has no backing field, so `getTagForKey()` runs again on each read. Every use here therefore
     * sees the tag derived from the same argument.
     */
    private val lotteryTag2
        get() = argsViewModel.lotteryDeepLink.getTagForKey()
    /**
     * The hosting activity must implement ToolbarHolder, or this cast throws ClassCastException.
     */
    private val appBar
        get() = (requireActivity() as ToolbarHolder).appBarLayout
    /**
     * Resolved again on each access through the same activity cast as `appBar`.
     */
    private val appToolbar
        get() = (requireActivity() as ToolbarHolder).toolbar

    /**
     * Not set anywhere in this class. It must be assigned before any tracking path runs, such as a
     * lottery state emission or a load error, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: DefaultTracker
    /**
     * Keeps the current snackbar so that `getSnackbar` can return it. `showLoadError` stores its
     * snackbar here through `setSnackbarValue`.
     */
    private val snackbarHelper = SnackbarHolder()
    private var disposable: Disposable? = null
    override fun getSnackbar(): Snackbar? = snackbarHelper.getSnackbar()

    /**
     * `onViewCreated` calls this with the fragment's own lifecycle, not the view lifecycle, so the
     * holder follows the fragment as a whole.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        snackbarHelper.observeLifecycle(lifecycle)
    }

    /**
     * Tints the title, footer and subtitle text, both dividers and the bet buttons with the colour
     * resolved for the current tag.
     */
    private fun applyHeaderColors() {
        with(binding) {
            val textViews: List<TextView> = listOf(titleText, footerText, subtitleText)
            val dividers: List<View> = listOf(dividerOne, dividerTwo)
            val tag = lotteryTag2
            val tagColor = tag.tagColor(requireContext())
            // Only SPORTKA and EUROJACKPOT get the wide bet-type buttons.
            val betTypesEnabled = lotteryTag2 in listOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT)
            // Maps buttonOne, buttonFour and buttonThree to their bet roles; the order of the
            // layout ids does not match the order of the roles.
            val betButtons = BetTypeButtons(
                favouriteNumberButton = buttonOne,
                systemBetButton = buttonFour,
                syndicateBetButton = buttonThree,
            )
            betButtons.applyStyle(
                context = requireContext(),
                textColor = tagColor,
                wide = betTypesEnabled,
            )
            dividers.forEach {
                it.backgroundTintList = ColorStateList.valueOf(tagColor)
            }
            textViews.forEach {
                it.setTextColor(tagColor)
            }
        }
    }

    /**
     * Attaches a fresh `ScrollListenerList` as the scroll container's scroll-change listener.
     */
    private fun setupScrollListener() {
        val listenerList = ScrollListenerList()
        binding.scrollContainer.setOnScrollChangeListener(listenerList)
    }

    /**
     * Makes the toolbar background start fully transparent; scrolling then fades it in through
     * `onToolbarScrolled`.
     */
    private fun setupToolbar() {
        val tagColor = lotteryTag2.tagResId()
        appBar.setBackground(ContextCompat.getDrawable(requireContext(), CoreR.drawable.app_bar_background))
        val toolbar = appToolbar
        toolbar.apply {
            setBackground(ContextCompat.getDrawable(requireContext(), tagColor))
            background.setAlpha(0)
        }
        val listener = View.OnScrollChangeListener {
                _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            onToolbarScrolled(toolbar, scrollY)
        }
        // `View.setOnScrollChangeListener` exists only from API 23 (M), so older devices take the
        // else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollContainer.setOnScrollChangeListener(listener)
        } else {
            // Without scroll callbacks the toolbar stays fully opaque.
            toolbar.background.setAlpha(255)
        }
    }

    /**
     * A pull gesture asks the view model to reload. The spinner is turned off only when
     * `viewModel.refreshing` emits false, never directly by the gesture.
     */
    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
        observeNonNull(viewModel.refreshing) {
            setRefreshing(it)
        }
    }

    // Fades the toolbar background in with the scroll offset.
    private fun onToolbarScrolled(
        appToolbar: MaterialToolbar,
        scrollY: Int,
    ) {
        // Drawable alpha runs from 0 to 255, so the scroll offset in pixels is used directly and
        // capped. For example, scrollY 100 gives alpha 100, and scrollY 400 gives alpha 255, which
        // is fully opaque.
        val alpha =
            scrollY
                .coerceAtMost(255)
        appToolbar.background.setAlpha(alpha)
    }

    private fun onRefreshRequested() {
        with(viewModel) {
            reloadAll()
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }

    /**
     * Routes four view model streams: lottery state to the title and child content, lottery data
     * to the header lines, `videoSelection` to the subtitle, and errors to the retry snackbar.
     */
    private fun observeLotteryInfo() {
        with(viewModel) {
            observeNonNull(lotteryState) {
                bindLotteryTag(it)
            }
            observeNonNull(lotteryData) {
                bindHeaderInfo(it)
            }
            observeNonNull(videoSelection) {
                bindJackpot(it!!)
            }
            observeWithViewLifecycle(errorEvent) {
                showLoadError(it)
            }
        }
    }

    /**
     * The first line sets the title. The second line needs the first one as well, because the
     * footer's line count depends on whether the title is blank.
     */
    private fun bindHeaderInfo(lotteryData: RemoteLotteryMetadata) {
        with(lotteryData) {
            setFirstLine(firstLineText)
            setSecondLine(firstLineText, secondLineText, jackpot)
        }
    }

    /**
     * Despite its name, this formats a `RemainingTime` into HTML text and shows it as the
     * subtitle.
     */
    private fun bindJackpot(it: RemainingTime) {
        with(RemainingTimeFormatter(it)) {
            val text = describeRemaining(requireContext())
            with(binding) {
                subtitleText.text = text.fromHtmlText()
            }
        }
    }

    /**
     * Records the error with the default screen payload and then shows an indefinite snackbar.
     * That snackbar stays until it is dismissed or its Retry action runs `viewModel.onRetry()`.
     */
    private fun showLoadError(throwable: Throwable) {
        val errorText = getString(R.string.lottery_detail_error)
        tracker.track(
            ThrowableErrorProvider(
                source = buildDefaultPayload(),
                throwable = throwable,
                message = errorText,
            ),
        )
        val sb = makeSnackbarWithText(errorText, Snackbar.LENGTH_INDEFINITE)
        sb.setAction(R.string.retry) {
            viewModel.onRetry()
        }
        sb.show()
        // Stored after `show()`, so `getSnackbar()` returns this error snackbar.
        setSnackbarValue(sb)
    }

    /**
     * Does nothing when the metadata or its tag is null. Otherwise it tracks a screen view, sets
     * the title, adds the child fragments and sets the two header images, in that order.
     */
    private fun bindLotteryTag(it: LocalLotteryMetadata?) {
        it?.lotteryTag?.let { lotteryTag ->
            tracker.track(buildDefaultPayload())
            setActionBarTitle(
                lotteryTag.getLotteryTagSubtitle(requireContext()),
            )
            // Both child fragment helpers return early if their container already holds a
            // fragment. A later emission of the same state therefore adds no duplicates.
            showLotteryBackground(lotteryTag)
            showLotteryContent(lotteryTag)
            with(binding) {
                topCropImage.setImageResource(lotteryTag.getNameRes())
                imageView.setImageResource(lotteryTag.getDescriptionRes())
            }
        }
    }

    /**
     * Turns each one-shot view model event into a navigation action or a tracking call. All
     * observers are tied to the view lifecycle, and they are registered again each time the view
     * is created.
     */
    private fun observeNavigation() {
        observeWithViewLifecycle(viewModel.unknownLotteryEvent) {
            findNavController().popBackStackSafely()
        }
        observeWithViewLifecycle(viewModel.ticketFlowEvent) {
            onUpdate(it)
        }
        observeWithViewLifecycle(viewModel.refreshEvent) {
            with(findNavController()) {
                val action = MelleDorDirections.actionToStatisticsBack()
                navigateToDirections(action)
            }
        }
        observeWithViewLifecycle(viewModel.dateEvent) {
            with(findNavController()) {
                val action = MelleDorDirections.actionToLotteryHome()
                navigateToDirections(action)
            }
        }
        // The ticket tag is tracked with a favourites key before the favourites list opens in
        // `SummaryType.OVERVIEW`.
        observeWithViewLifecycle(viewModel.ticketEvent) {
            tracker.track(
                buildTicketPayload(it),
                FavouritesKeyProvider(it),
            )
            with(findNavController()) {
                val action = MelleDorDirections.actionToFavouriteList(
                    it,
                    SummaryType.OVERVIEW,
                )
                navigateToDirections(action)
            }
        }
        observeWithViewLifecycle(viewModel.closeEvent) {
            findNavController()
                .navigateSafely(R.id.close_destination)
        }

        // Every banner URL is opened as a deep link. Only the URL equal to `getLobbyUrl()` also
        // sends the fast-lottery banner event first.
        observeWithViewLifecycle(viewModel.bannerEvent) {
            if (it == getLobbyUrl()) {
                tracker.track(
                    buildDefaultPayload(),
                    FastLotterieBanner(),
                )
            }

            findNavController()
                .navigateToDeepLink(
                    it,
                    requireActivity(),
                )
        }

        // A banner click is tracked as a CLICK promotion; `buildBannerPromotion` gives null for
        // lotteries other than SPORTKA and EUROJACKPOT.
        observeWithViewLifecycle(viewModel.bannerDetailEvent) {
            tracker.track(
                buildDefaultPayload(),
                buildBannerPromotion(
                    banner = it,
                    promotionAction = EventAction.CLICK,
                ),
            )
        }

        observeWithViewLifecycle(viewModel.lotteryEvents) {
            with(findNavController()) {
                val action = MelleDorDirections.actionToTableResults(
                    it.lotteryTag,
                    it.drawId,
                )
                navigateToDirections(action)
            }
        }

        // More navigation bindings are handed to `LotteryNavigator`, which gets this fragment and
        // the same view model.
        LotteryNavigator(this, viewModel).bindNavigation()
        observeWithViewLifecycle(viewModel.drawDetailEvent) {
            with(findNavController()) {
                val action = MelleDorDirections.actionToOlderResults(
                    it.lotteryTag,
                    it.drawId,
                )
                navigateToDirections(action)
            }
        }
        observeWithViewLifecycle(viewModel.secondaryControlEvent) {
            with(findNavController()) {
                val action = MelleDorDirections.actionToWebView(UrlWithHeaders(it))
                navigateToDirections(action)
            }
        }

        observeWithViewLifecycle(viewModel.payloadEvent) {
            with(findNavController()) {
                val action = MelleDorDirections.actionToFlowDialog(it)
                navigateToDirections(action)
            }
        }

        // Wraps the event value in the web view fragment's argument bundle and opens the
        // more-older-results graph by its raw id.
        observeWithViewLifecycle(viewModel.infoEvent) {
            val argsBundle = BraraDexWebViewFragmentArgs(
                it,
            ).toBundle()
            findNavController().navigateSafely(
                ResultsR.id.more_older_results_graph,
                argsBundle,
            )
        }

        observeWithViewLifecycle(viewModel.controlEvent) {
            with(findNavController()) {
                val action = MelleDorDirections.actionToHowToPlay(it)
                navigateToDirections(action)
            }
        }

        // The login prompt snackbar is shown before navigating away to the login destination.
        observeWithViewLifecycle(viewModel.loginEvent) {
            makeSnackbar(TicketR.string.login_snackbar_message)
                .show()
            findNavController().navigateSafely(R.id.loginDestination)
        }

        observeWithViewLifecycle(viewModel.swipeEvent) {
            with(findNavController()) {
                val action = MelleDorDirections.actionToStatistics(it)
                navigateToDirections(action)
            }
        }

        observeWithViewLifecycle(viewModel.rentaEvent) {
            with(findNavController()) {
                val action = MelleDorDirections.actionUp()
                navigateToDirections(action)
            }
        }

        // Sends a product event with the fixed label "VSADTE SI" together with the default screen
        // payload.
        observeWithViewLifecycle(viewModel.ticketStartEvent) {
            tracker.track(buildDefaultPayload(), LotteryProductEvent(it, "VSADTE SI"))
        }

        // Picks up results that other destinations leave on this fragment's back stack entry. A
        // `TicketAndFlow` under "key_ticket_and_flow" takes the same path as a direct `onUpdate`
        // call.
        observeBackStackResult<TicketAndFlow>(R.id.lottery_detail_fragment, "key_ticket_and_flow") {
            onUpdate(it)
        }

        // A Boolean under "request_scroll_to_top" triggers a smooth scroll to the top.
        observeBackStackResult<Boolean>(
            R.id.lottery_detail_fragment,
            "request_scroll_to_top",
        ) {
            onScrollToTopRequested(it)
        }
    }

    /**
     * Tracks with `VsaditzaKeyProvider` when the ticket is present and with `VsaditKeyProvider`
     * when it is null. Both use the flow's tag. It then opens the online board with the flow, the
     * possibly null ticket and the trackable betting flow.
     */
    override fun onUpdate(ticketAndFlow: TicketAndFlow) {
        val screen = ticketAndFlow.flow.lotteryTag
        if (ticketAndFlow.ticket != null) {
            tracker.track(
                buildTicketPayload(screen),
                VsaditzaKeyProvider(screen),
            )
        } else {
            tracker.track(
                buildTicketPayload(screen),
                VsaditKeyProvider(screen),
            )
        }
        with(findNavController()) {
            val action = MelleDorDirections.actionToOnlineBoard(
                ticketAndFlow.flow,
                ticketAndFlow.ticket,
                ticketAndFlow.trackableBettingFlow,
            )
            navigateToDirections(action)
        }
    }

    /**
     * The scroll is posted, so it runs after the container has processed pending layout instead of
     * during the current pass.
     */
    private fun onScrollToTopRequested(scroll: Boolean) {
        val scrollContainer = binding.scrollContainer
        scrollContainer.post {
            scrollToTop(scrollContainer)
        }
    }

    private fun scrollToTop(scrollContainer: NestedScrollView) {
        scrollContainer.smoothScrollTo(0, 0)
    }

    /**
     * Chains four adapters into one list: banners, draw numbers, prizes and controls. Each
     * adapter's clicks are forwarded to the view model, and each is fed by its own view model
     * stream further below.
     */
    private fun setupRecyclerView() {
        val adapterOne = HomeAdapter(
            this@MelleDorFragment,
        )
        adapterOne.setOnClickListener2 {
            onBannerClicked(it)
        }
        val adapterTwo = LotteryDrawAdapter()
        adapterTwo.numbersListener = LotteryDrawAdapter.NumbersListener { bets, position ->
            onDrawsSelected(bets, position)
        }
        adapterTwo.timeListener = LotteryDrawAdapter.TimeListener {
            onDrawIdChanged(it)
        }
        adapterTwo.resultListener = LotteryDrawAdapter.ResultListener {
            onDrawDetailClicked(it)
        }
        val videoDrawManager = viewModel.videoManager
        val adapterThree = PrizeListAdapter(videoDrawManager)
        adapterThree.setOnClickListener2 {
            onDrawItemClicked(it)
        }
        adapterThree.setOnItemClick {
            onDrawsRetry()
        }
        val adapterFour = ControlAdapter()
        adapterFour.setOnClickListener2 {
            onLotteryControlClicked(it)
        }
        // With isolated view types turned off, all four adapters share one view type pool, so
        // their view type ids must not collide.
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        val concatAdapter =
            ConcatAdapter(
                config,
                adapterOne,
                adapterTwo,
                adapterThree,
                adapterFour,
            )
        binding.recyclerView.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerDecoration(
                    lotteryTag = lotteryTag2,
                    context = context,
                ),
            )
            addItemDecoration(PairBottomDecoration(context))
            val space = resources.getDimension(CoreR.dimen.lottery_detail_bottom_spacing)
                .toInt()
            addItemDecoration(
                BottomSpacingDecoration(space),
            )
            // Removing the item animator turns off change and move animations when the lists are
            // resubmitted.
            setItemAnimator(null)
        }

        // The mapping is drawList to banners, `videoManager.history` to draw numbers,
        // `videoManager.items` to prizes and `controlsData` to controls. A non-null `navigator`
        // emission ends the transition postponed in `onViewCreated`.
        with(viewModel) {
            observeNonNull(drawList) {
                bindBannerList(adapterOne, it!!)
            }
            observeNonNull(navigator) {
                // Until `navigator` emits a non-null value, the enter transition stays postponed.
                startPostponedEnterTransition()
            }
            observeNonNull(videoManager.items) {
                bindDrawsList(adapterThree, it)
            }
            observeNonNull(videoManager.history) {
                bindBetsList(adapterTwo, it)
            }
            observeNonNull(controlsData) {
                bindResultList(adapterFour, it)
            }
        }
    }

    private fun onBannerClicked(it: BannerItem) {
        viewModel.handleBanner(it)
    }

    private fun onDrawsSelected(bets: List<DrawPreview>, position: Int) {
        viewModel.onDrawClicked(bets, position)
    }

    private fun onDrawIdChanged(it: Long?) {
        viewModel.fetchDraw(it)
    }

    private fun onDrawDetailClicked(it: Draw) {
        viewModel.showDraw(it)
    }

    private fun onDrawItemClicked(it: Slot) {
        viewModel.handleDrawItem(it)
    }

    private fun onDrawsRetry() {
        viewModel.fetchDraw()
    }

    private fun onLotteryControlClicked(it: ControlState) {
        viewModel.handleControl(it)
    }

    /**
     * Each remote banner is tracked as a VIEW promotion before the list is submitted. The same
     * banners are tracked again each time `drawList` emits.
     */
    private fun bindBannerList(
        adapter: HomeAdapter,
        it: List<BannerItem>,
    ) {
        it
            .filterIsInstance<BannerItem.RemoteBanner>()
            .forEach {
                tracker.track(
                    buildDefaultPayload(),
                    buildBannerPromotion(
                        banner = it,
                        promotionAction = EventAction.VIEW,
                    ),
                )
            }
        adapter.submitList(it)
    }

    private fun bindDrawsList(
        adapterThree: PrizeListAdapter,
        it: List<Slot>,
    ) {
        adapterThree.submitList(it)
    }

    private fun bindBetsList(
        adapterTwo: LotteryDrawAdapter,
        it: List<TorlaLinNumbersItem>,
    ) {
        adapterTwo.submitList(it)
    }

    private fun setFirstLine(firstLineText: String?) {
        binding.titleText.text = firstLineText
    }

    private fun bindResultList(
        adapterFour: ControlAdapter,
        it: List<ControlState>,
    ) {
        adapterFour.submitList(it)
    }

    /**
     * Shows `secondLineText` in the footer, or the formatted jackpot when that text is null. A
     * blank or null first line lets the footer use two lines; otherwise it gets one.
     */
    private fun setSecondLine(
        firstLineText: String?,
        secondLineText: String?,
        jackpot: Jackpot,
    ) {
        // For example, a null title gives maxLines 2, and the title "Sportka" gives maxLines 1.
        val lineCount = if (firstLineText.isNullOrBlank()) 2 else 1
        val footerText = binding.footerText
        val actualText = secondLineText
            ?: footerText
                .context
                .let {
                    formatBetAmount(jackpot, it)
                }
        footerText.apply {
            text = actualText
            maxLines = lineCount
        }
    }

    /**
     * Builds a game-screen payload with the postfix "Vsadit" for a given tag, which may differ
     * from the tag in the screen's own arguments.
     */
    private fun buildTicketPayload(
        lotteryTag: LotteryTag,
    ): LotteryScreenProvider =
        LotteryScreenProvider(
            lotteryTag = lotteryTag,
            postfix = "Vsadit",
            type = ScreenRoute.GAME,
        )

    /**
     * Only MINI_RENTA adds `MiniRentaFragment` into fragmentOne; every other tag hides that
     * container. The early return keeps the fragment restored after recreation and avoids adding a
     * second one.
     */
    private fun showLotteryBackground(lotteryTag: LotteryTag) {
        if (childFragmentManager.findFragmentById(R.id.fragmentOne) != null) {
            return
        }
        when (lotteryTag) {
            LotteryTag.MINI_RENTA -> {
                val miniRentaFragment = MiniRentaFragment()
                with(childFragmentManager.beginTransaction()) {
                    add(R.id.fragmentOne, miniRentaFragment)
                    commit()
                }
            }
            else -> {
                binding.fragmentOne.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses the content fragment by tag: `QuickTipFragment` for MINI_RENTA, `MelveDorFragment`
     * for STASTNE_DATUM, and `DefaultMelveDorFragment.createFragment` for every other tag.
     */
    private fun showLotteryContent(lotteryTag: LotteryTag) {
        if (childFragmentManager.findFragmentById(R.id.fragment_lottery_content) != null) {
            return
        }
        val fragment =
            when (lotteryTag) {
                LotteryTag.MINI_RENTA -> {
                    QuickTipFragment()
                }
                LotteryTag.STASTNE_DATUM -> {
                    MelveDorFragment()
                }
                else -> {
                    DefaultMelveDorFragment.createFragment(lotteryTag)
                }
            }
        with(childFragmentManager.beginTransaction()) {
            add(R.id.fragment_lottery_content, fragment)
            commit()
        }
    }

    // Only banners of the supported lotteries are reported as promotions.
    private fun buildBannerPromotion(
        banner: BannerItem.RemoteBanner,
        promotionAction: EventAction,
    ): PublisherEvent? {
        // For example, a SPORTKA banner gives reference "photoHelper" with position
        // "detail.loterie." followed by the tag's `tag` value. An EUROJACKPOT banner gives
        // "lazyBrain", and any other tag returns null before an event is built.
        val reference = when (banner.lotteryTag) {
            LotteryTag.SPORTKA -> "photoHelper"
            LotteryTag.EUROJACKPOT -> "lazyBrain"
            else -> return null
        }
        return PromotionEvent(
            reference,
            "detail.loterie",
            banner.url,
            CustomPosition("detail.loterie.${banner.lotteryTag.tag}"),
            promotionAction,
        )
    }

    /**
     * Matches `buildTicketPayload` except that the tag always comes from the navigation argument.
     */
    private fun buildDefaultPayload(): LotteryScreenProvider =
        LotteryScreenProvider(
            lotteryTag = argsViewModel.lotteryDeepLink.getTagForKey(),
            postfix = "Vsadit",
            type = ScreenRoute.GAME,
        )

    /**
     * The observer is added to the fragment lifecycle in `onCreate`, so it is added once per
     * fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val observer = FetcherLifecycleObserver(viewModel)
        lifecycle.addObserver(observer)
    }

    /**
     * Disposes any held subscription before the base class tears down the view.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    /**
     * `setupToolbar` runs before `postponeEnterTransition`. The observers are registered after the
     * header colours are applied, and the RecyclerView is set up last.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        postponeEnterTransition()
        val lifecycle = lifecycle
        observeLifecycle(lifecycle)
        setupScrollListener()
        setupRefresh()
        applyHeaderColors()
        observeNavigation()
        observeLotteryInfo()
        setupRecyclerView()
    }

    /**
     * Stores the snackbar as the one `getSnackbar()` returns.
     */
    fun setSnackbarValue(value: Snackbar) {
        snackbarHelper.setSnackbar(value)
    }
}
