package app.di4;

import androidx.fragment.app.Fragment;

import app.badwords.BadWordsComponent;
import app.bets2.EvtaVioListFragmentInjector;
import app.tickets.MyFavouriteBetsBinder;
import app.tickets.MyFavouriteBetsInjector;
import betting2.SubmitBetErrorInjector;
import app.di3.SelbeLorConfigurationProvider;
import app.di3.WeltaTorDataStore;
import app.di7.ScopeProvider;
import app.homepage.ui.HomepageComponent;
import app.itemlist.MyCylalixListener;
import app.lobby.fragment.LobbyStreamInjector;
import app.splash.SplashFragmentInjector;
import app.splash.SplashFragmentSetters;
import app.subscriptions3.SubscriptionsComponent;
import app.update.ApkInstaller;
import app.update.ui.TimeoutUpdateComponent;
import app.update.ui.UpdateDialogComponent;

import cz.garrimex.loterie.cylalix.evtavio.list.MyCylalixFragment;
import cz.garrimex.loterie.homepage.ui.HomepageFragment;
import cz.garrimex.loterie.lobby.LobbyFragment;
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment;
import cz.garrimex.loterie.selbelor.flow.overview.beterror.SubmitBetErrorDialog;
import cz.garrimex.loterie.selbelor.myfavourite.list.MyFavouriteBetsListFragment;
import cz.garrimex.loterie.lobby.stream.LobbyStreamFragment;
import cz.garrimex.loterie.solbevio.badwords.BadWordsDialog;
import cz.garrimex.loterie.subscriptions.list.MySubscriptionsFragment;
import cz.garrimex.loterie.update.ui.TimeoutUpdateFragment;
import cz.garrimex.loterie.update.ui.UpdateDialogFragment;

import lobbydi.LobbyComponent;

