/*
 * Hosts the app's navigation graph and keeps the surrounding chrome (toolbar, side drawer, bottom
 * navigation, consent banner, bonus popup) in step with the current destination and with
 * MainViewModel. onCreate must run in order: injection and binding first, then lifecycle
 * observers, the AppBarConfiguration, the toolbar, both menus, destination listeners and ViewModel
 * observers, and finally the launching intent. Most chrome updates come from NavController
 * destination-change listeners, each handling one concern. One-shot ViewModel events, received
 * through observeOnce, become navigation actions, snackbars, animations or analytics events.
 */
package cz.garrimex.loterie.main

import account.R as AccountR
import ticketui.position.EventAction
import app.tracking2.TrackingDispatcher
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.commit
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.NavigationUiSaveStateControl
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ActionOnlyNavDirections
import app.di4.IdResources
import app.di4.NavigationActions
import app.R
import app.update.UpdateLifecycleObserver
import banner.ConsentBannerUpdate
import bannerdata.ConsentBannerPayload
import app.navigation.listener.NavigationDestinationListener
import bannertracking.ConsentBannerEvent
import biometry.BiometricPromptLauncher
import chat.R as ChatR
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.navigation4.NavigationActions as NavigationHostImpl
import app.navigation4.MainEventBinder
import app.detail.FetcherLifecycleObserver
import core.R as CoreR
import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import cz.garrimex.loterie.services.DeeplinkPushPayload
import dagger.Lazy
import app.ui.binding3.MainScreenBinding
import design.R as DesignR
import app.navigation2.ContentInsetController
import app.navigation2.AppBarOutlineListener
import app.navigation2.BottomNavMenuSync
import app.navigation2.BottomNavVisibilityListener
import app.navigation2.DrawerLockController
import app.navigation2.TopMarginAnimator
import app.navigation2.ToolbarNavigationController
import app.navigation2.SelectedStateListener
import app.navigation2.PortraitLockListener
import app.navigation2.NavigationMenuSync
import app.navigation2.ToolbarColorChangeListener
import app.navigation2.StatusBarBackgroundController
import app.navigation2.DeepLinkStatusBarListener
import app.navigation2.ToolbarLogoChangeListener
import app.navigation2.ToolbarMenuChangeListener
import app.navigation2.ToolbarTitleListener
import app.navigation2.WarningBannerController
import app.navigation2.ToolbarColorListener
import app.dalrezo.RalverexSearchFabVisibilityHandler
import analytics.events.GenericEvent
import app.defaults.navigateToUri
import app.defaults.hideSoftKeyboard
import app.defaults.navigateSafely
import app.defaults.navigateToDeepLink
import app.defaults.navigateToDirections
import fab.setFabVisible
import obvenor.R as ObveNorR
import app.ui.util.attachHeaderInsets
import app.ui.util.resolveToolbarColor
import info.R as InfoR
import insets.NavHostInsetsHandler
import javax.inject.Inject
import app.consent3.ApiException
import app.consent3.SsoErrorCode
import app.analytics.events.LoginMethod
import loginmethod.LoginMethodActivatedEvent
import loginmethod.LoginMethodDeclinedEvent
import app.di.MaintenanceLifecycleObserver
import maintenanceui.closeInfoMessages
import maintenanceui.R as MaintenanceUiR
import app.main.SlideAnimator
import app.main.PanelAnimator
import app.main.ProviderLifecycleObserver
import app.main.MainMenuHandler
import app.toolbar.ToolbarControl
import app.main.MainViewModel
import menu.NavigationComponent
import evtavio.R as EvtaVioR
import app.config.provider.LobbyNavigator
import app.config.provider.ServiceProvider
import news.NewsMenuItemData
import news.R as NewsR
import otherapps.R as OtherAppsR
import app.ui.callback.ScopeLifecycleObserver
import app.screen.ScreenRoute
import app.errors2.ActivityScreenProvider
import app.callback.InactivityResetObserver
import app.snackbar.BaseDialogFragment
import app.snackbar.makeSnackbar
import tickets.R as TicketsR
import app.tracking4.DefaultTracker
import app.tracking4.ExecutorLifecycleObserver
import app.tracking3.FirstVisitStore
import app.main.ToolbarHolder
import app.auth.tryNavigateToWidget
import app.productpage.openLink
import app.toolbar.openExternalLink