import cz.garrimex.loterie.splashscreen.SplashScreenFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment instance: it fills the fragment's injected fields. A fragment that joins
 * implements its injector interface here.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        SplashFragmentInjector, UpdateDialogComponent, TimeoutUpdateComponent, LobbyComponent, LobbyStreamInjector,
        BadWordsComponent, MyCylalixListener, SubscriptionsComponent, EvtaVioListFragmentInjector,
        MyFavouriteBetsInjector, SubmitBetErrorInjector, HomepageComponent, app.fenrotra.RedirectionInjector,
        app.restrictions.RestrictionsDialogFragmentListener, app.topup.TopUpListener,
        app.registration2.RegistrationRedirectionDialogListener, app.redirection.RedirectionFragmentListener,
        app.dratatix.DrataTixListener, app.lottery.ui3.HowToPlayComponent, app.panic.PanicDialogCallback,
        app.login2.LoginFragmentInjector, cz.garrimex.loterie.settings.fragment.SettingsFragmentInjector,
        panicbutton.PanicCountdownInjector, app.moreapps.MoreAppsComponent, app.cyrilia.SubscriptionHelpInjector,
        app.heatlevel.HeatLevelHelpFragmentListener, mytickets.NavIds,
        app.syndicate.error.SyndicateErrorListener, app.rename.RenameDialogCallback,
        app.detail.MelleDorRedirectionInjector,
        calvoto.ui.CalvoToDialogInjector, app.lorbevex.LorbeVexListener,
        lotterydetaildi.LobbyMelleDorComponent,
        cz.garrimex.loterie.lotteries.ui.LotteriesInjector,
        cz.garrimex.loterie.user.myaccount.MyAccountFragmentInjector,
        cz.garrimex.loterie.user.onboarding.OnboardingLoginFragmentInjector, ui.pin.BiometryFragmentListener,
        app.statistics2.StatisticsListener, app.statistics3.StatisticsDialogListener,
        cz.garrimex.loterie.wincheck.ui.WincheckFragmentInjector,
        app.subscriptions2.SubscriptionDrawCallback,
        claimformdi.ClaimFormComponent,
        app.branches.map.BranchesMapPresenter, app.branches2.BranchesDetailCallback,
        app.rating.RatingDialogListener,
        rating.PanicUiState,
        flow.drawtype.DrawTypeListener,
        app.pin.CheckPinFragmentInjector,
        app.pin2.PinComponent,
        app.loading.WeakPinDialogListener,
        app.login3.SimpleLoginFragmentListener,
        app.subscriptions.SubscriptionDetailInjector,
        cz.garrimex.loterie.loyalty.LoyaltyFragmentInjector,
        app.hilt.fragments.FragmentInjector,
        app.obrevex.MyObreVexInjector,
        app.hilt.fragments.FragmentInjectorComponent,
        animation.DefaultButtonInjector,
        animation.LoadingInjector,
        app.detail.MelleDorInjector,
        app.cylalix.viewmodel.MarketplaceCallback,
        results.OlderResultsFragmentInjector,
        app.drawdate.DrawDateInputFragmentInjector,
        app.braradex.BraraDexWebViewInjector,
        multiplier.MultiplierCallback,
        webview.WebViewInjector,
        app.cyvedex.CyveDexFragmentInjector,
        app.softinfo.SoftInfoFragmentInjector,
        app.lottery.WeltaTorFragmentListener,
        cz.garrimex.loterie.notificationcenter.data.dialog.NotificationsDialogInjector,
        app.consents.ConsentsFragmentListener,
        ticketui.OnlineBoardListener,
        app.results.TableResultsInjector,
        app.preferences.viewmodel.NotificationsInjector,
        app.timepicker.TimePickerComponent,
        notificationcenter.ui.NotificationCenterFragmentEntryPoint,
        app.password.PasswordResetListener,
        app.evtavio.MyBrileRoCallback,
        app.brilero.FavouriteBrileRoCallback,
        subscription3.ConsentState,
        drawsummary.DrawSummaryComponent,
        cz.garrimex.loterie.weltator.menu.MenuDialogInjector,
        app.weltator.winningstable.WinningsTableDialogInjector,
        app.drawcheck.DrawCheckComponent,
        cz.garrimex.loterie.weltator.brilero.BrileRoDialogInjector,
        app.callefen.model.CalleFenListener,
        app.alleto.SelectionDialogInjector,
        tutorial.TutorialComponent,
        inbox.NotificationMessageInjector,
        app.registration.RegistrationFragmentListener,
        app.agelimit2.RalverexRedirectionListener,
        links.DrawHistoryComponent,
        links.OlderResultsComponent,
        bravevio.NumberSelectionInjector,
        app.brararex.BraraRexInjector,
        app.rental.ui.TorlaLinPlaceBetListener,
        app.selbelor.stastnedatum.StastneDatumNavigatorListener, astro2.RatingRepository,
        app.lanvono.LanvoNoListener,
        app.astro.ZodiacSheetListener,
        astro2.AstroFragmentListener, app.astro.AstroClockListener,
        app.pelsalix.ObveNorListener, app.zallalio.ObveNorListener,
        app.onboarding.VsechnoDialogInjector,
        app.bravovel.WidgetRedirectionInjector, app.bravovel.WidgetFragmentInjector,
        garririo.GarriRioFragmentInjector, app.talviren.GameLimitsFragmentInjector,
        app.chat3.ChatFragmentListener,
        app.agelimit.AgeLimitConfirmationDialogFragmentInjector,
        app.quickgame.web.UpdateCheckerImpl,
        syndicate5.SyndicateInjector, syndicate.purchase.detail.PurchaseSharesListener,
        app.info.InfoComponent, app.link.AboutAppComponent, app.contactsupport.ContactSupportComponent,
        app.hilt.DrawFragmentInjector,
        app.hilt.ComponentInjectorHolder,
        app.jalvedor.OverviewFragmentListener,
        app.bonus.BonusDialogInjector,
        app.syndicate.overview.SyndicateSizeComponent, app.syndicate.ui.BoardsListener,
        app.syndicate.ui.SyndicateBoardListener, app.syndicate4.FlowTypeAndShareInjector,
        syndicate.flow.FlowOverviewCallback, app.syndicate2.CreateSyndicateComponent,
        app.betting.ui.SelbeLorResultListener,
        app.talsavo.MelnoroInjector,
        app.ralverex.detail.RalverexDetailInjector,
        ralverex.RalverexListInjector,
        app.renverio.web.WebFragmentCallback,
        cz.garrimex.loterie.scan.scanning.ScanFragmentInjector,
        exclusion.LongExclusionInjector,
        app.dormelio.DormeLioInjector,
        geolocation.BlockedLocationInjector, geolocation.dialog.IntroductionDialogInjector,
        geolocation.dialog.LocationCheckDialogInjector,
        app.filter.ui.FilterSheetListener, app.melbeto.AddBottomSheetCallback,
        app.filter.FilterDialogListener,
        app.retail.RetailTransitionListener,
        app.animation.LazyBrainInjector, app.bottomsheet.ComponentInjector, lottery.HelpDialogListener,
        app.ticket3.PhotoHelperInjector,
        app.di6.RalverexAdDialogInjector,
        app.productpage.ProductPageFragmentListener,
        app.user.panicbutton.LoginCountdownListener,
        cz.garrimex.loterie.manualcontrol.flow.ManualControlInjector,
        cz.garrimex.loterie.terminalbet.TerminalBetInjector,
        app.syndicate.help.HowCylalixListener, app.di.hilt.FragmentInjector, app.di.hilt.ActivityInjector,
        app.cylalix.evtavio.AddSyndicateListener,
        gamedetail.GameDetailInjector,
        DefaultViewModelFactories.FragmentEntryPoint {

    final ActivityComponentImpl activityComponent;
    final Fragment fragment;

    FragmentComponentImpl(ActivityComponentImpl activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    AppComponent app() {
        return activityComponent.app();
    }

    @Override
    public void inject(SplashScreenFragment fragment) {
        SplashFragmentSetters.setController(fragment, app().defaultTracker());
    }

    @Override
    public void inject(UpdateDialogFragment fragment) {
        fragment.setTracker(app().defaultTracker());
        fragment.setApkInstaller(new ApkInstaller(app().context(), ScopeProvider.provideScope(), app().dispatcherSet()));
    }

    /** The timeout screen has no injected fields; its view model comes from the view-model component. */
    @Override
    public void inject(TimeoutUpdateFragment fragment) {
    }

    /** The lottery link's redirection dialog has no injected fields. */
    @Override
    public void inject(cz.garrimex.loterie.lotteries.detail.MelleDorRedirectionFragment fragment) {
    }

    /** The lobby has no injected fields; its view model comes from the view-model component. */
    @Override
    public void inject(LobbyFragment fragment) {
    }

    @Override
    public void injectLobbyStreamFragment(LobbyStreamFragment fragment) {
    }

    @Override
    public void inject(BadWordsDialog dialogFragment) {
    }

    @Override
    public void bind(MyCylalixFragment myCylalixFragment) {
        myCylalixFragment.setConfiguration(WeltaTorDataStore.provide());
    }

    @Override
    public void inject(MySubscriptionsFragment instance) {
        instance.setConfiguration(SelbeLorConfigurationProvider.provide());
        instance.setTracker(app().defaultTracker());
    }

    @Override
    public void inject(EvtaVioListFragment fragment) {
        fragment.setConfiguration(SelbeLorConfigurationProvider.provide());
        fragment.setTracker(app().ticketCartTracker());
    }

    @Override
    public void injectMyFavouriteBets(MyFavouriteBetsListFragment fragment) {
        MyFavouriteBetsBinder.setFavouriteBetsPresenter(fragment, SelbeLorConfigurationProvider.provide());
        MyFavouriteBetsBinder.setFavouriteBetsNavigator(fragment, app().defaultTracker());
    }

    /** The bet-error dialog has no injected fields; its view model comes from the view-model component. */
    @Override
    public void inject(SubmitBetErrorDialog dialog) {
    }

    @Override
    public void inject(HomepageFragment fragment) {
        fragment.tracker = app().ticketCartTracker();
        fragment.configuration = app.di3.AppModule.instance.provideAnalyticsEventConfig(app().context());
    }

    /** The flow redirection has no injected fields; its view model comes from the view-model component. */
    @Override
    public void inject(cz.garrimex.loterie.selbelor.flow.redirection.FenroTraRedirectionFragment fragment) {
    }

    /** The user dialogs and the PIN-flow redirection have no injected fields. */
    @Override
    public void onRestrictionsDialogDismissed(cz.garrimex.loterie.user.restrictions.RestrictionsDialogFragment fragment) {
    }

    @Override
    public void onTopUpDialog(cz.garrimex.loterie.user.topup.TopUpDialogFragment dialog) {
    }

    @Override
    public void onRegistrationRedirectionDialogShown(cz.garrimex.loterie.user.registration.config.RegistrationRedirectionDialog dialog) {
    }

    @Override
    public void onRedirectionFragmentShown(cz.garrimex.loterie.user.redirection.RedirectionFragment fragment) {
    }

    @Override
    public void bind(cz.garrimex.loterie.selbelor.flow.dratatix.DrataTixDialogFragment dialog) {
        app.dratatix.DrataTixBinder.bindChoice(dialog, app().ticketCartTracker());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(cz.garrimex.loterie.howtoplay.HowToPlayFragment fragment) {
        app.lottery.ui3.HowToPlayBinder.bindPresenter(fragment, screenTracker());
    }

    @Override
    public void onRedirectionDialog(cz.garrimex.loterie.user.panicbutton.redirection.PanicButtonRedirectionDialog dialog) {
    }

    @Override
    public void inject(cz.garrimex.loterie.user.login.LoginFragment fragment) {
        app.login2.LoginFragmentBinder.bindPresenter(fragment, screenTracker());
    }

    @Override
    public void injectMyAccountFragment(cz.garrimex.loterie.user.myaccount.MyAccountFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void injectSettingsFragment(cz.garrimex.loterie.settings.fragment.SettingsFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void injectPanicCountdown(cz.garrimex.loterie.user.panicbutton.countdown.CountdownFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.moreapps.MoreAppsFragment fragment) {
        app.moreapps.MoreAppsFragmentInjector.injectAppSource(fragment, screenTracker());
    }

    @Override
    public void inject(cz.garrimex.loterie.ticketui.subscription.SubscriptionHelpDialogFragment fragment) {
    }

    @Override
    public void onHeatLevelHelpShown(cz.garrimex.loterie.ticketui.heatlevel.hint.HeatLevelHelpFragment fragment) {
    }

    @Override
    public void injectMyTicketsContainerFragment(cz.garrimex.loterie.mytickets.container.MyTicketsContainerFragment fragment) {
        fragment.setFragmentProvider(new app.di3.TabFragmentFactory());
        fragment.setTracker(app().defaultTracker());
    }

    @Override
    public void onErrorDialogShown(cz.garrimex.loterie.cylalix.errorhandling.SyndicateErrorDialog errorDialog) {
    }

    @Override
    public void onRenamed(cz.garrimex.loterie.cylalix.flow.overview.renamesyndicate.RenameSyndicateDialog dialog) {
    }

    @Override
    public void injectOnboardingLoginFragment(cz.garrimex.loterie.user.onboarding.OnboardingLoginFragment fragment) {
        fragment.powerAuthProxy = new biometry.BiometryHelper(app().powerAuthWrapper());
        fragment.tracker = screenTracker();
    }

    @Override
    public void onBiometryFragment(cz.garrimex.loterie.user.biometry.BiometryFragment fragment) {
        fragment.powerAuthSDK = app.di3.PowerAuthServiceProvider.provide(app().powerAuthProvider());
        fragment.powerAuthProxy = new biometry.BiometryHelper(app().powerAuthWrapper());
    }

    @Override
    public void bind(cz.garrimex.loterie.lotteries.statistics.StatisticsFragment fragment) {
    }

    @Override
    public void onStatisticsDialogShown(cz.garrimex.loterie.lotteries.statistics.dialog.StatisticsDialogFragment dialogFragment) {
    }

    @Override
    public void injectWincheckFragment(cz.garrimex.loterie.wincheck.ui.WincheckFragment fragment) {
        fragment.viewModelFactory = app.di3.DrawNotFoundException.provide(app().context());
    }

    /** A screen's own tracker, built like the app's DefaultTracker. */
    private app.tracking4.ScreenTracker screenTracker() {
        return new app.tracking4.ScreenTracker(app().trackingDispatcher(), app().controllerB(), ScopeProvider.provideScope(),
                app().dispatcherSet());
    }

    @Override
    public void onDrawTypeFragment(cz.garrimex.loterie.cylalix.flow.drawtype.FlowDrawTypeFragment fragment) {
        flow.drawtype.FragmentBinder.assignFragmentField(fragment, screenTracker());
    }

    /** The PIN check has no injected fields; its view model comes from the view-model component. */
    @Override
    public void inject(cz.garrimex.loterie.user.checkpin.CheckPinFragment fragment) {
    }

    /** The PIN choice has no injected fields; its view model comes from the view-model component. */
    @Override
    public void inject(cz.garrimex.loterie.user.choosepin.ChoosePinFragment fragment) {
    }

    @Override
    public void onWeakPinDialogShown(cz.garrimex.loterie.user.pindialog.WeakPinDialogFragment pinDialog) {
    }

    @Override
    public void onSimpleLoginFragmentShown(cz.garrimex.loterie.user.simplelogin.SimpleLoginFragment fragment) {
        fragment.tracker = screenTracker();
        fragment.powerAuthProxy = new biometry.BiometryHelper(app().powerAuthWrapper());
        fragment.biometryDialogComposer = new biometry.BiometricPromptLauncher(
                app.di3.PowerAuthServiceProvider.provide(app().powerAuthProvider()), new biometry.BiometryHelper(app().powerAuthWrapper()));
    }

    @Override
    public void inject(cz.garrimex.loterie.subscriptions.detail.SubscriptionDetailFragment fragment) {
        app.subscriptions.SubscriptionDetailInjections.setPresenter(fragment, new subscription2.SubscriptionDetailPresenter());
        app.subscriptions.SubscriptionDetailInjections.setTracker(fragment, app().defaultTracker());
    }

    @Override
    public void onMultiplierFragmentShown(cz.garrimex.loterie.selbelor.flow.multiplier.OnlineMultiplierFragment fragment) {
    }

    @Override
    public void injectFragment(app.hilt.fragments.DefaultMelveDorFragment fragment) {
        app.hilt.fragments.FragmentFieldInjector.injectField(fragment, app().ticketCartTracker());
    }

    @Override
    public void inject(app.hilt.fragments.MelveDorFragment fragment) {
        app.hilt.fragments.FragmentFieldInjector.injectField(fragment, app().ticketCartTracker());
    }

    @Override
    public void inject(animation.MiniRentaFragment fragment) {
    }

    @Override
    public void inject(animation.QuickTipFragment fragment) {
        animation.LoadingInjectionHelper.injectTracker(fragment, app().ticketCartTracker());
    }

    @Override
    public void inject(cz.garrimex.loterie.lotteries.detail.MelleDorFragment fragment) {
        fragment.tracker = app().defaultTracker();
    }

    @Override
    public void attach(cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment fragment) {
        app.cylalix.viewmodel.MarketplaceBindings.setSyndicateCallback(fragment,
                app.di3.AppModule.instance.provideAnalyticsEventConfig(app().context()));
        app.cylalix.viewmodel.MarketplaceBindings.setPurchaseCallback(fragment, screenTracker());
    }

    @Override
    public void inject(cz.garrimex.loterie.drawinfo.results.older.OlderResultsFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void inject(cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDateInputFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void injectBraraDexWebView(cz.garrimex.loterie.drawinfo.results.braradex.BraraDexWebViewFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.webview.WebViewFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.maintenance.hard.CyveDexFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void inject(cz.garrimex.loterie.maintenance.soft.SoftInfoFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void onWeltaTorFragment(cz.garrimex.loterie.weltator.WeltaTorFragment fragment) {
        app.lottery.WeltaTorFragmentBinder.bindViewModel(fragment, app().ticketCartTracker());
    }

    @Override
    public void injectNotificationsDialogFragment(cz.garrimex.loterie.notificationcenter.data.dialog.NotificationsDialogFragment fragment) {
    }

    @Override
    public void onConsentsRequested(cz.garrimex.loterie.settings.consents.ui.ConsentsFragment fragment) {
    }

    @Override
    public void onBoardShown(cz.garrimex.loterie.selbelor.flow.board.OnlineBoardFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void inject(cz.garrimex.loterie.drawinfo.results.table.TableResultsFragment fragment) {
        app.results.ResultsTableBinder.bindModel(fragment, screenTracker());
    }

    @Override
    public void injectFragment(cz.garrimex.loterie.settings.notifications.NotificationsFragment fragment) {
        app.preferences.viewmodel.NotificationsFragmentBinder.setPreferenceStore(fragment, screenTracker());
    }

    @Override
    public void inject(cz.garrimex.loterie.settings.timepicker.TimePickerDialogFragment fragment) {
    }

    @Override
    public void injectNotificationCenterFragment(cz.garrimex.loterie.notificationcenter.ui.NotificationCenterFragment fragment) {
    }

    @Override
    public void onPasswordReset(cz.garrimex.loterie.user.passwordreset.ResetPasswordFragment fragment) {
    }

    @Override
    public void onMyBrileRoReady(cz.garrimex.loterie.selbelor.evtavio.detail.MyBrileRoFragment fragment) {
        app.evtavio.MyBrileRoBinder.bindDetailFragmentHelper(fragment, SelbeLorConfigurationProvider.provide());
        app.evtavio.MyBrileRoBinder.bindDetailBetHelper(fragment, app().defaultTracker());
    }

    @Override
    public void injectSubscriptionNameDialogFragment(cz.garrimex.loterie.subscriptions.name.SubscriptionNameDialogFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.weltator.drawsummary.WeltaTorDrawSummaryDialog dialog) {
        dialog.tracker = app().defaultTracker();
    }

    @Override
    public void inject(cz.garrimex.loterie.tutorial.TutorialFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.notificationcenter.ui.detail.NotificationCenterMessageFragment fragment) {
    }

    @Override
    public void onRegistrationShown(cz.garrimex.loterie.user.registration.RegistrationFragment fragment) {
    }

    @Override
    public void onRalverexRedirect(cz.garrimex.loterie.ralverex.redirection.RalverexDetailRedirectionFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.weltator.drawhistory.VNNDrawHistoryDialog dialog) {
        dialog.tracker = screenTracker();
    }

    /** The board's number-count dialog: nothing to inject; its view model comes by class. */
    @Override
    public void injectFragment(cz.garrimex.loterie.selbelor.flow.numberselection.BraveVioNumbersDialogFragment fragment) {
    }

    /** The WeltaTor older-results page: nothing to inject; its view model comes by class. */
    @Override
    public void inject(cz.garrimex.loterie.weltator.drawhistory.VnnOlderResultsFragment fragment) {
    }

    @Override
    public void injectBraraRexFragment(cz.garrimex.loterie.brararex.BraraRexFragment fragment) {
    }

    /** The date game's skin chooser: its screen tracker; its view model comes by class. */
    @Override
    public void onNavigatorShown(cz.garrimex.loterie.selbelor.stastnedatum.navigator.StastneDatumNavigatorDialogFragment dialog) {
        app.selbelor.stastnedatum.StastneDatumNavigatorBinder.setNavigatorPresenter(dialog, screenTracker());
    }

    /** The date game's info dialog: nothing to inject; its view model comes by class. */
    @Override
    public void onInfoDialog(cz.garrimex.loterie.selbelor.stastnedatum.info.StastneDatumInfoDialogFragment dialog) {
    }

    /** The date game's Zodiac skin: its screen tracker; its bet form's view model comes from the view-model component. */
    @Override
    public void onZodiacFragmentShown(cz.garrimex.loterie.selbelor.stastnedatum.skins.ZodiacFragment fragment) {
        fragment.tracker = screenTracker();
    }

    /** The Zodiac skin's stake and duration sheet: nothing to inject; its view model comes from the view-model component. */
    @Override
    public void onZodiacSheetShown(cz.garrimex.loterie.selbelor.stastnedatum.picker.ZodiacBottomSheet sheet) {
    }

    /** The date game's Astro skin: its screen tracker; its bet form's view model comes from the view-model component. */
    @Override
    public void onAstroFragmentShown(cz.garrimex.loterie.selbelor.stastnedatum.skins.AstroFragment fragment) {
        fragment.tracker = screenTracker();
    }

    /** The Astro skin's stake and duration sheet: nothing to inject; its view model comes from the view-model component. */
    @Override
    public void onAstroClockSheetShown(cz.garrimex.loterie.selbelor.stastnedatum.picker.AstroClockBottomSheet sheet) {
    }

    /** The golden wheel's screen: nothing to inject; its view model comes from the view-model component. */
    @Override
    public void bind(cz.garrimex.loterie.obvenor.ui.ObveNorFragment fragment) {
    }

    /** The golden wheel dialog (the home alert queue's ChoiceEntry): its tracker. */
    @Override
    public void inject(cz.garrimex.loterie.obvenor.dialog.ObveNorDialog dialog) {
        app.zallalio.ObveNorInjector.injectTracker(dialog, app().defaultTracker());
    }

    /** The WeltaTor onboarding (the game menu's how to play): its tracker. */
    @Override
    public void inject(cz.garrimex.loterie.weltator.onboarding.WeltaTorOnboardingDialog dialog) {
        app.onboarding.VsechnoDialogInjectorHelper.injectDialogNavigator(dialog, app().defaultTracker());
    }

    @Override
    public void inject(cz.garrimex.loterie.lotteries.torlalin.betdialog.TorlaLinPlaceBetDialog dialog) {
        app.rental.ui.TorlaLinBetDialogInjector.injectTracker(dialog, app().defaultTracker());
    }

    // The user part's host-page widgets: the redirection has nothing to inject; the page gets the app's user
    // configuration and the consents.
    @Override
    public void injectWidgetRedirectionFragment(cz.garrimex.loterie.user.widget.WidgetRedirectionFragment fragment) {
    }

    @Override
    public void injectWidgetFragment(cz.garrimex.loterie.user.widget.WidgetFragment fragment) {
        app.bravovel.WidgetFragmentSetters.setUserConfiguration(fragment, app.di3.UserConfigurationProvider.provide(app().context()));
        app.bravovel.WidgetFragmentSetters.setConsentRepository(fragment, app().consentRepository());
    }

    @Override
    public void inject(cz.garrimex.loterie.user.gaming.GarriRioFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.user.gamelimits.GameLimitsFragment fragment) {
    }

    /** The support chat: its tracker; its view model comes from the view-model component. */
    @Override
    public void inject(cz.garrimex.loterie.chat.fragment.ChatFragment fragment) {
        app.chat3.ChatFragmentInjector.injectTracker(fragment, app().defaultTracker());
    }

    /** The e-scratch age limit confirmation has no injected fields; its view model comes by class. */
    @Override
    public void inject(cz.garrimex.loterie.ralverex.agelimit.AgeLimitConfirmationDialogFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.rychlekacky.RychleKackyFragment fragment) {
    }

    /** The marketplace syndicate's detail: its tracker, its referrer and the screen data its tracking starts from. */
    @Override
    public void injectObreVex(cz.garrimex.loterie.cylalix.detail.ObreVexFragment fragment) {
        syndicate5.SyndicateBinder.setSyndicateViewModel(fragment,
                app.di3.AppModule.instance.provideAnalyticsEventConfig(app().context()));
        syndicate5.SyndicateBinder.setSyndicateNavigator(fragment, app().ticketCartTracker());
        fragment.screenDataProvider = new app.errors2.TicketItemProvider("cylalixDetail", null,
                app.screen.ScreenRoute.CYLALIX_DETAIL_EXISTING, null, null, null, false, false);
    }

    @Override
    public void inject(cz.garrimex.loterie.cylalix.detail.purchase.PurchaseSharesDialog dialog) {
    }

    // The info screens (part other-features).
    @Override
    public void inject(cz.garrimex.loterie.info.InfoFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void inject(cz.garrimex.loterie.info.about.AboutAppFragment fragment) {
    }

    @Override
    public void inject(cz.garrimex.loterie.info.contactsupport.ContactSupportDialogFragment fragment) {
        app.contactsupport.ContactSupportFragmentInjector.injectPrimary(fragment, new app.info.NotificationConfigProvider(
                app().context(), app.di3.InfoConfigurationProvider.provide(app().context())));
        app.contactsupport.ContactSupportFragmentInjector.injectSecondary(fragment, new device.DeviceName());
    }

    /** The betting flow's draw step: its cart tracker. */
    @Override
    public void injectDrawFragment(cz.garrimex.loterie.selbelor.flow.draw.OnlineDrawFragment fragment) {
        app.hilt.DrawFragmentFields.setViewModelFactory(fragment, app().ticketCartTracker());
    }

    /** One draw-type tab of the draw step: its tracker. */
    @Override
    public void setInjector(app.hilt.OnlineDrawTypeFragment fragment) {
        app.purchase.PurchaseBinder.setState(fragment, app().defaultTracker());
    }

    /** The subscription's draw edit (the draw options page over the subscriptions' DrawViewModel): its tracker. */
    @Override
    public void onSubscriptionDetailReady(cz.garrimex.loterie.subscriptions.edit.SubscriptionDrawDetailFragment fragment) {
        app.purchase.PurchaseBinder.setState(fragment, app().defaultTracker());
    }

    /** The betting flow's overview (pay) screen: its cart tracker. */
    @Override
    public void bindOverview(cz.garrimex.loterie.selbelor.flow.overview.OnlineTicketOverviewFragment fragment) {
        app.jalvedor.OverviewFragmentBinder.injectPresenter(fragment, app().ticketCartTracker());
    }

    // The user part's bonus dialog: the banner image loader reads the app's core configuration.
    @Override
    public void inject(cz.garrimex.loterie.user.bonus.dialog.UserBonusDialogFragment fragment) {
        app.bonus.BonusDialogSetters.setStore(fragment, app.di3.DrawNotFoundException.provide(app().context()));
    }

    /** The lottery detail's flow chooser sheet has no injected fields; its view model is the default factory's. */
    @Override
    public void inject(cz.garrimex.loterie.lotteries.calvoto.CalvoToDialogFragment fragment) {
    }

    /** The lobby's news sheet has no injected fields; its view model comes from the view-model component. */
    @Override
    public void showLorbeVex(cz.garrimex.loterie.lobby.news.LorbeVexDialogFragment lorbeVexDialog) {
    }
    // The WeltaTor screen's game menu and its table of winnings: their screen trackers.
    @Override
    public void inject(cz.garrimex.loterie.weltator.menu.WeltaTorMenuDialog dialog) {
        dialog.tracker = screenTracker();
    }

    @Override
    public void injectWinningsTableDialog(cz.garrimex.loterie.weltator.winningstable.VNNWinningsTableDialog dialog) {
        dialog.tracker = screenTracker();
    }

    // The WeltaTor draw check and bet detail inject nothing.
    @Override
    public void inject(cz.garrimex.loterie.weltator.drawcheck.VNNDrawCheckDialog dialog) {
    }

    @Override
    public void inject(cz.garrimex.loterie.weltator.brilero.WeltaTorBrileRoDialog dialog) {
    }

    /** The WeltaTor repeat bet injects nothing (its view model comes from the view-model component). */
    @Override
    public void onCalleFenShown(cz.garrimex.loterie.weltator.callefen.CalleFenDialog dialog) {
    }

    /** The WeltaTor selection sheet: its screen tracker. */
    @Override
    public void injectSelectionDialog(cz.garrimex.loterie.weltator.selection.WeltaTorSelectionDialog dialog) {
        app.alleto.SelectionDialogFieldInjector.setDialogDependency(dialog, screenTracker());
    }
    /** The info screen's claim form: nothing to inject (its view model comes from the view-model component). */
    @Override
    public void inject(cz.garrimex.loterie.info.claimform.ClaimFormWebViewFragment fragment) {
    }
    // The syndicate create flow's steps: their trackers.
    @Override
    public void inject(cz.garrimex.loterie.cylalix.flow.syndicatesize.FlowSyndicateSizeFragment fragment) {
        app.syndicate.overview.SyndicateSizeBinder.bindFlow(fragment, screenTracker());
    }

    @Override
    public void onBoardsShown(cz.garrimex.loterie.cylalix.flow.boards.FlowBoardsFragment fragment) {
        app.syndicate.ui.FlowBoardsBinder.setBoardsPresenter(fragment, screenTracker());
    }

    @Override
    public void onSyndicateBoardShown(cz.garrimex.loterie.cylalix.flow.boards.SyndicateBoardFragment fragment) {
        // The board editor injects no fields; the component gives its view-model factory.
    }

    @Override
    public void inject(cz.garrimex.loterie.cylalix.flow.typeandshare.FlowTypeAndShareFragment fragment) {
        app.syndicate4.FlowTypeAndShareInjections.setScreenTracker(fragment, screenTracker());
    }

    @Override
    public void onOverviewFragment(cz.garrimex.loterie.cylalix.flow.overview.FlowOverviewFragment fragment) {
        syndicate.flow.FlowOverviewBinder.bindViewModel(fragment, screenTracker());
    }

    @Override
    public void inject(cz.garrimex.loterie.cylalix.flow.overview.create.CreateSyndicateDialog dialog) {
        // The create dialog injects no fields; the component gives its view-model factory.
    }
    // The lobby lottery's sheet: it injects no fields; its view model comes from the view-model component.
    @Override
    public void inject(cz.garrimex.loterie.lobby.melledor.LobbyMelleDorFragment fragment) {
    }

    /** The bet result page: its cart tracker and where its my-bets button leads. */
    @Override
    public void onBetResultShown(cz.garrimex.loterie.selbelor.flow.betresult.SelbeLorResultFragment fragment) {
        app.betting.ui.SelbeLorResultBinder.setBetResultPresenter(fragment, SelbeLorConfigurationProvider.provide());
        app.betting.ui.SelbeLorResultBinder.setBetResultNavigator(fragment, app().ticketCartTracker());
    }
    /** The casino's games page (the in-app games screen) injects nothing: its view model comes from the view-model factory. */
    @Override
    public void bindFragment(cz.garrimex.loterie.casino.bridge.ui.RenveRioWebFragment fragment) {
    }

    /** The e-scratch list injects nothing: its view model comes from the view-model factory. */
    @Override
    public void injectRalverexListFragment(cz.garrimex.loterie.ralverex.list.RalverexListFragment fragment) {
    }

    /** The e-scratch game's detail: the scratch-card configuration (its host page) and the tracker. */
    @Override
    public void inject(cz.garrimex.loterie.ralverex.detail.RalverexDetailFragment fragment) {
        app.ralverex.detail.RalverexDetailBinder.bindRalverexConfiguration(fragment, app().ralverexConfiguration());
        app.ralverex.detail.RalverexDetailBinder.bindTracker(fragment, app().defaultTracker());
    }
    // The scan screens (scan/scanning, scan/scannedticket, scan/myscanned): the fields their base leaves to the component.
    @Override
    public void injectScanFragment(Fragment fragment) {
        if (fragment instanceof cz.garrimex.loterie.scan.scanning.TicketScanningFragment) {
            ((cz.garrimex.loterie.scan.scanning.TicketScanningFragment) fragment).tracker = app().defaultTracker();
        }
        if (fragment instanceof cz.garrimex.loterie.scan.myscanned.list.MyScannedListFragment) {
            ((cz.garrimex.loterie.scan.myscanned.list.MyScannedListFragment) fragment).tracker = app().defaultTracker();
            ((cz.garrimex.loterie.scan.myscanned.list.MyScannedListFragment) fragment).configuration = scannedConfiguration();
        }
        if (fragment instanceof cz.garrimex.loterie.scan.myscanned.detail.MyScannedDetailFragment) {
            ((cz.garrimex.loterie.scan.myscanned.detail.MyScannedDetailFragment) fragment).configuration = scannedConfiguration();
        }
    }

    /** The scanned tickets' place: they are a tab of my bets, to which a scanned ticket's win check returns. */
    private scanmodule.ScannedConfiguration scannedConfiguration() {
        return new scanmodule.ScannedConfiguration(cz.garrimex.loterie.R.id.evtaVioList,
                app().context().getString(cz.garrimex.loterie.R.string.my_scanned_share));
    }
    // The panic button's long exclusion: it injects no fields; its view model comes from the view-model component.
    @Override
    public void inject(cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionFragment fragment) {
    }

    // The due-diligence sheet: it injects no fields; its view model comes from the view-model component.
    @Override
    public void inject(cz.garrimex.loterie.user.dormelio.DormeLioBottomSheet bottomSheet) {
    }
    // The lottery list: the same tracker as home's list of tiles; its view model comes from the view-model component.
    @Override
    public void inject(cz.garrimex.loterie.lotteries.ui.LotteriesFragment fragment) {
        fragment.tracker = app().ticketCartTracker();
    }
    // The favourite bet's detail: its configuration (the destination a lost session returns to).
    @Override
    public void onFavouriteDetailShown(cz.garrimex.loterie.selbelor.flow.favouritedetail.MyFavouriteBrileRoFragment fragment) {
        app.brilero.FavouriteBrileRoInjector.injectDependency(fragment, SelbeLorConfigurationProvider.provide());

    }
    // My bets' lottery filter and add-a-lottery sheets: they inject no fields; their view models come by class.
    @Override
    public void onFilterSheetReady(cz.garrimex.loterie.melbeto.filter.FilterBottomSheetDialogFragment fragment) {
    }

    @Override
    public void onAddSheetReady(cz.garrimex.loterie.melbeto.add.AddBottomSheetDialogFragment fragment) {
    }

    // The multi-wager screen: the graph its "add a bet" opens, its screen tracker and its bets' cart tracker.
    @Override
    public void inject(cz.garrimex.loterie.selbelor.melnoro.MelnoroFragment fragment) {
        app.talsavo.MelnoroFragmentSetters.setBetType(fragment, SelbeLorConfigurationProvider.provide());
        app.talsavo.MelnoroFragmentSetters.setStatus(fragment, screenTracker());
        app.talsavo.MelnoroFragmentSetters.setPresenter(fragment, app().ticketCartTracker());
    }
    // The marketplace's filter dialog: it injects no fields; its view model comes by class.
    @Override
    public void onFilterApplied(cz.garrimex.loterie.cylalix.marketplace.filter.FilterDialogFragment fragment) {
    }
    // The branch map and a branch's detail: their trackers.
    @Override
    public void attachFragment(cz.garrimex.loterie.branches.map.BranchesMapFragment fragment) {
        fragment.tracker = screenTracker();
    }

    @Override
    public void onBranchDetailReady(cz.garrimex.loterie.branches.detail.BranchesDetailFragment fragment) {
        fragment.tracker = screenTracker();
    }

    // The Google Play rating prompt: its tracker.
    @Override
    public void onRatingRequested(cz.garrimex.loterie.rating.dialog.GooglePlayRatingDialog ratingDialog) {
        app.rating.RatingDialogBinder.setDialogListener(ratingDialog, app().defaultTracker());
    }
    // The blocked-location screen and the location check's two dialogs: they inject no fields; their view models
    // come from the view-model component.
    @Override
    public void injectBlockedLocationFragment(cz.garrimex.loterie.geolocation.BlockedLocationFragment fragment) {
    }

    @Override
    public void injectIntroductionDialog(cz.garrimex.loterie.geolocation.dialog.LocationCheckIntroductionDialog dialog) {
    }

    @Override
    public void injectLocationCheckDialog(cz.garrimex.loterie.geolocation.dialog.LocationCheckDialog dialog) {
    }
    // The retail-to-online transition: it injects no fields; its view model comes from the view-model component.
    @Override
    public void onRetailTransition(cz.garrimex.loterie.mytickets.retail.RetailTransitionFragment fragment) {
    }
    // The lazy brain (the lottery detail's Eurojackpot banner link): its screen tracker; its view model comes by class.
    @Override
    public void inject(cz.garrimex.loterie.generators.lazybrain.LazyBrainFragment fragment) {
        app.animation.LazyBrainBinder.bindInjector(fragment, screenTracker());
    }
    // The board's Rychlá 6 help sheet (its base and the sheet): they inject no fields; their view model comes by class.
    @Override
    public void inject(app.bottomsheet.BaseGameBottomSheet bottomSheet) {
    }

    @Override
    public void injectHelpDialog(cz.garrimex.loterie.selbelor.flow.board.help.OnlineBoardR6HelpDialog dialog) {
    }
    // The photo helper (the Sportka detail's banner link): its screen tracker; its view model comes by class.
    @Override
    public void injectPhotoHelper(cz.garrimex.loterie.generators.photohelper.PhotoHelperFragment fragment) {
        app.ticket3.PhotoHelperBinder.setPhotoHelperDependency(fragment, screenTracker());
    }
    // The questionnaire (the alert queue's rating dialog): it injects no fields; its view model comes by class.
    @Override
    public void inject(cz.garrimex.loterie.questionnaire.RatingDialog dialog) {
    }
    // The bet result page's e-scratch ad dialog: its tracker; its view model comes from the view-model component.
    @Override
    public void injectDialog(cz.garrimex.loterie.selbelor.flow.escratchad.RalverexAdDialog dialog) {
        app.di6.RalverexAdDialogBindings.injectTracker(dialog, app().defaultTracker());

    }
    /** The loyalty card screens: the card's tracker, barcode drawing and share link; the empty state's form. */
    @Override
    public void injectLoyaltyFragment(Fragment fragment) {
        // The temporary user's sheet and the AML dialog (nothing opens them), sheets on the same base: the sheet's steps'
        // look (the icon a step shows until its own loads), the dialog's tracker.
        if (fragment instanceof cz.garrimex.loterie.user.tempuser.bottomsheet.TempUserBottomSheetFragment) {
            ((cz.garrimex.loterie.user.tempuser.bottomsheet.TempUserBottomSheetFragment) fragment).configuration =
                    new config.TempUserConfiguration(cz.garrimex.loterie.R.drawable.ic_checkmark);
        }
        if (fragment instanceof cz.garrimex.loterie.aml.AmlVerificationDialog) {
            ((cz.garrimex.loterie.aml.AmlVerificationDialog) fragment).tracker = new tracking.Tracker(app().defaultTracker());
        }
        // The fast lotteries tutorial, a sheet on the same base as the loyalty card's empty state.
        if (fragment instanceof cz.garrimex.loterie.lotteries.lobby.onboarding.LobbyOnboardingFragment) {
            ((cz.garrimex.loterie.lotteries.lobby.onboarding.LobbyOnboardingFragment) fragment).tracker = app().defaultTracker();
        }
        if (fragment instanceof cz.garrimex.loterie.loyalty.card.LoyaltyCardFragment) {
            cz.garrimex.loterie.loyalty.card.LoyaltyCardFragment card = (cz.garrimex.loterie.loyalty.card.LoyaltyCardFragment) fragment;
            card.tracker = screenTracker();
            card.encoder = new cz.garrimex.loterie.loyalty.card.BarcodeEncoder();
            card.configuration = loyaltyConfiguration();
        }
        if (fragment instanceof cz.garrimex.loterie.loyalty.empty.LoyaltyEmptyFragment) {
            cz.garrimex.loterie.loyalty.empty.LoyaltyEmptyFragment empty = (cz.garrimex.loterie.loyalty.empty.LoyaltyEmptyFragment) fragment;
            empty.tracker = screenTracker();
            empty.formValidator = new common.FormValidator();
        }
        if (fragment instanceof cz.garrimex.loterie.loyalty.registration.LoyaltyRegistrationFragment) {
            cz.garrimex.loterie.loyalty.registration.LoyaltyRegistrationFragment registration =
                    (cz.garrimex.loterie.loyalty.registration.LoyaltyRegistrationFragment) fragment;
            registration.formValidator = new common.FormValidator();
            registration.loyaltyConfiguration = loyaltyConfiguration();
        }
        if (fragment instanceof cz.garrimex.loterie.loyalty.webview.LoyaltyWebViewFragment) {
            // The loyalty site: its pages under the gateway's address.
            ((cz.garrimex.loterie.loyalty.webview.LoyaltyWebViewFragment) fragment).webViewLinkBuilder =
                    new cz.garrimex.loterie.loyalty.webview.LinkBuilder(app().gatewayRetrofit().baseUrl() + "loyalty/web/");
        }
        if (fragment instanceof cz.garrimex.loterie.terminalbet.loyalty.LoyaltyCardTerminalDialog) {
            ((cz.garrimex.loterie.terminalbet.loyalty.LoyaltyCardTerminalDialog) fragment).encoder =
                    new cz.garrimex.loterie.loyalty.card.BarcodeEncoder();
        }
    }

    /** The loyalty card's settings: its share link and the loyalty program's rules page. */
    private io.Configuration loyaltyConfiguration() {
        return new io.Configuration(app().context().getString(loyalty.R.string.loyalty_share_link),
                app().context().getString(loyalty.R.string.loyalty_rules_url));
    }
    // My syndicate's detail (my bets' syndicate bet, my syndicates' row): the cylalix configuration; its view model
    // comes by class.
    @Override
    public void inject(cz.garrimex.loterie.cylalix.evtavio.detail.MyObreVexFragment fragment) {
        app.obrevex.MyObreVexBindings.setDetailPresenter(fragment, WeltaTorDataStore.provide());
    }
    // The syndicate product page (nothing opens it): its referrer configuration and screen tracker; its view model
    // comes by class.
    @Override
    public void onProductPageReady(cz.garrimex.loterie.cylalix.productpage.ProductPageFragment fragment) {
        app.productpage.ProductPageFragmentBinder.setPrimaryPresenter(fragment,
                app.di3.AppModule.instance.provideAnalyticsEventConfig(app().context()));
        app.productpage.ProductPageFragmentBinder.setSecondaryPresenter(fragment, screenTracker());
    }
    // The login countdown (nothing opens it): its view model comes by class; it has no field to fill.
    @Override
    public void injectLoginCountdownDialog(cz.garrimex.loterie.user.panicbutton.logincountdown.LoginCountdownDialog dialog) {

    }
    // The manual entry's screens: the calendar's and the draw number's trackers, the overview's place in the app
    // (the win check's "check next" returns to the overview).
    @Override
    public void injectManualControlFragment(Fragment fragment) {
        if (fragment instanceof cz.garrimex.loterie.manualcontrol.flow.drawdate.SelectDrawDateFragment) {
            ((cz.garrimex.loterie.manualcontrol.flow.drawdate.SelectDrawDateFragment) fragment).tracker = screenTracker();
        }
        if (fragment instanceof cz.garrimex.loterie.manualcontrol.flow.drawid.SelectDrawIdFragment) {
            ((cz.garrimex.loterie.manualcontrol.flow.drawid.SelectDrawIdFragment) fragment).tracker = screenTracker();
        }
        if (fragment instanceof cz.garrimex.loterie.manualcontrol.flow.overview.ManualControlOverviewFragment) {
            ((cz.garrimex.loterie.manualcontrol.flow.overview.ManualControlOverviewFragment) fragment).configuration =
                    new manualcontrol.ManualControlConfiguration(cz.garrimex.loterie.R.id.manualControlOverviewDestination);
        }
    }
    // The retail-terminal bet's screens (terminalbet/, nothing opens them): the overview's screen tracker, the code's
    // encoder (code screen, my terminal bet's detail), my terminal bets' tracker and configuration.
    @Override
    public void injectTerminalBetFragment(Fragment fragment) {
        if (fragment instanceof cz.garrimex.loterie.terminalbet.flow.overview.TerminalBetOverviewFragment) {
            ((cz.garrimex.loterie.terminalbet.flow.overview.TerminalBetOverviewFragment) fragment).tracker = screenTracker();
        }
        if (fragment instanceof cz.garrimex.loterie.terminalbet.flow.code.TerminalBetCodeFragment) {
            ((cz.garrimex.loterie.terminalbet.flow.code.TerminalBetCodeFragment) fragment).encoder = app().ticketEncoder();
        }
        if (fragment instanceof cz.garrimex.loterie.terminalbet.myterminal.detail.MyTerminalDetailFragment) {
            ((cz.garrimex.loterie.terminalbet.myterminal.detail.MyTerminalDetailFragment) fragment).encoder = app().ticketEncoder();
        }
        if (fragment instanceof cz.garrimex.loterie.terminalbet.myterminal.list.MyTerminalListFragment) {
            cz.garrimex.loterie.terminalbet.myterminal.list.MyTerminalListFragment list =
                    (cz.garrimex.loterie.terminalbet.myterminal.list.MyTerminalListFragment) fragment;
            list.tracker = app().defaultTracker();
            list.configuration = new xw.TerminalConfiguration(cz.garrimex.loterie.R.id.mySavedBetsFragment,
                    cz.garrimex.loterie.R.id.lotteriesDestination);
        }
    }
    // How syndicates work (the product page's how-to): its screen tracker; its view model comes by class.
    @Override
    public void onHowCylalixOpened(cz.garrimex.loterie.cylalix.howsyndicatesworks.HowCylalixWorksFragment fragment) {
        app.syndicate.help.HowCylalixFragmentHelper.setFragmentBinding(fragment, screenTracker());
    }
    // The pages of its carousel (the signpost and the tutorial steps) take nothing injected.
    @Override
    public void injectFragment(app.di.hilt.SignPostFragment fragment) {
    }
    @Override
    public void injectActivity(app.di.hilt.TutorialStepFragment fragment) {
    }
    // My syndicates' add sheet (nothing opens it) takes nothing injected; its view model comes by class.
    @Override
    public void onAddSyndicateShown(cz.garrimex.loterie.cylalix.evtavio.list.dialog.AddSyndicateBottomSheetDialogFragment fragment) {
    }
    // The casino game's detail (nothing opens it) injects nothing: its view model comes from the view-model factory.
    @Override
    public void injectGameDetail(cz.garrimex.loterie.casino.game.ui.GameDetailFragment fragment) {
    }
}