class MainActivity :
    MainActivityBase<MainScreenBinding, MainViewModel>(R.layout.activity_main, MainViewModel::class),
    ToolbarControl,
    ToolbarHolder,
    BaseDialogFragment,
    ServiceProvider,
    RalverexSearchFabVisibilityHandler {
    /**
     * Injected by inject() in onCreate, so it must not be read before that call, including from
     * lazy properties first touched earlier.
     */
    @Inject
    lateinit var tracker: DefaultTracker

    @Inject
    lateinit var aggregator: TrackingDispatcher

    /**
     * Wrapped in dagger Lazy, so the biometric prompt launcher is only created on the first get()
     * in onBiometryRequested.
     */
    @Inject
    lateinit var biometryDialogComposer: Lazy<BiometricPromptLauncher>

    @Inject
    lateinit var trackingPreferences: FirstVisitStore

    /**
     * Assigned in onCreate before setupToolbar, which passes it to
     * setupActionBarWithNavController; onSupportNavigateUp also reads it.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Lazy so that supportActionBar is read on first access; that first access is in setupToolbar
     * after setSupportActionBar, otherwise the controller would receive a null action bar.
     */
    private val toolbarController by lazy { createToolbarController() }

    private val bottomMenuIds: Set<Int> = setOf(
        R.id.home,
        TicketsR.id.ticketsList,
        EvtaVioR.id.evtaVioList,
    )

    private val sideMenuIds: Set<Int> = setOf(
        NewsR.id.newsList,
        AccountR.id.settingsList,
        InfoR.id.infoList,
        OtherAppsR.id.otherAppsList,
        ChatR.id.chatList,
    )

    /**
     * Set union removes duplicates: with the three bottom ids and five side ids all distinct, this
     * holds eight ids. These destinations show the drawer icon instead of an up arrow and are
     * treated as roots by the up handling.
     */
    private val topLevelDestinationIds: Set<Int> = (bottomMenuIds + sideMenuIds).toList().toSet()

    // Destinations where a biometry request is handled without showing the dialog
    private val biometryExemptIds = setOf(MaintenanceUiR.id.maintenance)

    /**
     * The order below matters: views and injected fields must exist before any observer or
     * listener uses them, and intent handling runs only after all destination listeners are
     * registered, so they also see the deep-linked screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        initBinding()

        trackingPreferences.deleteOldAnalyticsTokens()

        // These observers follow the activity lifecycle and share the ViewModel. The inactivity
        // observer gets popUserToHomepage as the action to run when it resets the user.
        lifecycle.addObserver(ProviderLifecycleObserver(viewModel))
        lifecycle.addObserver(ExecutorLifecycleObserver(this, aggregator))
        lifecycle.addObserver(FetcherLifecycleObserver(viewModel))
        lifecycle.addObserver(MaintenanceLifecycleObserver(viewModel))
        lifecycle.addObserver(ScopeLifecycleObserver(viewModel))
        lifecycle.addObserver(UpdateLifecycleObserver(viewModel, 13550))
        lifecycle.addObserver(InactivityResetObserver(viewModel, ::popUserToHomepage))

        // AppBar configuration
        appBarConfiguration = AppBarConfiguration(topLevelDestinationIds, binding.drawerLayout) { false }

        setupToolbar(binding.toolbar as Toolbar)
        setupSideNavigation()
        setupBottomNavigation()
        setupNavigationObservers()
        setupStatusButton()
        setupInsetsListener()
        observeUiEvents()
        observeViewModel()

        // Forwards the subtitle's currently displayed text, so the ViewModel receives whatever
        // limit message is shown at the moment of the click.
        binding.subtitleText.setOnClickListener {
            viewModel.onRgLimitsMessageClicked(binding.subtitleText.text.toString())
        }

        NavHostInsetsHandler(this, binding.fragmentContainer)

        // Handle initial intent
        handleIntent(intent)

        // Setup menu
        addMenuProvider(MainMenuHandler(navController, this, viewModel))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * On a top-level destination, navigateUp with the drawer-aware configuration opens the drawer,
     * and the superclass handles it if that returns false. On any other destination the press is
     * handled as a back press and reported as handled.
     */
    override fun onSupportNavigateUp(): Boolean =
        if (topLevelDestinationIds.contains(navController.currentDestination?.id)) {
            navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
        } else {
            super.onBackPressed()
            true
        }

    /**
     * SRC_ATOP keeps the navigation icon's shape and replaces its pixels with the resolved text
     * colour, so icon and title always match.
     */
    override fun setToolbarColor(toolbarColor: ToolbarItemsColor) {
        val textColor = toolbarColor.resolveToolbarColor(this)

        (binding.toolbar as Toolbar).apply {
            setTitleTextColor(textColor)
            navigationIcon?.colorFilter = PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun hostView(): ConstraintLayout = binding.contentLayout

    override fun setFabVisible(isVisible: Boolean) {
        binding.fabSecondary.setFabVisible(isVisible)
    }

    override fun getToolbar(): MaterialToolbar = binding.toolbar

    override fun getLobbyNavigator(): LobbyNavigator = navigationHost

    override fun getAppBarLayout(): AppBarLayout = binding.appBar

    override fun setToolbarColorAnimated(toolbarColor: ToolbarItemsColor, shouldShowMenu: Boolean) {
        viewModel.setToolbarMenu(shouldShowMenu, toolbarColor)
    }

    override fun setStatusBarColor(toolbarColor: ToolbarItemsColor) {
        val textColor = toolbarColor.resolveToolbarColor(this)
        binding.toolbar.setTitleTextColor(textColor)
    }

    /**
     * Only restyles when the app bar colour or the toolbar drawable differs from the target. The
     * toolbar background is always the transparent resource here, while the app bar colour and
     * alpha come from the caller.
     */
    override fun setToolbarMargins(appBarBackgroundRes: Int, appbarAlpha: Int) {
        val toolbarBackgroundRes = DesignR.color.toolbar_transparent
        if (isAppBarColorDifferent(appBarBackgroundRes) || isToolbarColorDifferent(toolbarBackgroundRes)) {
            applyAppBarStyle(toolbarBackgroundRes, appBarBackgroundRes, appbarAlpha)
        }
    }

    override fun hideToolbar() {
        // Restores the default toolbar and app bar backgrounds with alpha 255, which is fully
        // opaque.
        applyAppBarStyle(R.color.toolbar_background, DesignR.color.app_bar_default, 255)
    }

    /**
     * Every touch or key event is reported to the ViewModel, which feeds the inactivity handling
     * behind popUserToHomepage.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        viewModel.onUserInteraction()
    }

    /**
     * An open drawer consumes the first back press; only when it is closed does back reach the
     * normal handling.
     */
    override fun onBackPressed() {
        if (closeDrawerIfOpen()) return
        super.onBackPressed()
    }

    /**
     * Builds the banner text as start label, then a bold underlined clickable link, then end
     * label, with the labels chosen by login state. LinkMovementMethod is required for the
     * ClickableSpan to receive taps. When the payload is not visible, nothing is drawn and the
     * ViewModel is told the banner was not shown.
     */
    fun showConsentBanner(payload: ConsentBannerPayload) {
        val spanTapMyGames = object : ClickableSpan() {
            override fun onClick(widget: View) = this@MainActivity.viewModel.onConsentLinkClicked()
        }

        when {
            payload.isVisible -> {
                val labels = selectSignInLabels(payload.isLoggedIn)

                val spanString = buildSpannedString {
                    append(getString(labels.first))
                    inSpans(spanTapMyGames, UnderlineSpan(), StyleSpan(Typeface.BOLD)) {
                        append(getString(AccountR.string.consent_link))
                    }
                    append(getString(labels.second))
                }
                binding.gdprConsents.textConsent.apply {
                    text = spanString
                    movementMethod = LinkMovementMethod.getInstance()
                }

                SlideAnimator.slideIn(binding.gdprConsents.root)

                // The view event's label comes from the login state, so logged-in and logged-out
                // impressions are reported separately.
                tracker.track(null, ConsentBannerEvent("view", ConsentBannerEvent.labelFor(payload.isLoggedIn)))
                // The plain text of the spanned string, without styling, becomes the label for the
                // banner's later click and close analytics events.
                showPayloadBanner(spanString.toString())
            }
            else -> viewModel.onConsentBannerNotShown()
        }
    }

    private fun createToolbarController(): ToolbarLogoChangeListener =
        ToolbarLogoChangeListener(this, supportActionBar, viewModel::onRenveRioButtonClicked)

    /**
     * isLoginRequired only acts on true; a false value leaves the current screen as it is. Each
     * toolbarState value switches the logo mode of the shared toolbar controller.
     */
    private fun observeViewModel() {
        observe(viewModel.isLoginRequired) {
            if (it) {
                navController.navigateSafely(IdResources.action_to_login)
            }
        }
        observe(viewModel.toolbarState) { toolbarController.setLogoMode(it) }
    }

    /**
     * setSupportActionBar must come first, because the nav-controller binding and the lazy
     * toolbarController both rely on supportActionBar. NavController calls destination listeners
     * in the order they were added, so this registration order is the order in which toolbar
     * updates are applied.
     */
    private fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayUseLogoEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(true)

        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(ToolbarMenuChangeListener(viewModel))
        navController.addOnDestinationChangedListener(toolbarController)
        navController.addOnDestinationChangedListener(ToolbarTitleListener(toolbar))
        navController.addOnDestinationChangedListener(AppBarOutlineListener(binding.appBar))
        navController.addOnDestinationChangedListener(DeepLinkStatusBarListener(this))
        navController.addOnDestinationChangedListener(
            ToolbarNavigationController(
                viewModel.navigationIconState,
                this,
                toolbar,
                topLevelDestinationIds,
            ),
        )
        navController.addOnDestinationChangedListener(ToolbarColorListener(this))

        // The content inset controller needs the action bar, so it is only registered when one
        // exists.
        supportActionBar?.let {
            navController.addOnDestinationChangedListener(
                ContentInsetController(it, binding.fragmentContainer, binding.separatorView),
            )
        }
        navController.addOnDestinationChangedListener(StatusBarBackgroundController(binding.separatorView))
    }

    /**
     * The news menu item's action view carries the unread badge; it can be absent, so every use of
     * it is null-safe. Header view 0 is the drawer header that holds the close button.
     */
    private fun setupSideNavigation() {
        val headerView = binding.navigationView.getHeaderView(0)
        val newsMenuItem = binding.navigationView.menu.findItem(NewsR.id.newsGraph)
        val navHeaderInfo = newsMenuItem?.actionView

        val drawerTitleBackButton = headerView.findViewById<AppCompatImageButton>(R.id.buttonCloseDrawer)

        binding.drawerLayout.attachHeaderInsets(headerView)

        binding.drawerLayout.addDrawerListener(
            object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    this@MainActivity.hideSoftKeyboard(binding.drawerLayout)
                    tracker.track(analyticsScreen, GenericEvent("menu", "open"))
                }
            },
        )

        // Examples for a Counter value: 0 keeps the item visible but hides the badge, 42 shows
        // "42", and 150 shows the overflow string because any count above 99 is capped. If the
        // badge view is missing, a Counter leaves the item untouched. Hidden hides both the menu
        // item and its action view.
        observe(viewModel.newsMenuItem) { menuItemData ->
            val badgeTextView = navHeaderInfo?.findViewById<TextView>(R.id.textBadgeCount)
            val setNewsItemVisible = { isVisible: Boolean ->
                newsMenuItem.isVisible = isVisible
                navHeaderInfo?.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            when (menuItemData) {
                is NewsMenuItemData.Counter -> if (badgeTextView != null) {
                    setNewsItemVisible(true)
                    badgeTextView.visibility = if (menuItemData.count > 0) View.VISIBLE else View.GONE
                    badgeTextView.text = if (menuItemData.count > 99) {
                        getString(R.string.badge_count_overflow)
                    } else {
                        menuItemData.count.toString()
                    }
                }
                NewsMenuItemData.Hidden -> setNewsItemVisible(false)
            }
        }

        binding.navigationView.setNavigationItemSelectedListener(
            createMenuItemListener(NavigationComponent.SIDE),
        )

        navController.addOnDestinationChangedListener(SelectedStateListener(navHeaderInfo))

        drawerTitleBackButton?.setOnClickListener {
            closeDrawerIfOpen()
        }

        // The map keys the home item to every bottom-menu destination id, handing the side-menu
        // sync the list of destinations that belong to home.
        navController.addOnDestinationChangedListener(
            NavigationMenuSync(binding.navigationView, mapOf(R.id.home to bottomMenuIds)),
        )
        // Any navigation, whether from a menu tap, a deep link or code, closes an open drawer.
        navController.addOnDestinationChangedListener { _, _, _ -> closeDrawerIfOpen() }

        navController.addOnDestinationChangedListener(BottomNavVisibilityListener(binding.bottomNavigation))
    }

    /**
     * Bottom menu item ids match nested graph ids, so after the sync listener is added, the item
     * whose id equals the current destination's parent graph is checked. Nothing is checked when
     * there is no current destination yet.
     */
    private fun setupBottomNavigation() {
        val onItemSelected = createMenuItemListener(NavigationComponent.BOTTOM)

        binding.bottomNavigation.setOnItemSelectedListener {
            onItemSelected(it)
        }

        with(navController) {
            addOnDestinationChangedListener(BottomNavMenuSync(binding.bottomNavigation))
            val destination = currentDestination

            destination?.parent?.id?.let {
                binding.bottomNavigation.menu.findItem(it)?.isChecked = true
            }
        }
    }

    private fun setupNavigationObservers() {
        with(navController) {
            addOnDestinationChangedListener(PortraitLockListener(this@MainActivity))
            addOnDestinationChangedListener(DrawerLockController(binding.drawerLayout))
            addOnDestinationChangedListener(ToolbarColorChangeListener(this@MainActivity))
            addOnDestinationChangedListener(TopMarginAnimator(binding.contentLayout))
            addOnDestinationChangedListener(NavigationDestinationListener(viewModel))
            addOnDestinationChangedListener(
                WarningBannerController(
                    window,
                    binding.contentContainer,
                    binding.titleText,
                    binding.actionButton as MaterialButton,
                    binding.drawerLayout,
                    binding.bottomNavigation,
                ),
            )
        }
    }

    /**
     * Tracking runs before navigation, so a menu id with no analytics label throws in
     * trackMenuClick and the navigation never happens. Passing false as saveState means the state
     * of the tab being left is not saved. The returned Boolean tells the menu whether to mark the
     * item as selected.
     */
    @OptIn(NavigationUiSaveStateControl::class)
    private fun createMenuItemListener(
        analyticsComponent: NavigationComponent,
    ): (MenuItem) -> Boolean = { item: MenuItem ->
        trackMenuClick(item, analyticsComponent)
        NavigationUI.onNavDestinationSelected(item, navController, false)
        // The chat item opens the chat without being selected in the menu
        item.itemId != ChatR.id.chatGraph
    }

    private fun setupStatusButton() {
        binding.fabSecondary.setOnClickListener {
            navController.navigateToDirections(ActionOnlyNavDirections(IdResources.action_to_ralverexSearch))
        }
    }

    /**
     * Pads the consent banner by the bottom system-bar inset so it sits above the navigation bar.
     * The insets are returned unconsumed, so later listeners still receive them.
     */
    private fun setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.gdprConsents.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(bottom = systemBars.bottom)
            insets
        }
    }

    private fun observeUiEvents() {
        // The first access here creates the lazy binder, which captures the subtitle view and
        // navController, so it must come after initBinding.
        rgLimitsComponent.bindObservers()

        observeOnce(viewModel.openChat) {
            navController.navigateSafely(ChatR.id.chatGraph)
        }
        observeOnce(viewModel.loginLimitReached) { showLimitMessage(it) }
        observeOnce(viewModel.sessionLimitReached) { showLimitMessage(it) }
        observeOnce(viewModel.infoMessagesClosed) { closeInfoMessages(navController) }
        // The fingerprint fragment and any info messages are removed first, so neither stays on
        // top of the message screen opened afterwards.
        observeOnce(viewModel.cyveDexMessage) {
            hideFingerprintFragment()
            closeInfoMessages(navController)
            navController.navigateToDirections(NavigationActions.cyveDex(it.text))
        }
        // Both the plain biometry request and the biometric login request go through the same
        // prompt flow.
        observeOnce(viewModel.biometryRequested) { onBiometryRequested() }
        observeOnce(viewModel.biometryLoginRequested) { onBiometryRequested() }
        observeOnce(viewModel.biometryEnabled) {
            tracker.track(analyticsScreen, LoginMethodActivatedEvent(LoginMethod.BIOMETRY))
            makeSnackbar(this, CoreR.string.biometry_enabled).show()
        }
        observeOnce(viewModel.biometryDeclined) {
            tracker.track(analyticsScreen, LoginMethodDeclinedEvent(LoginMethod.BIOMETRY))
        }
        observeOnce(viewModel.openExternalLink) {
            openExternalLink(getString(R.string.external_link_url))
        }
        observeOnce(viewModel.openSecuritySettings) {
            navController.navigateSafely(CoreR.id.securitySettings)
        }
        observeOnce(viewModel.softInfoMessage) {
            closeInfoMessages(navController)
            navController.navigate(NavigationActions.softInfo(it.text))
        }
        // Replies with the current destination id, which is null when the graph has no current
        // destination.
        observeOnce(viewModel.currentDestinationRequested) {
            viewModel.onCurrentDestination(navController.currentDestination?.id)
        }
        observeOnce(viewModel.refreshRequested) { viewModel.refresh() }
        observeOnce(viewModel.updateAvailable) {
            navController.navigate(NavigationActions.update(it))
        }
        observeOnce(viewModel.updateRequired) {
            navController.navigate(ActionOnlyNavDirections(IdResources.action_to_updateRequired))
        }
        observeOnce(viewModel.bonusReceived) {
            binding.bonusPopup.setBonusMessage(it)
            PanelAnimator(binding.bonusPopup).animateVisibility(true)
            tracker.track(analyticsScreen, GenericEvent("notification", "bonusAssignment"))
        }
        observeOnce(viewModel.bonusPopupHidden) {
            PanelAnimator(binding.bonusPopup).animateVisibility(false)
        }
        observeOnce(viewModel.verificationRequired) {
            navController.navigateToDirections(ActionOnlyNavDirections(IdResources.action_to_verification))
        }
        observeOnce(viewModel.registrationSessionReceived) {
            navController.navigateToDirections(NavigationActions.registration(it))
        }
        // Acts only while the banner is visible, so a repeated hide event neither replays the
        // slide-out nor sends a second update. The update carries the login flag and false.
        observeOnce(viewModel.hideConsentBanner) { isLoggedIn ->
            if (binding.gdprConsents.root.visibility == View.VISIBLE) {
                SlideAnimator.slideOut(binding.gdprConsents.root)
                viewModel.updateConsentBanner(ConsentBannerUpdate(ConsentBannerPayload(isLoggedIn, false)))
            }
        }
        observeOnce(viewModel.openConsentSettings) {
            navController.navigateToDirections(NavigationActions.consentSettings(true))
        }
        observeOnce(viewModel.openLogin) {
            navController.navigateSafely(IdResources.action_to_login)
        }
        observeOnce(viewModel.openRgLimits) {
            navController.tryNavigateToWidget("rglimits")
        }
        // openLink reports whether the external link could be opened; only on false does the app
        // navigate to its own games screen.
        observeOnce(viewModel.openGames) {
            // Falls back to the in-app games screen when the external app cannot be opened
            if (!openLink(this, "renverio://home/games")) {
                navController.navigateSafely(IdResources.action_to_games)
            }
        }
    }

    /**
     * Any item id not listed throws IllegalStateException, so each new drawer or bottom item needs
     * a label here. Home takes its label from the navigation component, so the same item reports
     * differently from the drawer and from the bottom bar.
     */
    private fun trackMenuClick(item: MenuItem, navigationComponent: NavigationComponent) {
        val label = when (item.itemId) {
            R.id.home -> navigationComponent.analyticsLabel
            AccountR.id.settingsGraph -> "nastaveni"
            InfoR.id.infoGraph -> "informace"
            OtherAppsR.id.otherAppsGraph -> "nase dalsi aplikace"
            ChatR.id.chatGraph -> "chat"
            TicketsR.id.ticketsGraph -> "losy"
            EvtaVioR.id.evtaVioGraph -> "moje sazky"
            ObveNorR.id.obveNorGraph -> "zlate kolo"
            NewsR.id.newsGraph -> "zpravy"
            else -> throw IllegalStateException("label for menu item not defined")
        }

        tracker.track(
            analyticsScreen,
            GenericEvent(
                navigationComponent.analyticsCategory,
                "click",
                "menu.click",
                label,
            ),
        )
    }

    /**
     * Returns true only when it actually closed the start drawer; onBackPressed uses this to
     * consume the press.
     */
    private fun closeDrawerIfOpen(): Boolean = binding.drawerLayout.run {
        if (isDrawerOpen(GravityCompat.START)) {
            closeDrawer(GravityCompat.START)
            true
        } else {
            false
        }
    }

    /**
     * Pops back to the graph's start destination without removing it, so that destination ends up
     * on top.
     */
    private fun popUserToHomepage() {
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    /**
     * A background that is not a ColorDrawable gives a null current colour, which counts as
     * different. If both resolve to the same ARGB int, the result is false.
     */
    private fun isAppBarColorDifferent(appBarBackgroundRes: Int): Boolean {
        val currentColor = (binding.appBar.background as? ColorDrawable)?.color
        val desiredColor = ContextCompat.getColor(this, appBarBackgroundRes)
        return currentColor == null || currentColor != desiredColor
    }

    private fun isToolbarColorDifferent(toolbarBackgroundRes: Int): Boolean {
        val currentColor = (binding.toolbar as Toolbar).background
        val desiredColor = ContextCompat.getDrawable(this, toolbarBackgroundRes)
        return currentColor != desiredColor
    }

    /**
     * Alpha is set on the newly assigned app bar drawable in the range 0 to 255, for example 255
     * for fully opaque in hideToolbar.
     */
    private fun applyAppBarStyle(
        toolbarBackgroundRes: Int,
        appBarBackgroundRes: Int,
        appBarAlpha: Int,
    ) {
        (binding.toolbar as Toolbar).background = ContextCompat.getDrawable(this, toolbarBackgroundRes)
        binding.appBar.background = ContextCompat.getDrawable(this, appBarBackgroundRes)
        (binding.appBar.background as Drawable).alpha = appBarAlpha
    }

    /**
     * On an exempt destination no prompt is shown and the ViewModel gets the same closed and
     * verified calls as after a successful prompt. In every callback the destination id is read
     * when the callback runs, not when the prompt was requested.
     */
    private fun onBiometryRequested() {
        val destination = navController.currentDestination

        if (destination?.id in biometryExemptIds) {
            viewModel.onBiometryPromptClosed()
            viewModel.onBiometryVerified(navController.currentDestination?.id)
            return
        }

        // The first callback reports plain verification and the second passes the produced
        // signature. Both first report that the prompt is closed.
        biometryDialogComposer.get().showBiometricPrompt(
            this,
            lifecycle,
            {
                viewModel.onBiometryPromptClosed()
                viewModel.onBiometryVerified(navController.currentDestination?.id)
            },
            { signature ->
                viewModel.onBiometryPromptClosed()
                viewModel.onBiometrySignature(signature, navController.currentDestination?.id)
            },
        )
    }

    /**
     * The transaction is committed even when no fragment has the tag; in that case it simply
     * contains no operation.
     */
    private fun hideFingerprintFragment() {
        with(supportFragmentManager) {
            commit {
                findFragmentByTag("FINGERPRINT_DEFAULT_TAG")?.let {
                    remove(it)
                }
            }
        }
    }

    /**
     * The daily login limit error gets its own message and every other error code gets the generic
     * one. After the snackbar, the back stack is popped to home, keeping home.
     */
    private fun showLimitMessage(it: ApiException) {
        val text = when (it.errorCode) {
            SsoErrorCode.DAILY_LOGIN_LIMIT -> CoreR.string.daily_login_limit
            else -> CoreR.string.login_limit
        }

        makeSnackbar(this, text).show()
        navController.popBackStack(R.id.home, false)
    }

    /**
     * A deep link inside a push payload in the extras takes priority. When there are no extras, no
     * payload or no deep link, the intent's data URI is used instead. This runs for the launching
     * intent and for each new one delivered to the running activity.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.extras?.let {
            BundleCompat.getParcelable(it, "ARG_PUSH_PAYLOAD", DeeplinkPushPayload::class.java)
        }?.deeplink?.let {
            navController.navigateToDeepLink(it, this)
        } ?: navController.navigateToUri(intent?.data)
    }

    /**
     * Returns the string resources for the text before and after the consent link, chosen by
     * whether the user is logged in.
     */
    private fun selectSignInLabels(player: Boolean) = if (player) {
        AccountR.string.consent_logged_in_start to AccountR.string.consent_logged_in_end
    } else {
        AccountR.string.consent_logged_out_start to AccountR.string.consent_logged_out_end
    }

    /**
     * Registers the click and close trackers each time a banner is shown, labelling both events
     * with that banner's text.
     */
    private fun showPayloadBanner(content: String) {
        observeOnce(viewModel.consentBannerClicked) {
            viewModel.trackConsentBannerEvent(
                "consents",
                EventAction.CLICK,
                content,
            )
        }

        observeOnce(viewModel.consentBannerClosed) {
            viewModel.trackConsentBannerEvent(
                "consents.close",
                EventAction.CLICK,
                content,
            )
        }
    }

    /**
     * Screen descriptor attached to analytics events sent from this activity.
     */
    private val analyticsScreen by lazy {
        ActivityScreenProvider(
            ScreenRoute.LIST,
            "loterie",
        )
    }

    /**
     * Lazy because the NavHostFragment only exists once the layout is inflated; the first access
     * must happen after initBinding, or the cast fails.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    /**
     * Created during construction, before the view or ViewModel exist, so navController and the
     * ViewModel are reached only through lambdas that run when the navigator calls them.
     */
    private val navigationHost: LobbyNavigator =
        NavigationHostImpl(
            { navController },
            { makeSnackbar(this, it).show() },
            { viewModel.logout() },
        )

    /**
     * Lazy, because it needs the binding, navController and ViewModel, all of which are ready only
     * after onCreate has set up the view.
     */
    private val rgLimitsComponent by lazy {
        MainEventBinder(
            this,
            navController,
            viewModel,
            binding.subtitleText,
        )
    }

    companion object
}
