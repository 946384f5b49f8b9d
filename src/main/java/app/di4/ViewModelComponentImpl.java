/*
 * Builds view models for Hilt's factory. keys() lists the view-model classes this component can
 * create. getHiltViewModelMap returns, on each call, a new map from each class to a Provider that
 * constructs that view model with its dependencies. Providers read app-wide services from the
 * AppComponent given to the constructor, build most smaller collaborators (mappers, link builders,
 * Retrofit APIs, use cases) with new, and pass this component's SavedStateHandle to the view
 * models that take one. Helper methods assemble the larger graphs, some wiring one collaborator
 * into several consumers so they see the same state.
 */
package app.di4;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.splash.SplashFragmentViewModel;
import app.betting.error.IgtErrorMapper;
import app.evtavio.FavouriteBetRequestConverter;
import app.favourites3.FavouriteBetService;
import app.favourites3.FavouriteBetsConverter;
import app.math.WinningsCalculator;
import app.tickets.TicketListViewModel;
import app.wager.convert.FavouriteBetMapper;
import app.wager.convert.WagerRequestMapper;
import app.wager.convert.WagerResponseMapper;
import betting2.BetErrorViewModel;
import app.lobby.MelveDorLobbyViewModel;
import app.lobby.args.TicketViewModel;
import app.main.MainViewModel;
import app.pin.CheckPinViewModel;
import app.preferences.UserRepository;
import app.account.access.AccountAccessChecker;
import app.ids.ClearUserSessionUseCase;
import app.login3.LoginViewModel;
import app.notification.NotificationOnboardingViewModel;
import app.notifications.NotificationPromptSnoozer;
import app.timepicker.LotteryPushViewModel;
import app.update.ui.UpdateViewModel;
import app.update.ui.UpdateDialogViewModel;
import biometry.BiometryHelper;
import app.di.lottery.TicketDiModule;
import app.di3.AppModule;
import app.di3.DiffCallback;
import app.di3.LinkBuilder;
import app.di3.InfoConfigurationProvider;
import app.di3.ContentViewModel;
import app.di3.AuthorityPartProvider;
import app.di3.BravoVelConfigurationProvider;
import app.di3.NotificationsProvider;
import app.di3.SecondaryAuthorityPartProvider;
import app.lobby.fragment.LiveStreamLinkBuilder;
import app.lobby.fragment.LiveStreamLinkViewModel;
import app.restrictions.UserRestrictionsLinkBuilder;
import app.restrictions.UserRestrictionsViewModel;
import app.webview.chooser.AadUriPart;
import myaccount.MyAccountViewModel;
import params.AppAndUserParamsStrategy;
import syndicate.purchase.detail.PurchaseSharesViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component of one view model: Hilt's view-model factory asks it for a provider by the view model's
 * class. A view model joins by adding its class to keys() and its provider to getHiltViewModelMap().
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The app-wide object graph. Every provider and helper below reads repositories, DAOs, the
     * HTTP client and configuration through this field when the provider runs, not when the map is
     * built.
     */
    final AppComponent appComponent;
    /**
     * One handle for the view model this component serves. Every provider whose view model takes a
     * SavedStateHandle passes this same object, so that view model's navigation arguments and
     * saved state reach it.
     */
    final SavedStateHandle savedStateHandle;
    /**
     * Read only by tableResultsViewModel. That helper registers a cleared listener here to close
     * the view model's in-memory database.
     */
    final ViewModelLifecycle viewModelLifecycle;

    /**
     * Package-private, so only code in this package creates components. The three arguments are
     * stored as given and read later by the providers.
     */
    ViewModelComponentImpl(AppComponent appComponent, SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    /** The view models that Hilt creates; any other class goes to the default factory. */
    static Map<Class<?>, Boolean> keys() {
        // A new map is built on each call and then wrapped as unmodifiable. Keys are Class
        // objects, so classes that share a simple name in different packages stay separate
        // entries: the three CylalixViewModel classes and the two StatisticsViewModel classes are
        // examples.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // Every value put here is true; only whether a class is present matters.
        keys.put(SplashFragmentViewModel.class, true);
        keys.put(MainViewModel.class, true);
        keys.put(CheckPinViewModel.class, true);
        keys.put(MelveDorLobbyViewModel.class, true);
        keys.put(TicketViewModel.class, true);
        keys.put(UpdateViewModel.class, true);
        keys.put(UpdateDialogViewModel.class, true);
        keys.put(app.itemlist.CylalixViewModel.class, true);
        keys.put(app.cylalix.viewmodel.CylalixViewModel.class, true);
        keys.put(PurchaseSharesViewModel.class, true);
        // This is the imported app.login3 LoginViewModel. app.login2.LoginViewModel further down
        // is a different class with its own provider and arguments.
        keys.put(LoginViewModel.class, true);
        keys.put(MyAccountViewModel.class, true);
        keys.put(LotteryPushViewModel.class, true);
        keys.put(NotificationOnboardingViewModel.class, true);
        keys.put(LiveStreamLinkViewModel.class, true);
        keys.put(UserRestrictionsViewModel.class, true);
        keys.put(TicketListViewModel.class, true);
        keys.put(BetErrorViewModel.class, true);
        keys.put(app.bets2.EvtaVioViewModel.class, true);
        keys.put(mytickets.MyTicketsContainerViewModel.class, true);
        keys.put(app.dratatix.DrataTixViewModel.class, true);
        keys.put(app.homepage.ui.MelveDorViewModel.class, true);
        keys.put(app.login2.LoginViewModel.class, true);
        keys.put(app.topup.TopUpViewModel.class, true);
        keys.put(app.registration2.RegistrationRedirectionViewModel.class, true);
        keys.put(app.fenrotra.FenroTraRedirectionViewModel.class, true);
        keys.put(app.detail.ContentViewModel.class, true);
        keys.put(syndicate.redirection.CylalixRedirectionViewModel.class, true);
        keys.put(app.rename.RenameSyndicateViewModel.class, true);
        keys.put(app.syndicate.overview.SyndicateSizeViewModel.class, true);
        keys.put(flow.drawtype.SyndicateViewModel.class, true);
        keys.put(app.wincheck.viewmodel.WincheckViewModel.class, true);
        keys.put(syndicate.flow.SyndicateFlowViewModel.class, true);
        keys.put(app.syndicate2.CreateSyndicateViewModel.class, true);
        keys.put(app.syndicate.ui.CylalixViewModel.class, true);
        keys.put(app.syndicate4.TypeAndShareViewModel.class, true);
        keys.put(cz.garrimex.loterie.cylalix.flow.boards.SyndicateBoardsViewModel.class, true);
        keys.put(app.subscriptions3.SubscriptionsViewModel.class, true);
        keys.put(app.jalvedor.SubscriptionViewModel.class, true);
        keys.put(app.statistics2.StatisticsViewModel.class, true);
        // statistics2 and statistics3 are separate classes, but their providers take identical
        // arguments.
        keys.put(app.statistics3.StatisticsViewModel.class, true);
        keys.put(app.contactsupport.UserInfoViewModel.class, true);
        keys.put(app.drawdate.DrawDateInputViewModel.class, true);
        keys.put(app.braradex.BraraDexWebViewModel.class, true);
        keys.put(app.panic.ExclusionViewModel.class, true);
        keys.put(app.lottery.ui3.HowToPlayViewModel.class, true);
        keys.put(results.OlderResultsViewModel.class, true);
        keys.put(app.subscriptions.SubscriptionDetailViewModel.class, true);
        keys.put(subscription3.SubscriptionNameViewModel.class, true);
        keys.put(cz.garrimex.loterie.user.panicbutton.otp.OtpViewModel.class, true);
        keys.put(app.security.settings.SecuritySettingsViewModel.class, true);
        // PanicButtonViewModel classes come from several packages: panicbutton, exclusion,
        // panic.ui, panicbutton2 and panicbutton.intro. Each has its own provider, and the
        // collaborators differ between them.
        keys.put(panicbutton.PanicButtonViewModel.class, true);
        keys.put(app.moreapps.MoreAppsViewModel.class, true);
        keys.put(app.activation.ActivationViewModel.class, true);
        keys.put(ui.pin.PinFlowViewModel.class, true);
        keys.put(app.pin2.ChoosePinViewModel.class, true);
        keys.put(ticket.multiplier.MultiplierViewModel.class, true);
        keys.put(app.lottery.DrawViewModel.class, true);
        // app.hilt.fragments.MelveDorViewModel and app.homepage.ui.MelveDorViewModel are distinct
        // classes. Both take the galleVan repository, user sync and a bet-submit view model, but
        // differ in their other arguments.
        keys.put(app.hilt.fragments.MelveDorViewModel.class, true);
        keys.put(animation.MiniRentaViewModel.class, true);
        keys.put(animation.MiniRentaMelveDorViewModel.class, true);
        keys.put(webview.WebViewViewModel.class, true);
        keys.put(app.consent2.ConsentsViewModel.class, true);
        keys.put(app.ticketui2.OnlineBoardViewModel.class, true);
        keys.put(app.results.TableResultsViewModel.class, true);
        keys.put(app.preferences.viewmodel.BravoVelViewModel.class, true);
        keys.put(notificationcenter.ui.NotificationCenterViewModel.class, true);
        keys.put(app.password.OtpViewModel.class, true);
        keys.put(app.evtavio.EvtaVioDetailViewModel.class, true);
        keys.put(drawsummary.DrawSummaryViewModel.class, true);
        keys.put(inbox.InboxViewModel.class, true);
        keys.put(app.registration.RegistrationViewModel.class, true);
        keys.put(app.agelimit2.AgeLimitViewModel.class, true);
        // app.links.ResultsViewModel is built by drawHistoryViewModel.
        // app.drawcheck.ResultsViewModel, a few entries down, is another class with its own
        // provider.
        keys.put(app.links.ResultsViewModel.class, true);
        // The WeltaTor menu's table of winnings.
        keys.put(app.weltator.winningstable.BravoVelViewModel.class, true);
        // The WeltaTor draw check and bet detail.
        keys.put(app.drawcheck.ResultsViewModel.class, true);
        // The bet detail's BrileRoViewModel is built from the saved-state handle alone.
        keys.put(bet.detail.BrileRoViewModel.class, true);
        keys.put(cz.garrimex.loterie.brararex.BraraRexViewModel.class, true);
        // The account actions shown as host-page widgets (the user part): the widget's redirection and its page.
        keys.put(app.bravovel.RedirectionViewModel.class, true);
        keys.put(app.bravovel.BravoVelViewModel.class, true);
        keys.put(garririo.GarriRioViewModel.class, true);
        keys.put(app.talviren.TalviRenViewModel.class, true);
        keys.put(app.chat3.ChatViewModel.class, true);
        keys.put(app.agelimit.AgeLimitViewModel.class, true);
        keys.put(app.quickgame.web.RychleKackyViewModel.class, true);
        keys.put(syndicate5.ObreVexViewModel.class, true);
        keys.put(app.info.SupportViewModel.class, true);
        keys.put(app.link.LinkViewModel.class, true);
        keys.put(app.hilt.OnlineDrawStateViewModel.class, true);
        keys.put(app.hilt.OnlineDrawViewModel.class, true);
        keys.put(app.bonus.BonusViewModel.class, true);
        // The lobby's news sheet (LorbeVexDialogFragment).
        keys.put(app.lorbevex.LorbeVexViewModel.class, true);
        keys.put(app.astro2.BetFormViewModel.class, true);
        keys.put(app.astro.StakeViewModel.class, true);
        // The golden wheel's screen (ObveNorFragment).
        keys.put(app.pelsalix.ObveNorViewModel.class, true);
        keys.put(app.zallalio.ObveNorViewModel.class, true);
        keys.put(app.onboarding.OnboardingViewModel.class, true);
        keys.put(cz.garrimex.loterie.wincheck.ui.outage.OutageViewModel.class, true);
        keys.put(app.subscriptions2.DrawViewModel.class, true);
        keys.put(verification.IdentityVerificationViewModel.class, true);
        keys.put(app.integration.viewmodel.GeneralIntegrationViewModel.class, true);
        // The bet result page after a bet is paid.
        keys.put(app.betting.ui.TicketOverviewViewModel.class, true);
        // The e-scratch game's detail.
        keys.put(app.ralverex.detail.RalverexViewModel.class, true);
        // The bet result page's e-scratch ad dialog.
        keys.put(cz.garrimex.loterie.selbelor.flow.escratchad.RalverexAdViewModel.class, true);
        // The e-scratch list and its search.
        keys.put(app.dalrezo.FeedViewModel.class, true);
        keys.put(ralverex.search.RalverexSearchViewModel.class, true);
        // The casino's games page (MainActivity's openGames without the casino app).
        keys.put(app.renverio.web.RenveRioWebViewModel.class, true);
        // The ticket scan.
        keys.put(cz.garrimex.loterie.scan.scanning.TicketScanningViewModel.class, true);
        // The panic button's long exclusion (LongExclusionFragment).
        keys.put(exclusion.PanicButtonViewModel.class, true);
        // The due-diligence sheet (DormeLioBottomSheet).
        keys.put(app.dormelio.DormeLioViewModel.class, true);
        // The blocked-location screen and the location check (BlockedLocationFragment, LocationCheckDialog).
        keys.put(geolocation.BlockedLocationViewModel.class, true);
        keys.put(geolocation.dialog.LocationCheckViewModel.class, true);
        // The permanently excluded dialog (PermanentlyExcludedDialog).
        keys.put(panic.ui.PanicButtonViewModel.class, true);
        // The scanned-ticket list and detail read the same scanDao() as the ticket scan just
        // above.
        keys.put(cz.garrimex.loterie.scan.myscanned.list.MyScannedListViewModel.class, true);
        keys.put(cz.garrimex.loterie.scan.myscanned.detail.MyScannedDetailViewModel.class, true);
        // The lazy brain (LazyBrainFragment).
        keys.put(app.animation.LotteryBrainViewModel.class, true);
        // The photo helper (PhotoHelperFragment).
        keys.put(app.ticket3.TicketInteractorViewModel.class, true);
        // The favourite bet's detail (MyFavouriteBrileRoFragment).
        keys.put(app.brilero.TicketFlowViewModel.class, true);
        // The multi-wager screen (MelnoroFragment).
        keys.put(cz.garrimex.loterie.selbelor.melnoro.MelnoroViewModel.class, true);
        // The marketplace's filter dialog (FilterDialogFragment).
        keys.put(app.filter.CylalixFilterViewModel.class, true);
        // The branch map and a branch's detail.
        keys.put(app.branches.map.BranchesMapViewModel.class, true);
        keys.put(app.branches2.BranchDetailViewModel.class, true);
        // The Google Play rating prompt.
        keys.put(app.rating.RatingViewModel.class, true);
        // The retail-to-online transition (mytickets.retail.RetailTransitionFragment).
        keys.put(app.retail.RetailTransitionViewModel.class, true);
        // The scanned ticket's sheet (ScannedTicketFragment).
        keys.put(cz.garrimex.loterie.scan.scannedticket.ScannedTicketViewModel.class, true);
        // The WeltaTor game menu's repeat bet (CalleFenDialog).
        keys.put(app.callefen.model.JalveDorViewModel.class, true);
        // Both JalveDorViewModel classes, callefen and alleto, are built by helpers below over
        // WeltaTorBets.
        keys.put(app.alleto.JalveDorViewModel.class, true);
        // The panic button's permanent exclusion (PermanentExclusionFragment).
        keys.put(panicbutton2.PanicButtonViewModel.class, true);
        // The questionnaire (cz.garrimex.loterie.questionnaire.RatingDialog).
        keys.put(rating.RatingViewModel.class, true);
        // The loyalty card screen, its empty state and its scan.
        keys.put(cz.garrimex.loterie.loyalty.card.LoyaltyCardViewModel.class, true);
        // Every loyalty view model gets loyaltyCardRepository(); of them, only the card screen
        // also takes the saved-state handle.
        keys.put(cz.garrimex.loterie.loyalty.empty.LoyaltyEmptyViewModel.class, true);
        keys.put(cz.garrimex.loterie.loyalty.scanning.LoyaltyScanningViewModel.class, true);
        keys.put(cz.garrimex.loterie.loyalty.registration.LoyaltyRegistrationViewModel.class, true);
        keys.put(cz.garrimex.loterie.terminalbet.loyalty.LoyaltyCardTerminalViewModel.class, true);
        // My syndicate's detail (MyObreVexFragment).
        keys.put(app.obrevex.ObreVexViewModel.class, true);
        // The syndicate product page (ProductPageFragment).
        keys.put(app.productpage.ProductPageViewModel.class, true);
        // The WeltaTor draw history's older-results page (VnnOlderResultsFragment).
        keys.put(app.links.LinksViewModel.class, true);
        // The winning-tickets notification dialog (ValreLorDialog).
        keys.put(app.valrelor.BravoVelViewModel.class, true);
        // The panic button's intro (ExclusionIntroFragment) and the login countdown (LoginCountdownDialog).
        keys.put(panicbutton.intro.PanicButtonViewModel.class, true);
        keys.put(app.user.panicbutton.LoginCountdownViewModel.class, true);
        // The error report dialog (ErrorReportDialogFragment).
        keys.put(cz.garrimex.loterie.user.errorreport.ErrorReportViewModel.class, true);
        // The manual entry of a ticket for its win check (manualcontrol/flow): its steps' screens.
        keys.put(cz.garrimex.loterie.manualcontrol.flow.drawdate.SelectDrawDateViewModel.class, true);
        // Providers for these steps come from putManualControlViewModels. That helper shares one
        // reducer, draw interactor and recorder among the steps it builds in one map.
        keys.put(cz.garrimex.loterie.manualcontrol.flow.drawid.SelectDrawIdViewModel.class, true);
        keys.put(cz.garrimex.loterie.manualcontrol.flow.draw.DrawViewModel.class, true);
        keys.put(cz.garrimex.loterie.manualcontrol.flow.board.ManualBoardViewModel.class, true);
        keys.put(cz.garrimex.loterie.manualcontrol.flow.addon.InputAddonViewModel.class, true);
        keys.put(cz.garrimex.loterie.manualcontrol.flow.multiplier.MultiplierViewModel.class, true);
        keys.put(cz.garrimex.loterie.manualcontrol.flow.overview.OverviewViewModel.class, true);
        // The retail-terminal bet's overview, code and edit, my terminal bets' list and detail (terminalbet/).
        keys.put(cz.garrimex.loterie.terminalbet.flow.overview.TerminalBetOverviewViewModel.class, true);
        // Providers for the terminal-bet entries come from putTerminalBetViewModels, which gives
        // them one context.
        keys.put(cz.garrimex.loterie.terminalbet.flow.code.CodeViewModel.class, true);
        keys.put(cz.garrimex.loterie.terminalbet.flow.editmybet.EditMyTerminalBetViewModel.class, true);
        keys.put(cz.garrimex.loterie.terminalbet.myterminal.list.MyTerminalListViewModel.class, true);
        keys.put(cz.garrimex.loterie.terminalbet.myterminal.detail.MyTerminalDetailViewModel.class, true);
        // How syndicates work and its carousel's signpost page (HowCylalixWorksFragment, SignPostFragment).
        keys.put(app.syndicate.help.HowCylalixWorksViewModel.class, true);
        // SignPostViewModel, and the add sheet's TicketViewModel below, each get a new signpost
        // SyndicateViewModel with its own MainScope.
        keys.put(app.di.hilt.SignPostViewModel.class, true);
        // My syndicates' add sheet (AddSyndicateBottomSheetDialogFragment).
        keys.put(app.cylalix.evtavio.TicketViewModel.class, true);
        // The casino game's detail (GameDetailFragment; nothing opens it).
        keys.put(cz.garrimex.loterie.casino.game.ui.GameViewModel.class, true);
        // The in-app message pop-up (MessagePopupFragment; nothing opens it).
        keys.put(popup.MessagePopupViewModel.class, true);
        // The web bottom sheet (BottomSheetWebView; nothing opens it).
        keys.put(webcontent.BottomSheetWebViewModel.class, true);
        // The e-scratch web banner (RalverexBannerFragment; nothing opens it).
        keys.put(cz.garrimex.loterie.ralverex.banner.RalverexBannerViewModel.class, true);
        // The problem report and the fun park (ReportFragment, FunParkFragment; nothing opens them).
        keys.put(cz.garrimex.loterie.info.report.ReportViewModel.class, true);
        // The fun park's provider is a block lambda that builds its URL parts once and shares them
        // between two link builders.
        keys.put(cz.garrimex.loterie.funpark.ui.FunParkViewModel.class, true);
        // The mentor (MentorFragment; nothing opens it).
        keys.put(mentor.MentorViewModel.class, true);
        // The temporary user's sheet (TempUserBottomSheetFragment; nothing opens it).
        keys.put(cz.garrimex.loterie.user.tempuser.bottomsheet.TempUserBottomSheetViewModel.class, true);
        // The AML dialog (AmlVerificationDialog; nothing opens it).
        keys.put(cz.garrimex.loterie.aml.AmlVerificationViewModel.class, true);
        // Returned read-only; a put on the result throws UnsupportedOperationException.
        return Collections.unmodifiableMap(keys);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Short local name for the component. Every lambda below captures it, together with this
        // component's savedStateHandle, and reads services only when the provider's get() is
        // called.
        AppComponent app = appComponent;
        // A new map on every call, and nothing here is cached. Providers built in one call share
        // no objects with those of another call.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // The header supplier is a lambda, so buildHeaders(true) runs each time the presenter
        // calls it rather than once at construction. The settings store and user DAO reach the
        // view model through DiffCallback.provide.
        map.put(app.chat3.ChatViewModel.class, () -> new app.chat3.ChatViewModel(
                new app.chat.ChatPresenterFactory(LinkBuilder.provide(app.context(), app.apiGatewayConfiguration()),
                        () -> app.sessionHeaders().buildHeaders(true)).create(),
                DiffCallback.provide(app.settingsStore(), app.userDao()), savedStateHandle));
        // AgeLimitPreferences is built over the application context for each view model. The
        // agelimit2 provider builds its own over the same context and adds a UserRepository.
        map.put(app.agelimit.AgeLimitViewModel.class, () -> new app.agelimit.AgeLimitViewModel(
                new app.preferences.AgeLimitPreferences(app.context())));
        // The blocked-location screen reads only secondaryLocationRepository(). The location check
        // below gets the same repository.
        map.put(geolocation.BlockedLocationViewModel.class, () -> new geolocation.BlockedLocationViewModel(
                app.secondaryLocationRepository()));
        // The location check reads the device through DeviceLocationSource, the shared location
        // repository, and a LocationConfiguration over the app context. The handle is passed last.
        map.put(geolocation.dialog.LocationCheckViewModel.class, () -> new geolocation.dialog.LocationCheckViewModel(
                new app.geolocation.DeviceLocationSource(app.context()), app.secondaryLocationRepository(),
                new geolocation.LocationConfiguration(app.context()), savedStateHandle));
        // panic.ui's view model gets the exclusion repository and tracker directly. It has no
        // request handler, unlike the panicbutton2 and intro view models.
        map.put(panic.ui.PanicButtonViewModel.class, () -> new panic.ui.PanicButtonViewModel(app.exclusionRepository(),
                app.defaultTracker()));
        // The splash view model takes no SavedStateHandle and no object built here. Every argument
        // is an app-wide service from the component.
        map.put(SplashFragmentViewModel.class, () -> new SplashFragmentViewModel(
                app.splashBannerRepository(),
                app.geoLocationService(),
                app.updateChecker(),
                app.rulesRepository(),
                app.caldaVexRepository(),
                app.dispatcherSet()));
        // Three UserRepository instances are created over the same userDao: one for the view
        // model, one for the badge observer and one for its marketing use case. They read one DAO.
        // exponea() initialises the SDK each time this provider runs, and the chat presenter is
        // built as for ChatViewModel.
        map.put(MainViewModel.class, () -> new MainViewModel(app.userSyncRepository(), new UserRepository(app.userDao()),
                app.defaultTracker(), app.updateChecker(), app.switchState(), app.maintenanceProvider(), app.homeViewModel(),
                new app.notifications.BadgeCountObserver(new UserRepository(app.userDao()),
                        new app.notifications.GetUnreadCountUseCase(new app.notifications.UnreadMessagesStore(app.context())),
                        new app.notifications.ObservePushNotificationMarketingUseCase(new UserRepository(app.userDao()),
                                app.consentRepository())), app.toolbarLogoRepository(), app.settingsStore(),
                new app.notifications.UpdateUnreadStateUseCase(exponea(), new app.notifications.UnreadMessagesStore(app.context())),
                new app.chat.ChatPresenterFactory(LinkBuilder.provide(app.context(), app.apiGatewayConfiguration()),
                        () -> app.sessionHeaders().buildHeaders(true)).create()));
        // PIN check needs only the PowerAuth wrapper and user sync from the component.
        map.put(CheckPinViewModel.class, () -> new CheckPinViewModel(app.powerAuthWrapper(), app.userSyncRepository()));
        // The lobby and the lobby's TicketViewModel take the same three app-level services. The
        // ticket one adds the user DAO and the handle.
        map.put(MelveDorLobbyViewModel.class, () -> new MelveDorLobbyViewModel(app.lobbyCountdownStore(),
                app.fastLotteriesTracker(), app.lobbyMelveDorViewModel()));
        map.put(TicketViewModel.class, () -> new TicketViewModel(app.lobbyCountdownStore(), app.fastLotteriesTracker(),
                app.userDao(), app.lobbyMelveDorViewModel(), savedStateHandle));
        map.put(UpdateViewModel.class, () -> new UpdateViewModel(app.updateChecker()));
        // The update dialog shares updateChecker() with UpdateViewModel and the splash, and adds
        // the installation status controller and the handle.
        map.put(UpdateDialogViewModel.class, () -> new UpdateDialogViewModel(app.updateChecker(), app.installationStatusController(),
                savedStateHandle));
        // app.itemlist's CylalixViewModel takes the category event bus and user DAO besides the
        // syndicate repository. app.cylalix.viewmodel's provider below takes only the repository.
        map.put(app.itemlist.CylalixViewModel.class, () -> new app.itemlist.CylalixViewModel(app.syndicateRepository(),
                app.categoryEventBus(), app.userDao()));
        map.put(app.cylalix.viewmodel.CylalixViewModel.class,
                () -> new app.cylalix.viewmodel.CylalixViewModel(app.syndicateRepository()));
        // Share purchase and syndicate creation both receive syndicateNotifier() from the
        // component.
        map.put(PurchaseSharesViewModel.class, () -> new PurchaseSharesViewModel(app.syndicateNotifier(), savedStateHandle));
        // BiometryHelper wraps the same powerAuthWrapper() that the login view model also receives
        // directly.
        map.put(LoginViewModel.class, () -> new LoginViewModel(new BiometryHelper(app.powerAuthWrapper()), app.powerAuthWrapper(),
                app.userSyncRepository()));
        // myAccountConfigRepository() goes both to the view model and to the AccountAccessChecker
        // built here. ClearUserSessionUseCase pairs user sync with the dispatcher set.
        map.put(MyAccountViewModel.class, () -> new MyAccountViewModel(new UserRepository(app.userDao()), app.userSyncRepository(),
                app.settingsStore(), app.myAccountConfigRepository(),
                new AccountAccessChecker(app.myAccountConfigRepository(), app.userSyncRepository()),
                new ClearUserSessionUseCase(app.userSyncRepository(), app.dispatcherSet()), savedStateHandle));
        // This view model and the preferences' BravoVelViewModel both receive pushRepository()
        // from the component.
        map.put(LotteryPushViewModel.class, () -> new LotteryPushViewModel(app.pushRepository()));
        // notificationPreferences() is handed both to the view model and to the
        // NotificationPromptSnoozer built beside it.
        map.put(NotificationOnboardingViewModel.class, () -> new NotificationOnboardingViewModel(new UserRepository(app.userDao()),
                app.consentRepository(), app.notificationPreferences(),
                new NotificationPromptSnoozer(app.notificationPreferences()), app.defaultTracker()));
        // The live-stream link builder takes only the authority part and the analytics part, with
        // no user or consent parameters.
        map.put(LiveStreamLinkViewModel.class, () -> new LiveStreamLinkViewModel(new LiveStreamLinkBuilder(
                AuthorityPartProvider.provide(app.context()),
                new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())))));
        // The restrictions link builder adds the app-and-user parameters, but has no consent or
        // analytics part.
        map.put(UserRestrictionsViewModel.class, () -> new UserRestrictionsViewModel(new UserRestrictionsLinkBuilder(
                AuthorityPartProvider.provide(app.context()),
                new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()))));
        // favouriteBetService() returns a new service per call, so this list and the favourite
        // detail do not share an instance.
        map.put(TicketListViewModel.class, () -> new TicketListViewModel(favouriteBetService(), app.userSyncRepository(),
                app.categoryEventBus(), savedStateHandle));
        // The bet error screen needs nothing but its saved-state handle.
        map.put(BetErrorViewModel.class, () -> new BetErrorViewModel(savedStateHandle));
        // A no-argument method reference serves as the Provider. Each get() runs the helper again
        // and builds a fresh graph.
        map.put(app.bets2.EvtaVioViewModel.class, this::evtaVioViewModel);
        // jalveDorInteractor() builds a new interactor per call; the overview, subscription and
        // e-scratch ad providers call it too.
        map.put(app.dratatix.DrataTixViewModel.class, () -> new app.dratatix.DrataTixViewModel(jalveDorInteractor()));
        // The homepage gets a bet-submit adapter that AppModule builds over
        // ticketSplitBetPurchaser(), plus a new BetSubmitViewModel over content and rules.
        map.put(app.homepage.ui.MelveDorViewModel.class, () -> new app.homepage.ui.MelveDorViewModel(app.homepageItemsProvider(),
                app.userSyncRepository(), app.galleVanRepository(),
                AppModule.instance.provideBetSubmitAdapter(app.ticketSplitBetPurchaser()),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(app.userSyncRepository()),
                        app.rulesRepository())));
        // The tickets container reads the user DAO, remote config and the handle.
        map.put(mytickets.MyTicketsContainerViewModel.class, () -> new mytickets.MyTicketsContainerViewModel(app.userDao(),
                app.remoteConfigRepository(), savedStateHandle));
        // login2 builds its own ChangePasswordViewModel over user sync. app.password.OtpViewModel
        // builds a separate one.
        map.put(app.login2.LoginViewModel.class, () -> new app.login2.LoginViewModel(app.userSyncRepository(), app.settingsStore(),
                app.powerAuthWrapper(), new password.ChangePasswordViewModel(app.userSyncRepository())));
        // The top-up's WidgetLinkBuilder takes its four URL parts in the order authority, user
        // parameters, consent parameters, analytics. Every WidgetLinkBuilder built in this class
        // uses that order.
        map.put(app.topup.TopUpViewModel.class, () -> new app.topup.TopUpViewModel(new UserRepository(app.userDao()),
                new app.bravovel.WidgetLinkBuilder(AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))),
                savedStateHandle));
        // registrationApi() creates a new Retrofit API on each call. RegistrationLinkBuilder takes
        // the analytics part second, before the user parameters, as its constructor orders them.
        map.put(app.registration2.RegistrationRedirectionViewModel.class, () -> new app.registration2.RegistrationRedirectionViewModel(
                new app.registration2.RegistrationRepository(registrationApi()),
                savedStateHandle,
                new app.registration.RegistrationLinkBuilder(AuthorityPartProvider.provide(app.context()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()))));
        // Two ticket builder classes are built here, both reading rulesRepository():
        // ticket.board.TicketBuilder for the tickets creator, and app.bet2.TicketBuilder passed
        // directly.
        map.put(app.fenrotra.FenroTraRedirectionViewModel.class, () -> new app.fenrotra.FenroTraRedirectionViewModel(
                TicketDiModule.instance.provideTicketsUseCase(app.ticketRepository(),
                        TicketDiModule.instance.provideTicketsCreator(new ticket.board.TicketBuilder(app.rulesRepository()))),
                new app.bet2.TicketBuilder(app.rulesRepository()), app.rulesRepository(),
                new app.lottery.ui.DrawInfoBuilder(app.drawInfoRepository()), new app.resources.TicketBoardLimiter(app.rulesRepository())));
        // The lottery detail's DrawVideoLinks reads AppModule's labels for the app context. The
        // view model also gets banners, draw info and user sync.
        map.put(app.detail.ContentViewModel.class, () -> new app.detail.ContentViewModel(app.drawInfoInteractor(),
                app.lotteryBannersRepository(), app.userSyncRepository(),
                new drawvideo.DrawVideoLinks(AppModule.instance.provideLabels(app.context())), savedStateHandle));
        // Redirection and rename both wrap cylalixRepository(). The rename repository adds the
        // bad-word validator that subscription naming also uses.
        map.put(syndicate.redirection.CylalixRedirectionViewModel.class, () -> new syndicate.redirection.CylalixRedirectionViewModel(
                new syndicate.redirection.CylalixRedirectionRepository(app.cylalixRepository()), savedStateHandle));
        map.put(app.rename.RenameSyndicateViewModel.class, () -> new app.rename.RenameSyndicateViewModel(
                new app.rename.SyndicateRenameRepository(app.cylalixRepository(), app.badWordValidator())));
        // The overview loader combines the syndicate repository, offer cache, bad-word validator
        // and syndicate API. The converter comes from the CylalixModule object.
        map.put(app.syndicate.overview.SyndicateSizeViewModel.class, () -> new app.syndicate.overview.SyndicateSizeViewModel(
                cylalix.CylalixModule.INSTANCE.provideSyndicateConverter(),
                new app.syndicate.overview.SyndicateOverviewLoader(app.cylalixRepository(), app.syndicateOfferCache(),
                        app.badWordValidator(), app.cylalixApiService())));
        // The draw-type step gets a use case built over the syndicate, rules and draw-info
        // repositories, plus the handle.
        map.put(flow.drawtype.SyndicateViewModel.class, () -> new flow.drawtype.SyndicateViewModel(
                cylalix.CylalixModule.INSTANCE.provideSyndicateConverter(),
                new flow.drawtype.SyndicateDrawUseCase(app.cylalixRepository(), app.rulesRepository(), app.drawInfoRepository()),
                savedStateHandle));
        // The win check gets the ticket DalviRio service, the Play rating-prompt manager, rules
        // and the handle.
        map.put(app.wincheck.viewmodel.WincheckViewModel.class, () -> new app.wincheck.viewmodel.WincheckViewModel(
                app.ticketDalviRio(), app.googlePlayReviewManager(), app.rulesRepository(), savedStateHandle));
        // The syndicate flow view model builds its own BetSubmitViewModel and takes the category
        // bus and bad-word validator.
        map.put(syndicate.flow.SyndicateFlowViewModel.class, () -> new syndicate.flow.SyndicateFlowViewModel(app.syndicateFlow(),
                cylalix.CylalixModule.INSTANCE.provideSyndicateConverter(), app.userDao(),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(app.userSyncRepository()), app.rulesRepository()),
                app.categoryEventBus(), app.badWordValidator()));
        // Creation shares syndicateFlow() with SyndicateFlowViewModel and syndicateNotifier() with
        // share purchase.
        map.put(app.syndicate2.CreateSyndicateViewModel.class, () -> new app.syndicate2.CreateSyndicateViewModel(app.syndicateFlow(),
                app.syndicateNotifier(), app.defaultTracker()));
        // The create flow's boards and type-and-share steps.
        map.put(app.syndicate.ui.CylalixViewModel.class, () -> new app.syndicate.ui.CylalixViewModel(
                cylalix.CylalixModule.INSTANCE.provideSyndicateConverter(),
                new app.syndicate.ui.SyndicateFlowUseCase(app.cylalixRepository(),
                        new syndicate4.SyndicateTicketFactory(new ticket.board.TicketBuilder(app.rulesRepository()), app.rulesRepository()),
                        app.ticketRepository()),
                new app.syndicate.ui.SyndicateItemBuilder(app.syndicateOfferCache())));
        // The type-and-share step receives a new BaseViewModel as its last argument, alongside the
        // info use case.
        map.put(app.syndicate4.TypeAndShareViewModel.class, () -> new app.syndicate4.TypeAndShareViewModel(
                cylalix.CylalixModule.INSTANCE.provideSyndicateConverter(),
                new app.syndicate4.SyndicateInfoUseCase(app.cylalixRepository(), app.syndicateOfferCache()), new app.viewmodel.base.BaseViewModel()));
        map.put(cz.garrimex.loterie.cylalix.flow.boards.SyndicateBoardsViewModel.class, this::syndicateBoardsViewModel);
        // Subscriptions list and subscription detail both read subscriptionService() from the
        // component.
        map.put(app.subscriptions3.SubscriptionsViewModel.class, () -> new app.subscriptions3.SubscriptionsViewModel(
                app.subscriptionService()));
        map.put(app.jalvedor.SubscriptionViewModel.class, this::subscriptionViewModel);
        // statistics2 and statistics3 get identical arguments: a new StatisticsBoardBuilder over
        // the statistics repository, and the handle.
        map.put(app.statistics2.StatisticsViewModel.class, () -> new app.statistics2.StatisticsViewModel(
                new app.statistics.board.StatisticsBoardBuilder(app.statisticsRepository()), savedStateHandle));
        map.put(app.statistics3.StatisticsViewModel.class, () -> new app.statistics3.StatisticsViewModel(
                new app.statistics.board.StatisticsBoardBuilder(app.statisticsRepository()), savedStateHandle));
        // The support user info is read from the user DAO alone.
        map.put(app.contactsupport.UserInfoViewModel.class, () -> new app.contactsupport.UserInfoViewModel(app.userDao()));
        // The DrawInfoInteractor here has the same four parts as in the older results and the
        // manual entry's steps. Each provider builds its own instance.
        map.put(app.drawdate.DrawDateInputViewModel.class, () -> new app.drawdate.DrawDateInputViewModel(
                new app.drawinfo.DrawInfoInteractor(app.drawInfoRepository(), new app.draw.paging.DrawInfoConverter(
                        new app.draw.paging.DrawItemMapper()), app.expandedSelvoVikRepository(), app.rulesRepository()),
                savedStateHandle));
        // The results URI builder has no analytics part; it takes only the authority, user
        // parameters and consent parameters.
        map.put(app.braradex.BraraDexWebViewModel.class, () -> new app.braradex.BraraDexWebViewModel(
                new results.LotteryResultsUriBuilder(AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository())),
                savedStateHandle));
        // The WinCheckViewModel built here is a collaborator over user sync, not a view model the
        // factory hands out.
        map.put(panicbutton.PanicButtonViewModel.class, () -> new panicbutton.PanicButtonViewModel(app.userSyncRepository(),
                app.exclusionRepository(), new app.viewmodel.WinCheckViewModel(app.userSyncRepository()), app.defaultTracker(),
                savedStateHandle));
        // The deep-link builder uses three URL parts. MoreAppsList is a new instance per view
        // model.
        map.put(app.moreapps.MoreAppsViewModel.class, () -> new app.moreapps.MoreAppsViewModel(new app.deeplink.DeepLinkBuilder(
                AuthorityPartProvider.provide(app.context()),
                new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))), new app.moreapps.MoreAppsList()));
        // Activation and CheckPin take the same pair: the PowerAuth wrapper and user sync.
        map.put(app.activation.ActivationViewModel.class, () -> new app.activation.ActivationViewModel(app.powerAuthWrapper(),
                app.userSyncRepository()));
        // PinFlow and ChoosePin both take refreshable() from the component; only ChoosePin also
        // gets powerAuthWrapper().
        map.put(ui.pin.PinFlowViewModel.class, () -> new ui.pin.PinFlowViewModel(app.refreshable()));
        map.put(app.pin2.ChoosePinViewModel.class, () -> new app.pin2.ChoosePinViewModel(app.powerAuthWrapper(), app.refreshable()));
        // The exclusion screen reads the exclusion repository and user sync.
        map.put(app.panic.ExclusionViewModel.class, () -> new app.panic.ExclusionViewModel(app.exclusionRepository(),
                app.userSyncRepository()));
        // The how-to-play external link builder uses authority, user parameters and analytics. The
        // scheme flow provider is new per view model.
        map.put(app.lottery.ui3.HowToPlayViewModel.class, () -> new app.lottery.ui3.HowToPlayViewModel(
                new app.lottery.ui3.LotterySchemeFlowProvider(), new app.lottery.ui3.ExternalLinkBuilder(
                        AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))), savedStateHandle));
        // The older results get their own DrawInfoInteractor, with the same parts as the draw-date
        // input.
        map.put(results.OlderResultsViewModel.class, () -> new results.OlderResultsViewModel(
                new app.drawinfo.DrawInfoInteractor(app.drawInfoRepository(), new app.draw.paging.DrawInfoConverter(
                        new app.draw.paging.DrawItemMapper()), app.expandedSelvoVikRepository(), app.rulesRepository()),
                savedStateHandle));
        map.put(app.subscriptions.SubscriptionDetailViewModel.class,
                () -> new app.subscriptions.SubscriptionDetailViewModel(app.subscriptionService()));
        // Subscription naming takes the handle first, then the bad-word validator.
        map.put(subscription3.SubscriptionNameViewModel.class,
                () -> new subscription3.SubscriptionNameViewModel(savedStateHandle, app.badWordValidator()));
        // The panic button's OTP step builds its own WinCheckViewModel and BlockEventsFactory over
        // the default tracker.
        map.put(cz.garrimex.loterie.user.panicbutton.otp.OtpViewModel.class,
                () -> new cz.garrimex.loterie.user.panicbutton.otp.OtpViewModel(app.exclusionRepository(),
                        app.userSyncRepository(), app.settingsStore(), new app.viewmodel.WinCheckViewModel(app.userSyncRepository()),
                        new app.block.BlockEventsFactory(app.defaultTracker()), savedStateHandle));
        // Two BiometryHelper instances wrap one powerAuthWrapper(): one inside AutoLoginManager
        // and one passed directly. The push DeepLinkBuilder uses three URL parts.
        map.put(app.security.settings.SecuritySettingsViewModel.class,
                () -> new app.security.settings.SecuritySettingsViewModel(app.powerAuthWrapper(), app.userSyncRepository(),
                        app.settingsStore(), new app.login.AutoLoginManager(new app.login.AutoLoginPreferences(app.context()),
                                new BiometryHelper(app.powerAuthWrapper()), app.userSyncRepository()),
                        new BiometryHelper(app.powerAuthWrapper()), app.adminSettingsStore(), new app.push.DeepLinkBuilder(
                                AuthorityPartProvider.provide(app.context()),
                                new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                                new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())))));
        // This reducer is new for each multiplier view model. The manual entry's
        // MultiplierViewModel instead shares the reducer built in putManualControlViewModels.
        map.put(ticket.multiplier.MultiplierViewModel.class, () -> new ticket.multiplier.MultiplierViewModel(
                new app.di.lottery.OnlineTicketFlowReducer(), new app.ui.grid.SelectionResolver(),
                new app.ticketui.MultiplierUseCase(app.ticketRepository(), app.rulesRepository()), savedStateHandle));
        // The draw screen's graph is built in drawViewModel, which wires one repository into its
        // controllers.
        map.put(app.lottery.DrawViewModel.class, this::drawViewModel);
        // This MelveDorViewModel adds the settings store to galleVan, user sync and a new bet
        // submitter.
        map.put(app.hilt.fragments.MelveDorViewModel.class, () -> new app.hilt.fragments.MelveDorViewModel(
                app.galleVanRepository(), app.userSyncRepository(),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(app.userSyncRepository()), app.rulesRepository()),
                app.settingsStore()));
        // A constructor reference works as the Provider because the class has a no-argument
        // constructor. Each get() builds a new instance.
        map.put(animation.MiniRentaViewModel.class, animation.MiniRentaViewModel::new);
        // The date game's bet form (its Zodiac skin): the date and stake become a Šťastné datum ticket, placed like a bet.
        map.put(app.astro2.BetFormViewModel.class, () -> new app.astro2.BetFormViewModel(app.userSyncRepository(),
                new bet.submit.StastneDatumTicketSubmitter(app.ticketRepository(), app.rulesRepository(), app.ticketSplitBetPurchaser()),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(app.userSyncRepository()), app.rulesRepository())));
        // The Zodiac skin's stake and duration sheet: the steppers' ranges come from the game's rules.
        map.put(app.astro.StakeViewModel.class, () -> new app.astro.StakeViewModel(
                new bet.submit.StastneDatumTicketSubmitter(app.ticketRepository(), app.rulesRepository(), app.ticketSplitBetPurchaser())));
        // The golden wheel's screen: its page (zlate-kolo/odmeny on the web host) with the player's session headers.
        map.put(app.pelsalix.ObveNorViewModel.class, () -> new app.pelsalix.ObveNorViewModel(app.userDao(), app.obveNorRepository(),
                new app.pelsalix.PelsaLixItemsLoader(AuthorityPartProvider.provide(app.context()), app.obveNorRepository(),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository())),
                new app.toolbar.ScreenEventsImpl(), new app.integration.interactor.ChatInteractorImpl()));
        // The zallalio ObveNorViewModel is built by its no-argument constructor, unlike the
        // pelsalix one above.
        map.put(app.zallalio.ObveNorViewModel.class, app.zallalio.ObveNorViewModel::new);
        // The WeltaTor onboarding: its pages from the dialog's use case.
        map.put(app.onboarding.OnboardingViewModel.class, () -> new app.onboarding.OnboardingViewModel(
                new app.onboarding.OnboardingPreferences(app.context()), savedStateHandle));
        // The mini-renta variant builds its own BetSubmitViewModel and app.bet2.TicketBuilder, and
        // takes the personalization data store.
        map.put(animation.MiniRentaMelveDorViewModel.class, () -> new animation.MiniRentaMelveDorViewModel(
                app.galleVanRepository(), app.rulesRepository(),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(app.userSyncRepository()), app.rulesRepository()),
                app.userSyncRepository(), new app.bet2.TicketBuilder(app.rulesRepository()), app.ticketSplitBetPurchaser(),
                app.personalizationDataStore()));
        // A new ChatInteractorImpl is built for each view model that takes one, here and in the
        // registration, integration and web screens.
        map.put(webview.WebViewViewModel.class, () -> new webview.WebViewViewModel(
                new app.integration.interactor.ChatInteractorImpl(), savedStateHandle));
        // The bet detail's graph, including its own FavouriteBetService, is built in
        // evtaVioDetailViewModel.
        map.put(app.evtavio.EvtaVioDetailViewModel.class, this::evtaVioDetailViewModel);
        // A block lambda, so two objects are built once per view model and used twice each.
        map.put(app.consent2.ConsentsViewModel.class, () -> {
            // The synchroniser and the privacy-URL auth strategy both read this one configuration.
            consent.service.BravoVelConfiguration bravoVelConfiguration = BravoVelConfigurationProvider.provide(app.context(),
                    app.secretsProvider(), app.apiGatewayConfiguration());
            // This single synchroniser goes both into ConsentViewModel and as ConsentsViewModel's
            // own argument.
            app.analytics4.ConsentSynchronizer consentSynchronizer = new app.analytics4.ConsentSynchronizer(app.defaultTracker(),
                    bravoVelConfiguration, app.userSyncRepository(), app.consentRepository());
            return new app.consent2.ConsentsViewModel(app.consentRepository(), app.userSyncRepository(),
                    new app.consent2.PrivacyUrlResolver(new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                            SecondaryAuthorityPartProvider.provide(app.context()), AuthorityPartProvider.provide(app.context()),
                            new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())),
                            new app.consent2.AuthQueryStrategy(app.consentRepository(), bravoVelConfiguration, app.userSyncRepository())),
                    app.consentBarHelper(),
                    new app.consent2.ConsentViewModel(app.userSyncRepository(), app.consentRepository(), app.defaultTracker(),
                            consentSynchronizer),
                    consentSynchronizer, savedStateHandle);
        });
        // The board step's graph is built in onlineBoardViewModel.
        map.put(app.ticketui2.OnlineBoardViewModel.class, this::onlineBoardViewModel);
        // tableResultsViewModel also opens an in-memory database that is closed with the view
        // model.
        map.put(app.results.TableResultsViewModel.class, this::tableResultsViewModel);
        // exponea() initialises the SDK again each time this provider runs, before the view model
        // gets the instance.
        map.put(notificationcenter.ui.NotificationCenterViewModel.class, () -> new notificationcenter.ui.NotificationCenterViewModel(
                exponea(), new app.notifications.MarketingConsentChecker(new UserRepository(app.userDao()), app.consentRepository()),
                app.defaultTracker()));
        // The inbox's unread-state use case gets the SDK from exponea() and a new
        // UnreadMessagesStore over the app context.
        map.put(inbox.InboxViewModel.class, () -> new inbox.InboxViewModel(savedStateHandle,
                new app.notifications.UpdateUnreadStateUseCase(exponea(), new app.notifications.UnreadMessagesStore(app.context())),
                app.defaultTracker()));
        // A block lambda, so the configuration is built once and shared by the auth strategy and
        // the synchroniser.
        map.put(app.preferences.viewmodel.BravoVelViewModel.class, () -> {
            consent.service.BravoVelConfiguration bravoVelConfiguration = BravoVelConfigurationProvider.provide(app.context(),
                    app.secretsProvider(), app.apiGatewayConfiguration());
            // Unlike in ConsentsViewModel, the synchroniser built here goes only to this view
            // model. NotificationsProvider wraps a ValreLorRepository whose API is created from
            // gatewayRetrofit().
            return new app.preferences.viewmodel.BravoVelViewModel(app.pushRepository(), app.consentRepository(),
                    AppModule.instance.provideAppIdentity(), app.userSyncRepository(),
                    new app.consent2.PrivacyUrlResolver(new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                            SecondaryAuthorityPartProvider.provide(app.context()), AuthorityPartProvider.provide(app.context()),
                            new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())),
                            new app.consent2.AuthQueryStrategy(app.consentRepository(), bravoVelConfiguration, app.userSyncRepository())),
                    new app.analytics4.ConsentSynchronizer(app.defaultTracker(), bravoVelConfiguration, app.userSyncRepository(),
                            app.consentRepository()),
                    NotificationsProvider.provide(new app.valrelor.ValreLorRepository(
                            new app.valrelor.ValreLorPreferences(app.context()),
                            app.gatewayRetrofit().create(app.valrelor.config.ValreLorApi.class))));
        });
        // This OTP view model builds its own ChangePasswordViewModel, as app.login2.LoginViewModel
        // does; the two do not share it.
        map.put(app.password.OtpViewModel.class, () -> new app.password.OtpViewModel(app.userSyncRepository(), app.settingsStore(),
                app.powerAuthWrapper(), savedStateHandle, new password.ChangePasswordViewModel(app.userSyncRepository())));
        // The draw summary is built from the handle alone.
        map.put(drawsummary.DrawSummaryViewModel.class, () -> new drawsummary.DrawSummaryViewModel(savedStateHandle));
        // RegistrationViewModel builds the same link builder as the redirection view model, but no
        // registration API.
        map.put(app.registration.RegistrationViewModel.class, () -> new app.registration.RegistrationViewModel(
                new app.integration.interactor.ChatInteractorImpl(),
                new app.registration.RegistrationLinkBuilder(AuthorityPartProvider.provide(app.context()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository())),
                savedStateHandle));
        // The agelimit2 view model gets its preferences and a new UserRepository.
        map.put(app.agelimit2.AgeLimitViewModel.class, () -> new app.agelimit2.AgeLimitViewModel(
                new app.preferences.AgeLimitPreferences(app.context()), new UserRepository(app.userDao())));
        map.put(app.links.ResultsViewModel.class, this::drawHistoryViewModel);
        // The winnings table comes from a KenoPrizeTable built per view model, with no repository.
        map.put(app.weltator.winningstable.BravoVelViewModel.class,
                () -> new app.weltator.winningstable.BravoVelViewModel(new app.rules.KenoPrizeTable()));
        // The draw check's TicketPurchaser maps bet results with a new JalveDorState. That state
        // is separate from those the WeltaTor draw helpers create.
        map.put(app.drawcheck.ResultsViewModel.class, () -> new app.drawcheck.ResultsViewModel(new app.drawcheck.TicketPurchaser(
                app.weltaTorTicketRepository(), new app.drawcheck.BetDrawResultMapper(new app.lottery.JalveDorState()), app.rulesRepository()),
                savedStateHandle));
        map.put(bet.detail.BrileRoViewModel.class, () -> new bet.detail.BrileRoViewModel(savedStateHandle));
        // The BraraRex request builder uses authority, user parameters and analytics, with no
        // consent part.
        map.put(cz.garrimex.loterie.brararex.BraraRexViewModel.class, () -> new cz.garrimex.loterie.brararex.BraraRexViewModel(
                app.userDao(), new app.brararex.BraraRexRequestBuilder(AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))),
                new app.integration.interactor.ChatInteractorImpl(), savedStateHandle));
        // The widget redirection reads user sync, the account config and the handle.
        map.put(app.bravovel.RedirectionViewModel.class, () -> new app.bravovel.RedirectionViewModel(app.userSyncRepository(),
                app.myAccountConfigRepository(), savedStateHandle));
        // The account widget page builds a WidgetLinkBuilder in the standard four-part order.
        map.put(app.bravovel.BravoVelViewModel.class, () -> new app.bravovel.BravoVelViewModel(app.consentRepository(),
                new UserRepository(app.userDao()),
                new app.bravovel.WidgetLinkBuilder(AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))),
                app.settingsStore(), savedStateHandle));
        // GarriRio reads the account config, a new UserRepository, exclusions and the tracker.
        map.put(garririo.GarriRioViewModel.class, () -> new garririo.GarriRioViewModel(app.myAccountConfigRepository(),
                new UserRepository(app.userDao()), app.exclusionRepository(), app.defaultTracker()));
        // GameLimitsLinkBuilder takes its parts in a different order: authority, consent
        // parameters, analytics, then user parameters.
        map.put(app.talviren.TalviRenViewModel.class, () -> new app.talviren.TalviRenViewModel(
                new app.integration.interactor.ChatInteractorImpl(),
                new app.bravovel.GameLimitsLinkBuilder(AuthorityPartProvider.provide(app.context()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository())),
                app.userSyncRepository()));
        // The quick-game URL builder gets only the consent parameters and AppModule's notification
        // config. The callback provider is built by AppModule over a new UserRepository.
        map.put(app.quickgame.web.RychleKackyViewModel.class, () -> new app.quickgame.web.RychleKackyViewModel(app.userDao(),
                new app.integration.interactor.ChatInteractorImpl(),
                new app.quickgame.web.GameUrlBuilder(new app.tracking.WecomaConsentParamProvider(app.consentRepository(),
                        app.userConsentRepository()), AppModule.instance.provideNotificationConfig(app.context())),
                AppModule.instance.provideCallbackProvider(new UserRepository(app.userDao()))));
        // The marketplace detail's graph is built in obreVexViewModel.
        map.put(syndicate5.ObreVexViewModel.class, this::obreVexViewModel);
        // SupportUrls is built with all four URL parts. The general integration provider below
        // builds another with the same parts.
        map.put(app.info.SupportViewModel.class, () -> new app.info.SupportViewModel(new app.info.SupportUrls(
                AuthorityPartProvider.provide(app.context()),
                new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))),
                new app.info.NotificationConfigProvider(app.context(),
                        InfoConfigurationProvider.provide(app.context()))));
        // The link builder uses three URL parts, with no consent part.
        map.put(app.link.LinkViewModel.class, () -> new app.link.LinkViewModel(new app.link.LinkBuilder(
                AuthorityPartProvider.provide(app.context()),
                new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())))));
        // This view model gets a new OnlineTicketFlowReducer. drawSetupCoordinator() also goes to
        // OnlineDrawViewModel and to subscriptions2's DrawViewModel.
        map.put(app.hilt.OnlineDrawStateViewModel.class, () -> new app.hilt.OnlineDrawStateViewModel(
                new app.di.lottery.OnlineTicketFlowReducer(), app.drawSetupCoordinator(), app.rulesRepository(), savedStateHandle));
        map.put(app.hilt.OnlineDrawViewModel.class, () -> new app.hilt.OnlineDrawViewModel(app.drawSetupCoordinator()));
        map.put(app.bonus.BonusViewModel.class, () -> new app.bonus.BonusViewModel(app.userBonusRepository()));
        // The news sheet takes the fast-lotteries tracker and the handle.
        map.put(app.lorbevex.LorbeVexViewModel.class, () -> new app.lorbevex.LorbeVexViewModel(app.fastLotteriesTracker(), savedStateHandle));
        // A block lambda. The outage module's Retrofit, API and checker are built anew each time
        // this provider runs, from the gateway configuration, the component's OkHttp client and
        // the module's own Moshi.
        map.put(cz.garrimex.loterie.wincheck.ui.outage.OutageViewModel.class, () -> {
            outage.NetworkModule outageModule = outage.NetworkModule.INSTANCE;
            return new cz.garrimex.loterie.wincheck.ui.outage.OutageViewModel(new outage.OutageChecker(outageModule.provideOutageApi(
                    outageModule.provideRetrofit(app.apiGatewayConfiguration(), app.okHttpClient(), outageModule.provideMoshi()))));
        });
        map.put(app.subscriptions2.DrawViewModel.class, () -> new app.subscriptions2.DrawViewModel(app.drawSetupCoordinator()));
        // The not-logged-in text is read from resources when the provider runs and passed as a
        // String. The view model keeps the text of the configuration active at that moment.
        map.put(verification.IdentityVerificationViewModel.class, () -> new verification.IdentityVerificationViewModel(
                new UserRepository(app.userDao()),
                new app.bravovel.WidgetLinkBuilder(AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))),
                app.context().getString(cz.garrimex.loterie.R.string.identity_verification_not_logged_in)));
        // The integration view model builds its own SupportUrls and reads the user DAO.
        map.put(app.integration.viewmodel.GeneralIntegrationViewModel.class, () -> new app.integration.viewmodel.GeneralIntegrationViewModel(
                new app.integration.interactor.ChatInteractorImpl(), new app.info.SupportUrls(
                AuthorityPartProvider.provide(app.context()),
                new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))), app.userDao()));
        // The bet result page after a bet is paid.
        map.put(app.betting.ui.TicketOverviewViewModel.class, this::ticketOverviewViewModel);
        // The e-scratch detail's graph is built in ralverexViewModel.
        map.put(app.ralverex.detail.RalverexViewModel.class, this::ralverexViewModel);
        // The bet result page's e-scratch ad dialog: the ad the result page picked, with the ticket just paid.
        map.put(cz.garrimex.loterie.selbelor.flow.escratchad.RalverexAdViewModel.class, () ->
                new cz.garrimex.loterie.selbelor.flow.escratchad.RalverexAdViewModel(app.betResultAdRepository(),
                        jalveDorInteractor(), AppModule.instance.provideAnalyticsEventConfig(app.context())));
        // The e-scratch list (its series and game plans links from the scratch-card configuration) and its search.
        map.put(app.dalrezo.FeedViewModel.class, () -> new app.dalrezo.FeedViewModel(new UserRepository(app.userDao()),
                app.betListRepository(),
                new app.ralverex.RalverexRequestFactory(app.ralverexConfiguration(), AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()))),
                new app.dalrezo.RalverexListTracker(app.defaultTracker())));
        // The e-scratch search reads betListRepository(), the same source given to the e-scratch
        // list and detail.
        map.put(ralverex.search.RalverexSearchViewModel.class, () -> new ralverex.search.RalverexSearchViewModel(app.betListRepository()));
        // The four URL parts are built once here and given both to GameWidgetLinkBuilder and to
        // the WidgetLinkBuilder inside it, so both builders use the same instances.
        map.put(app.renverio.web.RenveRioWebViewModel.class, () -> {
            app.webview.chooser.AuthorityPart authority = AuthorityPartProvider.provide(app.context());
            AppAndUserParamsStrategy tracking = new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository());
            app.tracking.WecomaConsentParamProvider consents = new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository());
            AadUriPart aad = new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()));
            return new app.renverio.web.RenveRioWebViewModel(new UserRepository(app.userDao()),
                    new gamelink.GameWidgetLinkBuilder(authority, tracking, consents, aad,
                            new app.bravovel.WidgetLinkBuilder(authority, tracking, consents, aad)));
        });
        // The panic button's long exclusion: its OTP request goes through the panic button's request handler.
        map.put(exclusion.PanicButtonViewModel.class, () -> new exclusion.PanicButtonViewModel(app.exclusionRepository(),
                new app.viewmodel.WinCheckViewModel(app.userSyncRepository()),
                new app.panicbutton.viewmodel.PanicButtonViewModel(app.exclusionRepository(), app.userSyncRepository()),
                app.defaultTracker(), savedStateHandle));
        // DormeLio is built by its no-argument constructor.
        map.put(app.dormelio.DormeLioViewModel.class, app.dormelio.DormeLioViewModel::new);
        // The ticket scan writes through scanDao(), which the scanned list and detail also read.
        map.put(cz.garrimex.loterie.scan.scanning.TicketScanningViewModel.class,
                () -> new cz.garrimex.loterie.scan.scanning.TicketScanningViewModel(app.scanDao()));
        map.put(cz.garrimex.loterie.scan.myscanned.list.MyScannedListViewModel.class,
                () -> new cz.garrimex.loterie.scan.myscanned.list.MyScannedListViewModel(app.scanDao()));
        // The scanned detail takes the app context's Resources, read when the provider runs.
        map.put(cz.garrimex.loterie.scan.myscanned.detail.MyScannedDetailViewModel.class,
                () -> new cz.garrimex.loterie.scan.myscanned.detail.MyScannedDetailViewModel(app.scanDao(),
                        app.context().getResources(), savedStateHandle));
        // The lazy brain: its shake machine, and the Eurojackpot rules whose numbers it draws into a new ticket.
        map.put(app.animation.LotteryBrainViewModel.class, () -> new app.animation.LotteryBrainViewModel(new app.animation.ShakeStateMachine(),
                new app.ids2.TicketFlowFactory(new ticket.board.TicketBuilder(app.rulesRepository())), app.rulesRepository()));
        // The photo helper: the Sportka ticket of the numbers its page draws from a photo.
        map.put(app.ticket3.TicketInteractorViewModel.class, () -> new app.ticket3.TicketInteractorViewModel(
                new app.ids2.TicketFlowFactory(new ticket.board.TicketBuilder(app.rulesRepository()))));
        // The favourite bet's detail: the favourite as the redirection stored it, saved or deleted at the server.
        map.put(app.brilero.TicketFlowViewModel.class, () -> new app.brilero.TicketFlowViewModel(favouriteBetService(),
                new app.ticket.purchase.AddonTicketProcessor(app.ticketRepository(), new ticket.board.TicketBuilder(app.rulesRepository())),
                app.ticketItemComposer(), app.userSyncRepository(), app.categoryEventBus(), app.ticketRepository(),
                app.dispatcherSet(), app.rulesRepository()));
        // The multi-wager graph is built in melnoroViewModel.
        map.put(cz.garrimex.loterie.selbelor.melnoro.MelnoroViewModel.class, this::melnoroViewModel);
        // The marketplace's filter: each filter group counts the syndicates that its rows would find.
        map.put(app.filter.CylalixFilterViewModel.class, () -> new app.filter.CylalixFilterViewModel(app.syndicateRepository(),
                new app.cylalix.filter.LotteryTagFilterModel(app.syndicateRepository()),
                new app.cylalix.filter.ProductFilterModel(app.syndicateRepository()),
                new app.cylalix.filter.LotteryTypeFilterModel(app.syndicateRepository())));
        // The branch map takes AppModule's cache settings and a SingleLocationProvider over the
        // app context.
        map.put(app.branches.map.BranchesMapViewModel.class, () -> new app.branches.map.BranchesMapViewModel(app.branchesRepository(),
                AppModule.instance.provideCacheSettings(), new app.branches.map.SingleLocationProvider(app.context())));
        // A branch's detail maps branch data with a new BranchInfoMapper.
        map.put(app.branches2.BranchDetailViewModel.class, () -> new app.branches2.BranchDetailViewModel(app.branchesRepository(),
                new lobby.branch.mapper.BranchInfoMapper()));
        // app.rating.RatingViewModel reads the Play rating data store. rating.RatingViewModel
        // below reads ratingRepository() instead.
        map.put(app.rating.RatingViewModel.class, () -> new app.rating.RatingViewModel(app.googlePlayRatingDataStore()));
        // The retail-to-online transition: it leaves once the session has a player.
        map.put(app.retail.RetailTransitionViewModel.class, () -> new app.retail.RetailTransitionViewModel(app.userDao()));
        // The scanned ticket's sheet: the ticket checked by the win check's inquiry.
        map.put(cz.garrimex.loterie.scan.scannedticket.ScannedTicketViewModel.class, this::scannedTicketViewModel);
        // The repeat-bet helper uses weltaTorPlacedBets(), as the selection helper does.
        map.put(app.callefen.model.JalveDorViewModel.class, this::calleFenViewModel);
        map.put(app.alleto.JalveDorViewModel.class, this::weltaTorSelectionViewModel);
        // The panic button's permanent exclusion: its code request goes through the panic button's request handler.
        map.put(panicbutton2.PanicButtonViewModel.class, () -> new panicbutton2.PanicButtonViewModel(app.exclusionRepository(),
                new app.viewmodel.WinCheckViewModel(app.userSyncRepository()),
                new app.panicbutton.viewmodel.PanicButtonViewModel(app.exclusionRepository(), app.userSyncRepository()),
                app.defaultTracker()));
        // The questionnaire's RatingViewModel is a separate class from app.rating's.
        map.put(rating.RatingViewModel.class, () -> new rating.RatingViewModel(app.ratingRepository()));
        // The loyalty card: the card stored on the device, a number looked up at the loyalty server.
        map.put(cz.garrimex.loterie.loyalty.card.LoyaltyCardViewModel.class, () -> new cz.garrimex.loterie.loyalty.card.LoyaltyCardViewModel(
                app.loyaltyCardRepository(), savedStateHandle));
        map.put(cz.garrimex.loterie.loyalty.empty.LoyaltyEmptyViewModel.class, () -> new cz.garrimex.loterie.loyalty.empty.LoyaltyEmptyViewModel(
                app.loyaltyCardRepository()));
        map.put(cz.garrimex.loterie.loyalty.scanning.LoyaltyScanningViewModel.class, () -> new cz.garrimex.loterie.loyalty.scanning.LoyaltyScanningViewModel(
                app.loyaltyCardRepository()));
        map.put(cz.garrimex.loterie.loyalty.registration.LoyaltyRegistrationViewModel.class,
                () -> new cz.garrimex.loterie.loyalty.registration.LoyaltyRegistrationViewModel(app.loyaltyCardRepository()));
        map.put(cz.garrimex.loterie.terminalbet.loyalty.LoyaltyCardTerminalViewModel.class,
                () -> new cz.garrimex.loterie.terminalbet.loyalty.LoyaltyCardTerminalViewModel(app.loyaltyCardRepository()));
        // My syndicate's graph is built in myObreVexViewModel.
        map.put(app.obrevex.ObreVexViewModel.class, this::myObreVexViewModel);
        // The syndicate product page: its three sections and its signpost's count of public syndicates, each asked of
        // the server; the signpost loads in a main scope that the view model cancels when it is cleared.
        map.put(app.productpage.ProductPageViewModel.class, () -> new app.productpage.ProductPageViewModel(app.syndicateRepository(),
                new app.productpage.CylalixViewModel(app.syndicateRepository(), kotlinx.coroutines.CoroutineScopeKt.MainScope()),
                new howto.prefs.HowToPreferences(app.context())));
        // The WeltaTor older-results page: the operator's WeltaTor results page (AppModule's results link).
        map.put(app.links.LinksViewModel.class, () -> new app.links.LinksViewModel(AppModule.instance.provideBraraDexResultsLinks(
                new results.LotteryResultsUriBuilder(AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository())))));
        // The winning-tickets notification dialog: the player's consent to win notifications, and its state at the server.
        map.put(app.valrelor.BravoVelViewModel.class, () -> new app.valrelor.BravoVelViewModel(app.consentRepository(),
                new UserRepository(app.userDao()), new app.valrelor.ValreLorRepository(new app.valrelor.ValreLorPreferences(app.context()),
                        app.gatewayRetrofit().create(app.valrelor.config.ValreLorApi.class)), app.defaultTracker()));
        // The panic button's intro: its code request goes through the panic button's request handler.
        map.put(panicbutton.intro.PanicButtonViewModel.class, () -> new panicbutton.intro.PanicButtonViewModel(app.exclusionRepository(),
                new app.viewmodel.WinCheckViewModel(app.userSyncRepository()),
                new app.panicbutton.viewmodel.PanicButtonViewModel(app.exclusionRepository(), app.userSyncRepository()),
                app.defaultTracker()));
        // The login countdown: the logged player's exclusion counted down with the texts of panic-button/login.
        map.put(app.user.panicbutton.LoginCountdownViewModel.class, () -> new app.user.panicbutton.LoginCountdownViewModel(
                app.userSyncRepository(), app.exclusionRepository()));
        // The error report is built by its no-argument constructor.
        map.put(cz.garrimex.loterie.user.errorreport.ErrorReportViewModel.class,
                cz.garrimex.loterie.user.errorreport.ErrorReportViewModel::new);
        // The manual-entry and terminal-bet providers are added by helpers. Objects a helper
        // builds once are shared by that group's providers within this map.
        putManualControlViewModels(map);
        putTerminalBetViewModels(map);
        // How syndicates work: its FAQ link on the support site; its signpost page counts the public syndicates in a
        // main scope that the view model cancels when it is cleared.
        map.put(app.syndicate.help.HowCylalixWorksViewModel.class, () -> new app.syndicate.help.HowCylalixWorksViewModel(
                new app.syndicate.help.FaqLinkBuilder(AuthorityPartProvider.provide(app.context()),
                        new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()))));
        // Each provider run creates its own MainScope, so the signpost page and the add sheet do
        // not share a scope.
        map.put(app.di.hilt.SignPostViewModel.class, () -> new app.di.hilt.SignPostViewModel(
                new app.syndicate.signpost.SyndicateViewModel(app.syndicateRepository(), kotlinx.coroutines.CoroutineScopeKt.MainScope())));
        // My syndicates' add sheet: the same signpost.
        map.put(app.cylalix.evtavio.TicketViewModel.class, () -> new app.cylalix.evtavio.TicketViewModel(
                new app.syndicate.signpost.SyndicateViewModel(app.syndicateRepository(), kotlinx.coroutines.CoroutineScopeKt.MainScope())));
        // The casino game's detail: the game from the gateway's scapi (GET games/{gameId}), its page's link and the
        // player's headers.
        map.put(cz.garrimex.loterie.casino.game.ui.GameViewModel.class, this::casinoGameViewModel);
        // The in-app message pop-up: the gateway's message (GET appconfig/message-popup) and the pop-up's showings.
        map.put(popup.MessagePopupViewModel.class, () -> new popup.MessagePopupViewModel(
                app.gatewayRetrofit().create(cz.garrimex.loterie.messagepopup.networking.MessagePopupApi.class),
                app.messagePopupDao()));
        // The web bottom sheet reads a new UserRepository and the handle.
        map.put(webcontent.BottomSheetWebViewModel.class, () -> new webcontent.BottomSheetWebViewModel(
                new UserRepository(app.userDao()), savedStateHandle));
        // The e-scratch banner is built by its no-argument constructor.
        map.put(cz.garrimex.loterie.ralverex.banner.RalverexBannerViewModel.class, cz.garrimex.loterie.ralverex.banner.RalverexBannerViewModel::new);
        // The problem report: the app's facts (as the contact-support e-mail's) and the stored player's id.
        map.put(cz.garrimex.loterie.info.report.ReportViewModel.class, () -> new cz.garrimex.loterie.info.report.ReportViewModel(
                new app.info.NotificationConfigProvider(app.context(), InfoConfigurationProvider.provide(app.context())),
                new device.DeviceName(), new UserRepository(app.userDao())));
        // The fun park: the games' page (GameWidgetLinkBuilder.buildHraLink) and the remote configuration's bottom menu.
        map.put(cz.garrimex.loterie.funpark.ui.FunParkViewModel.class, () -> {
            // Same pattern as the games page: one set of URL parts feeds both link builders.
            app.webview.chooser.AuthorityPart authority = AuthorityPartProvider.provide(app.context());
            AppAndUserParamsStrategy tracking = new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository());
            app.tracking.WecomaConsentParamProvider consents = new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository());
            AadUriPart aad = new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context()));
            return new cz.garrimex.loterie.funpark.ui.FunParkViewModel(new UserRepository(app.userDao()),
                    new gamelink.GameWidgetLinkBuilder(authority, tracking, consents, aad,
                            new app.bravovel.WidgetLinkBuilder(authority, tracking, consents, aad)),
                    app.remoteConfigRepository());
        });
        // The mentor: the logged player's mentor from the player-data API (GET players/{playerId}/mentor).
        map.put(mentor.MentorViewModel.class, () -> new mentor.MentorViewModel(app.userSyncRepository(),
                app.playerDataRetrofit().create(app.rglimits.RgLimitsApi.class)));
        // The temporary user's sheet: its popup (GET appconfig/tempuser-popup, steps named as the server names them) and
        // the host page's link of a step's widget.
        map.put(cz.garrimex.loterie.user.tempuser.bottomsheet.TempUserBottomSheetViewModel.class, () ->
                new cz.garrimex.loterie.user.tempuser.bottomsheet.TempUserBottomSheetViewModel(
                        app.myAccountConfigApi(app.moshi().newBuilder()
                                .add(cz.garrimex.loterie.userdb.converters.VerificationActionTypeAdapter.INSTANCE).build()),
                        new app.bravovel.WidgetLinkBuilder(AuthorityPartProvider.provide(app.context()),
                                new AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
                                new app.tracking.WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
                                new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(app.context())))));
        // The AML dialog: its popup (GET appconfig/aml-popup) kept with the player's step in AmlDatabase.
        map.put(cz.garrimex.loterie.aml.AmlVerificationViewModel.class, () -> new cz.garrimex.loterie.aml.AmlVerificationViewModel(
                app.myAccountConfigApi(app.moshi()), app.amlDao()));
        return map;
    }

    /** The manual entry's steps (manualcontrol/flow): the betting flow's parts over the manual flow's steps. */
    private void putManualControlViewModels(Map<Class<?>, Provider<ViewModel>> map) {
        // Local alias for the component, captured by the step providers below.
        AppComponent app = appComponent;
        // Built once per call of this helper and captured by every step's provider, so the steps
        // created from one map hold the same reducer, draw interactor and recorder.
        cz.garrimex.loterie.manualcontrol.flow.ManualTicketFlowReducer reducer =
                new cz.garrimex.loterie.manualcontrol.flow.ManualTicketFlowReducer();
        app.drawinfo.DrawInfoInteractor draws = new app.drawinfo.DrawInfoInteractor(app.drawInfoRepository(),
                new app.draw.paging.DrawInfoConverter(new app.draw.paging.DrawItemMapper()), app.expandedSelvoVikRepository(),
                app.rulesRepository());
        // The recorder writes through the same reducer that the draw, board, add-on and multiplier
        // steps receive.
        cz.garrimex.loterie.manualcontrol.flow.FirstDrawRecorder recorder =
                new cz.garrimex.loterie.manualcontrol.flow.FirstDrawRecorder(app.ticketRepository(), reducer);
        // The date and draw-id steps get the same draws interactor and recorder; only the date
        // step takes the handle.
        map.put(cz.garrimex.loterie.manualcontrol.flow.drawdate.SelectDrawDateViewModel.class,
                () -> new cz.garrimex.loterie.manualcontrol.flow.drawdate.SelectDrawDateViewModel(draws, recorder, savedStateHandle));
        map.put(cz.garrimex.loterie.manualcontrol.flow.drawid.SelectDrawIdViewModel.class,
                () -> new cz.garrimex.loterie.manualcontrol.flow.drawid.SelectDrawIdViewModel(draws, recorder));
        map.put(cz.garrimex.loterie.manualcontrol.flow.draw.DrawViewModel.class,
                () -> new cz.garrimex.loterie.manualcontrol.flow.draw.DrawViewModel(reducer, app.drawSetupCoordinator(),
                        app.rulesRepository(), savedStateHandle));
        // The board step gets the shared reducer and a new BoardStateInteractor, with the same
        // parts that onlineBoardViewModel uses.
        map.put(cz.garrimex.loterie.manualcontrol.flow.board.ManualBoardViewModel.class,
                () -> new cz.garrimex.loterie.manualcontrol.flow.board.ManualBoardViewModel(reducer,
                        new app.holder.BoardStateInteractor(app.rulesRepository(), app.ticketRepository(),
                                new app.ticket.board.BoardConverterFactory(), new WinningsCalculator(app.rulesRepository()),
                                new app.config2.BoardHelpPreferences(app.context()), new app.bet2.TicketBuilder(app.rulesRepository()),
                                app.statisticsRepository()),
                        new app.ui.grid.SelectionResolver(), new app.holder.BoardValidator(), new app.holder.BoardParametersEditor(),
                        new ticket.board.BoardSelectionMapper(),
                        new app.ticket.purchase.AddonTicketProcessor(app.ticketRepository(),
                                new ticket.board.TicketBuilder(app.rulesRepository())),
                        savedStateHandle));
        map.put(cz.garrimex.loterie.manualcontrol.flow.addon.InputAddonViewModel.class,
                () -> new cz.garrimex.loterie.manualcontrol.flow.addon.InputAddonViewModel(app.ticketRepository(), reducer));
        map.put(cz.garrimex.loterie.manualcontrol.flow.multiplier.MultiplierViewModel.class,
                () -> new cz.garrimex.loterie.manualcontrol.flow.multiplier.MultiplierViewModel(reducer,
                        new app.ui.grid.SelectionResolver(),
                        new app.ticketui.MultiplierUseCase(app.ticketRepository(), app.rulesRepository()), savedStateHandle));
        // The overview reads the ticket store and the app context's Resources, fetched when the
        // provider runs.
        map.put(cz.garrimex.loterie.manualcontrol.flow.overview.OverviewViewModel.class,
                () -> new cz.garrimex.loterie.manualcontrol.flow.overview.OverviewViewModel(app.ticketRepository(),
                        app.context().getResources()));
    }

    /** The retail-terminal bet's screens (terminalbet/): over the ticket store and my terminal bets. */
    private void putTerminalBetViewModels(Map<Class<?>, Provider<ViewModel>> map) {
        AppComponent app = appComponent;
        // Read once when the helper runs and captured by all five providers, instead of being
        // fetched per view model.
        android.content.Context context = app.context();
        map.put(cz.garrimex.loterie.terminalbet.flow.overview.TerminalBetOverviewViewModel.class,
                () -> new cz.garrimex.loterie.terminalbet.flow.overview.TerminalBetOverviewViewModel(app.ticketRepository(), context));
        // The code and edit steps get both the ticket store and terminalBets(); the list and
        // detail get only terminalBets().
        map.put(cz.garrimex.loterie.terminalbet.flow.code.CodeViewModel.class,
                () -> new cz.garrimex.loterie.terminalbet.flow.code.CodeViewModel(app.ticketRepository(), app.terminalBets(), context));
        map.put(cz.garrimex.loterie.terminalbet.flow.editmybet.EditMyTerminalBetViewModel.class,
                () -> new cz.garrimex.loterie.terminalbet.flow.editmybet.EditMyTerminalBetViewModel(app.ticketRepository(),
                        app.terminalBets(), context.getResources()));
        map.put(cz.garrimex.loterie.terminalbet.myterminal.list.MyTerminalListViewModel.class,
                () -> new cz.garrimex.loterie.terminalbet.myterminal.list.MyTerminalListViewModel(app.terminalBets()));
        map.put(cz.garrimex.loterie.terminalbet.myterminal.detail.MyTerminalDetailViewModel.class,
                () -> new cz.garrimex.loterie.terminalbet.myterminal.detail.MyTerminalDetailViewModel(app.terminalBets(), context));
    }

    /**
     * Builds the casino game detail. It creates a Retrofit, scapi service and Moshi anew on each
     * call; the game repository fetches through that service.
     */
    private cz.garrimex.loterie.casino.game.ui.GameViewModel casinoGameViewModel() {
        AppComponent component = appComponent;
        // These four URL parts are shared by GameWidgetLinkBuilder and its inner
        // WidgetLinkBuilder, as in the games page.
        app.webview.chooser.AuthorityPart authority = AuthorityPartProvider.provide(component.context());
        AppAndUserParamsStrategy tracking = new AppAndUserParamsStrategy(component.appDataProvider(), component.userConsentRepository());
        app.tracking.WecomaConsentParamProvider consents = new app.tracking.WecomaConsentParamProvider(component.consentRepository(), component.userConsentRepository());
        AadUriPart aad = new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(component.context()));
        return new cz.garrimex.loterie.casino.game.ui.GameViewModel(new UserRepository(component.userDao()),
                new app.games.GameRepository(api2.ApiServiceFactory.INSTANCE.createScApiService(
                        api2.ApiServiceFactory.INSTANCE.createRetrofit(component.apiGatewayConfiguration(), component.okHttpClient(),
                                api2.ApiServiceFactory.INSTANCE.createMoshi()))),
                component.settingsStore(),
                new gamelink.GameWidgetLinkBuilder(authority, tracking, consents, aad,
                        new app.bravovel.WidgetLinkBuilder(authority, tracking, consents, aad)),
                new app.integration.interactor.ChatInteractorImpl(),
                app.di3.SortingMode.provide(component.userSyncRepository()),
                savedStateHandle);
    }

    /** The scanned ticket's sheet: the ticket checked by the win check's inquiry. */
    private cz.garrimex.loterie.scan.scannedticket.ScannedTicketViewModel scannedTicketViewModel() {
        // Local alias for the component; every dependency below is read from it on each call.
        AppComponent component = appComponent;
        app.dalvirio.di.DalviRioModule module = app.dalvirio.di.DalviRioModule.INSTANCE;
        // provideMoshi() is called twice: once for the Retrofit and once as the view model's own
        // argument. The win-check request factory combines a new TipFactory with the rules.
        return new cz.garrimex.loterie.scan.scannedticket.ScannedTicketViewModel(module.provideDalviRioApi(
                module.provideRetrofit(component.apiGatewayConfiguration(), component.okHttpClient(), module.provideMoshi())),
                new wincheck.result.WincheckRequestFactory(new app.ticket4.TipFactory(), component.rulesRepository()),
                component.context().getResources(), savedStateHandle, module.provideMoshi());
    }

    /** The saved tickets with their prices and draws, and their purchase. */
    private app.jalvedor.JalveDorInteractor jalveDorInteractor() {
        // Local alias for the component that the interactor's dependencies are read from.
        AppComponent component = appComponent;
        // One calculator over the rules feeds the interactor's price and winning figures. Each
        // call of the helper builds a new one.
        WinningsCalculator winningsCalculator = new WinningsCalculator(component.rulesRepository());
        return new app.jalvedor.JalveDorInteractor(component.ticketRepository(), component.ticketItemComposer(),
                winningsCalculator, component.ticketSplitBetPurchaser(), component.dispatcherSet());
    }

    /** The online ticket's overview (pay) screen: its boards, add-ons and the subscription it creates. */
    private app.jalvedor.SubscriptionViewModel subscriptionViewModel() {
        // Local alias for the component that the subscription screen's dependencies come from.
        AppComponent component = appComponent;
        // This builder goes only to AddonTicketProcessor. BoardStateInteractor builds its own
        // app.bet2.TicketBuilder.
        ticket.board.TicketBuilder ticketBuilder = new ticket.board.TicketBuilder(component.rulesRepository());
        return new app.jalvedor.SubscriptionViewModel(jalveDorInteractor(), component.userSyncRepository(),
                new app.ticket.purchase.AddonTicketProcessor(component.ticketRepository(), ticketBuilder),
                component.categoryEventBus(),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(component.userSyncRepository()),
                        component.rulesRepository()),
                new app.holder.BoardStateInteractor(component.rulesRepository(), component.ticketRepository(),
                        new app.ticket.board.BoardConverterFactory(), new WinningsCalculator(component.rulesRepository()),
                        new app.config2.BoardHelpPreferences(component.context()), new app.bet2.TicketBuilder(component.rulesRepository()),
                        component.statisticsRepository()),
                AppModule.instance.provideTicketCheckerAdapter(component.subscriptionService()), component.dispatcherSet(),
                new app.user.WithdrawalLimitChecker(component.userSyncRepository()), savedStateHandle);
    }

    /**
     * A new Retrofit API from the registration module on each call, over the gateway configuration
     * and the component's OkHttp client.
     */
    private app.registration2.RegistrationApi registrationApi() {
        return app.registration.NetworkModule.INSTANCE.provideApi(appComponent.apiGatewayConfiguration(),
                appComponent.okHttpClient(), app.registration.NetworkModule.INSTANCE.provideMoshi());
    }

    /** The my-bets list: its repeat handler and its own list share one repository and one error handler. */
    private app.bets2.EvtaVioViewModel evtaVioViewModel() {
        // Local alias for the component that the my-bets graph is built from.
        AppComponent component = appComponent;
        // This one submitter is shared by the repeat handler and the list view model.
        app.betting.submit.BetSubmitViewModel betSubmitViewModel = new app.betting.submit.BetSubmitViewModel(
                ContentViewModel.provide(component.userSyncRepository()), component.rulesRepository());
        // The resolver goes both into MyBetMapper and into the repeat handler, so both resolve
        // syndicate templates the same way.
        resolve.Resolver resolver = AppModule.instance.provideSyndicateTemplateAdapter(component.syndicateRepository(),
                new app.obrevex.ObreVexTracker(new app.obrevex.SyndicateMapper(), component.syndicateRepository()));
        // The repository is shared by the list view model and the repeat handler's BetPriceLoader.
        app.bets2.EvtaVioRepository repository = new app.bets2.EvtaVioRepository(component.betsApi(),
                new app.bets2.MyBetMapper(resolver, AppModule.instance.provideCutoffDate()), new IgtErrorMapper());
        outage.NetworkModule outageModule = outage.NetworkModule.INSTANCE;
        // Its MyBrileRoRepository carries its own OutageChecker over a new outage Retrofit.
        app.evtavio.FavouriteBetService favouriteBetService = new app.evtavio.FavouriteBetService(
                new app.ticket.status.MyBrileRoRepository(new IgtErrorMapper(), component.betsApi(), new app.wager.convert.MyBrileRoMapper(),
                        component.rulesRepository(), new outage.OutageChecker(outageModule.provideOutageApi(outageModule.provideRetrofit(
                                component.apiGatewayConfiguration(), component.okHttpClient(), outageModule.provideMoshi())))),
                new app.evtavio.cancel.BetCancelUseCase(new IgtErrorMapper(), component.userSyncRepository(), component.betsApi(),
                        component.dispatcherSet()),
                new IgtErrorMapper(), component.betsApi(), component.rulesRepository(), new WinningsCalculator(component.rulesRepository()),
                new FavouriteBetRequestConverter(new WagerRequestMapper()));
        // PlaceRepeatedBet places through this method's favourite service and the split-bet
        // purchaser, after the withdrawal limit check it is given.
        bet.repeat.CalleFenViewModel repeatHandler = new bet.repeat.CalleFenViewModel(betSubmitViewModel,
                new bet.repeat.BetPriceLoader(repository), new bet.repeat.BetItemsMapper(), resolver,
                new bet.repeat.PlaceRepeatedBet(favouriteBetService, component.ticketSplitBetPurchaser(), component.rulesRepository(),
                        component.dispatcherSet(), new WinningsCalculator(component.rulesRepository()),
                        new app.user.WithdrawalLimitChecker(component.userSyncRepository())),
                new bet.repeat.BetStateUpdater());
        // Two separate BetStateUpdater instances are built: one inside the repeat handler and one
        // as the view model's last argument.
        return new app.bets2.EvtaVioViewModel(repository, component.userSyncRepository(), component.categoryEventBus(), repeatHandler,
                component.dispatcherSet(),
                new melvedor.usecase.GalleVanPlacer(new melvedor.usecase.ConvertMelveDorToTicket(
                        new app.bet2.TicketBuilder(component.rulesRepository())), component.melveDorDependencies()),
                new melvedor.usecase.MelveDorStatusMapper(), component.galleVanRepository(),
                new promo.tracking.MelveDorViewModel(new app.bet2.TicketBuilder(component.rulesRepository())), betSubmitViewModel,
                new bet.repeat.BetStateUpdater());
    }

    /** The favourite bets' service: the favourites list and the favourite detail load and save through it. */
    private FavouriteBetService favouriteBetService() {
        // Local alias for the component that the favourites service reads from.
        AppComponent app = appComponent;
        // This is app.favourites3's FavouriteBetService, a different class from the app.evtavio
        // one built in the bet helpers. Each call creates a new instance.
        return new FavouriteBetService(app.betsApi(), new IgtErrorMapper(), app.rulesRepository(),
                new WinningsCalculator(app.rulesRepository()),
                new FavouriteBetsConverter(app.rulesRepository(), new FavouriteBetMapper(new WagerResponseMapper())),
                new FavouriteBetRequestConverter(new WagerRequestMapper()));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here uses assisted injection, so the assisted map is empty.
        return Collections.emptyMap();
    }
    /**
     * The WeltaTor bets of the draw screen, its repeat bet (CalleFenDialog) and its selection sheet
     * (WeltaTorSelectionDialog): one WeltaTorDependencies, the bets placed published to the hub given.
     */
    private app.lottery.WeltaTorBets weltaTorBets(app.lottery.PlacedBetState placedBetState) {
        // Local alias for the component that the WeltaTor bets are built from.
        AppComponent component = appComponent;
        app.drawinfo3.DrawInfoApiFactory drawInfoFactory = app.drawinfo3.DrawInfoApiFactory.INSTANCE;
        // A draw-info API over a new Retrofit, built on each call.
        app.drawinfo3.DrawInfoApi drawInfoApi = drawInfoFactory.createApi(drawInfoFactory.createRetrofit(
                component.apiGatewayConfiguration(), component.okHttpClient(), drawInfoFactory.createMoshi()));
        outage.NetworkModule outageModule = outage.NetworkModule.INSTANCE;
        // One outage checker shared by the bets repository and WeltaTorBets itself.
        outage.OutageChecker outageChecker = new outage.OutageChecker(outageModule.provideOutageApi(outageModule.provideRetrofit(
                component.apiGatewayConfiguration(), component.okHttpClient(), outageModule.provideMoshi())));
        // The PreferencesStore built here is separate from any that callers create over the same
        // context.
        app.lottery.WeltaTorBets weltaTorBets = new app.lottery.WeltaTorBets(component.weltaTorTicketRepository(), drawInfoApi,
                component.weltaTorDependencies(), component.rulesRepository(),
                new app.ticket.status.MyBrileRoRepository(new IgtErrorMapper(), component.betsApi(),
                        new app.wager.convert.MyBrileRoMapper(), component.rulesRepository(), outageChecker),
                outageChecker, new UserRepository(component.userDao()), new app.lottery.PreferencesStore(component.context()),
                placedBetState);
        return weltaTorBets;
    }

    /** The WeltaTor repeat bet (CalleFenDialog): the player's previous WeltaTor bets, placed again. */
    private app.callefen.model.JalveDorViewModel calleFenViewModel() {
        // Uses weltaTorPlacedBets() for the shared bets, with a new JalveDorState and bet
        // submitter.
        return new app.callefen.model.JalveDorViewModel(weltaTorBets(appComponent.weltaTorPlacedBets()),
                new app.lottery.JalveDorState(), new app.betting.submit.BetSubmitViewModel(
                        ContentViewModel.provide(appComponent.userSyncRepository()), appComponent.rulesRepository()));
    }

    /** The WeltaTor selection sheet (WeltaTorSelectionDialog): a board of numbers, its stake and duration, placed. */
    private app.alleto.JalveDorViewModel weltaTorSelectionViewModel() {
        AppComponent component = appComponent;
        // One placed-bet state goes both to WeltaTorBets and to the view model, so the sheet and
        // its bets see the same state.
        app.lottery.PlacedBetState placedBetState = component.weltaTorPlacedBets();
        // The EverythingOrNothingRepository builds its own PreferencesStore besides the one inside
        // WeltaTorBets.
        return new app.alleto.JalveDorViewModel(new app.alleto.EverythingOrNothingRepository(component.rulesRepository(),
                component.weltaTorTicketRepository(), new app.lottery.PreferencesStore(component.context())),
                weltaTorBets(placedBetState), new app.lottery.JalveDorState(),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(component.userSyncRepository()),
                        component.rulesRepository()), placedBetState,
                new app.bet.results.AutoRefreshController(component.dispatcherSet()));
    }

    /**
     * The WeltaTor draw screen: its repository, its four state controllers and the view model share one
     * WeltaTorBets and one JalveDorState (the placed bets); its dialogs publish to its placed-bet hub.
     */
    private app.lottery.DrawViewModel drawViewModel() {
        // Local alias for the component that the draw screen's graph is built from.
        AppComponent component = appComponent;
        app.dependencies.WeltaTorDependencies dependencies = component.weltaTorDependencies();
        UserRepository userRepository = new UserRepository(component.userDao());
        app.lottery.PreferencesStore preferences = new app.lottery.PreferencesStore(component.context());
        // Uses newWeltaTorPlacedBets(), where the two dialog helpers use weltaTorPlacedBets(). The
        // same object reaches WeltaTorBets and the view model.
        app.lottery.PlacedBetState placedBetState = component.newWeltaTorPlacedBets();
        app.lottery.JalveDorState placedBets = new app.lottery.JalveDorState();
        // weltaTorBets() builds its own PreferencesStore, separate from the preferences given to
        // the view model.
        app.lottery.WeltaTorBets weltaTorBets = weltaTorBets(placedBetState);
        // This one repository is passed to the timer, drawing, cube-animation and results
        // controllers, so all four read one source.
        app.lottery.WeltaTorRepository repository = new app.lottery.WeltaTorRepository(weltaTorBets, placedBets);
        return new app.lottery.DrawViewModel(repository, new app.onboarding.OnboardingPreferences(component.context()),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(component.userSyncRepository()),
                        component.rulesRepository()),
                userRepository, placedBets, new app.drawing.control.TimerStateController(repository),
                new app.drawing.control.IsDrawingStateController(repository),
                new app.drawing.control.CubeAnimationStateController(repository),
                new app.drawing.control.ResultsDisplayStateController(repository),
                new app.drawing.control.InDrawBettingController(), new app.lottery.BalanceFetchingBlocker(), dependencies,
                preferences, placedBetState, savedStateHandle);
    }

    /** The betting flow's board step: the lottery's number grids, their rules and the ticket being filled. */
    private app.ticketui2.OnlineBoardViewModel onlineBoardViewModel() {
        AppComponent component = appComponent;
        // A new reducer and interactor per view model. The manual entry's board step uses the same
        // classes but a shared reducer.
        return new app.ticketui2.OnlineBoardViewModel(new app.di.lottery.OnlineTicketFlowReducer(),
                new app.holder.BoardStateInteractor(component.rulesRepository(), component.ticketRepository(),
                        new app.ticket.board.BoardConverterFactory(), new WinningsCalculator(component.rulesRepository()),
                        new app.config2.BoardHelpPreferences(component.context()), new app.bet2.TicketBuilder(component.rulesRepository()),
                        component.statisticsRepository()),
                new app.ui.grid.SelectionResolver(), new app.holder.BoardValidator(), new app.holder.BoardParametersEditor(),
                new ticket.board.BoardSelectionMapper(),
                new app.ticket.purchase.AddonTicketProcessor(component.ticketRepository(),
                        new ticket.board.TicketBuilder(component.rulesRepository())),
                savedStateHandle);
    }

    /**
     * The results table: draws from the drawinfo API, tier tables from the rules, the expanded spots in their own
     * Room store (ExpandedSpotsDb).
     */
    private app.results.TableResultsViewModel tableResultsViewModel() {
        // Kotlin object that builds the draw-info Retrofit, API and Moshi.
        app.drawinfo3.DrawInfoApiFactory drawInfo = app.drawinfo3.DrawInfoApiFactory.INSTANCE;
        // An in-memory Room database, created per view model; its spots are lost when it is
        // closed.
        cz.garrimex.loterie.drawinfo.results.table.db.ExpandedSpotsDb expandedSpotsDb = androidx.room.Room.inMemoryDatabaseBuilder(
                appComponent.context(), cz.garrimex.loterie.drawinfo.results.table.db.ExpandedSpotsDb.class).build();
        // Closing on clear releases the database with the view model that owns it.
        viewModelLifecycle.addOnClearedListener(expandedSpotsDb::close);
        // The same DAO is given to both the inner draw-results repository and the outer one.
        app.stream.StreamSource expandedSpots = expandedSpotsDb.expandedSpotDao();
        return new app.results.TableResultsViewModel(new app.results.DrawResultsRepository(
                drawInfo.createApi(drawInfo.createRetrofit(appComponent.apiGatewayConfiguration(), appComponent.okHttpClient(),
                        drawInfo.createMoshi())),
                new app.drawresults.DrawResultsRepository(appComponent.rulesRepository(), expandedSpots,
                        new app.drawresults.RuleSetBuilder(new app.rules.KenoPrizeTable()), new app.drawresults.TipTiers()),
                expandedSpots, appComponent.dispatcherSet()), savedStateHandle);
    }

    /**
     * The Exponea SDK (its app inbox), set up with the project's Exponea server as the tracking module's
     * ExponeaTrackingExecutor.initializeExponea does (that executor is not in the build).
     */
    private com.exponea.sdk.Exponea exponea() {
        // Application context used for the SDK setup and its string resources.
        android.content.Context context = appComponent.context();
        // init runs every time this method is called, once per provider run of the main,
        // notification centre and inbox view models.
        com.exponea.sdk.Exponea.INSTANCE.init(context, new com.exponea.sdk.models.ExponeaConfiguration(
                context.getString(cz.garrimex.loterie.R.string.exponea_project_token),
                context.getString(cz.garrimex.loterie.R.string.exponea_base_url)));
        return com.exponea.sdk.Exponea.INSTANCE;
    }

    /** The bet detail (MyBrileRoFragment): the bet of the "id" argument, from the bets API. */
    private app.evtavio.EvtaVioDetailViewModel evtaVioDetailViewModel() {
        // Local alias for the component that the bet detail's graph is built from.
        AppComponent component = appComponent;
        outage.NetworkModule outageModule = outage.NetworkModule.INSTANCE;
        // Built like the my-bets list's service, with its own outage Retrofit, so the two screens
        // do not share it.
        app.evtavio.FavouriteBetService favouriteBetService = new app.evtavio.FavouriteBetService(
                new app.ticket.status.MyBrileRoRepository(new IgtErrorMapper(), component.betsApi(), new app.wager.convert.MyBrileRoMapper(),
                        component.rulesRepository(), new outage.OutageChecker(outageModule.provideOutageApi(outageModule.provideRetrofit(
                                component.apiGatewayConfiguration(), component.okHttpClient(), outageModule.provideMoshi())))),
                new app.evtavio.cancel.BetCancelUseCase(new IgtErrorMapper(), component.userSyncRepository(), component.betsApi(),
                        component.dispatcherSet()),
                new IgtErrorMapper(), component.betsApi(), component.rulesRepository(), new WinningsCalculator(component.rulesRepository()),
                new FavouriteBetRequestConverter(new WagerRequestMapper()));
        // The board limiter and win-status mapper are new per view model.
        return new app.evtavio.EvtaVioDetailViewModel(component.ticketItemComposer(), favouriteBetService,
                component.userSyncRepository(), component.categoryEventBus(), new app.ticket.status.WinStatusMapper(),
                new app.resources.TicketBoardLimiter(component.rulesRepository()), component.dispatcherSet(),
                component.rulesRepository(), savedStateHandle);
    }

    /** The WeltaTor draw history: the last draws from the draw-info API. */
    private app.links.ResultsViewModel drawHistoryViewModel() {
        AppComponent component = appComponent;
        app.drawinfo3.DrawInfoApiFactory drawInfoFactory = app.drawinfo3.DrawInfoApiFactory.INSTANCE;
        // Each call creates a new draw-info Retrofit and API for the history repository.
        return new app.links.ResultsViewModel(new app.links.DrawRepository(drawInfoFactory.createApi(drawInfoFactory.createRetrofit(
                component.apiGatewayConfiguration(), component.okHttpClient(), drawInfoFactory.createMoshi()))));
    }

    /** The marketplace syndicate's detail: its rows, the purchase of shares (as the create flow's request) and its link. */
    private syndicate5.ObreVexViewModel obreVexViewModel() {
        AppComponent component = appComponent;
        // The offer cache goes to the mapper, the view model and the request service, so all three
        // read one cache.
        return new syndicate5.ObreVexViewModel(component.syndicateRepository(),
                new syndicate.detail.ObreVexMapper(component.syndicateOfferCache(), new app.cylalix.mapping.ThumbnailConverter(component.context())),
                component.userDao(), component.syndicateOfferCache(),
                new cylalix.SyndicateRequestService(component.syndicateNotifier(), component.cylalixApiService(), new WagerRequestMapper(),
                        new IgtErrorMapper(), component.rulesRepository(), component.syndicateOfferCache(),
                        app.di3.RemoteSourceProvider.provide(component.userSyncRepository())),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(component.userSyncRepository()), component.rulesRepository()),
                component.categoryEventBus(), new syndicate5.ShortLinkResolver(AuthorityPartProvider.provide(component.context())),
                savedStateHandle);
    }

    /** The create flow's board editor: the betting board's rules over the flow's stored syndicate ticket. */
    private cz.garrimex.loterie.cylalix.flow.boards.SyndicateBoardsViewModel syndicateBoardsViewModel() {
        AppComponent component = appComponent;
        // A new syndicate TicketFlowReducer per view model, over the flow's syndicate use case.
        return new cz.garrimex.loterie.cylalix.flow.boards.SyndicateBoardsViewModel(new app.syndicate.ui.TicketFlowReducer(),
                new app.holder.BoardStateInteractor(component.rulesRepository(), component.ticketRepository(),
                        new app.ticket.board.BoardConverterFactory(), new WinningsCalculator(component.rulesRepository()),
                        new app.config2.BoardHelpPreferences(component.context()), new app.bet2.TicketBuilder(component.rulesRepository()),
                        component.statisticsRepository()),
                new app.ui.grid.SelectionResolver(), new app.holder.BoardValidator(), new app.holder.BoardParametersEditor(),
                new ticket.board.BoardSelectionMapper(),
                new app.syndicate.ui.SyndicateFlowUseCase(component.cylalixRepository(),
                        new syndicate4.SyndicateTicketFactory(new ticket.board.TicketBuilder(component.rulesRepository()), component.rulesRepository()),
                        component.ticketRepository()),
                component.ticketRepository(), savedStateHandle);
    }

    /**
     * The bet result page: the placed bet's summary, its e-scratch ad (with its favourite flag) and quick bets, the
     * review prompt.
     */
    private app.betting.ui.TicketOverviewViewModel ticketOverviewViewModel() {
        AppComponent component = appComponent;
        // One converter shared by GalleVanPlacer and the view model, so quick bets convert the
        // same way.
        melvedor.usecase.ConvertMelveDorToTicket convertMelveDorToTicket = new melvedor.usecase.ConvertMelveDorToTicket(
                new app.bet2.TicketBuilder(component.rulesRepository()));
        // jalveDorInteractor() builds a new interactor here; the ValreLor API is created from
        // gatewayRetrofit().
        return new app.betting.ui.TicketOverviewViewModel(jalveDorInteractor(), new UserRepository(component.userDao()),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(component.userSyncRepository()),
                        component.rulesRepository()),
                component.betResultAdRepository(), component.obveNorRepository(), component.googlePlayReviewManager(),
                component.dispatcherSet(), component.betListRepository(),
                new app.valrelor.ValreLorRepository(new app.valrelor.ValreLorPreferences(component.context()),
                        component.gatewayRetrofit().create(app.valrelor.config.ValreLorApi.class)),
                component.galleVanRepository(),
                new melvedor.usecase.GalleVanPlacer(convertMelveDorToTicket, component.melveDorDependencies()),
                convertMelveDorToTicket, savedStateHandle);
    }
    /** The e-scratch game's detail: the game from the scratch-card server, its page's address for the player. */
    private app.ralverex.detail.RalverexViewModel ralverexViewModel() {
        AppComponent component = appComponent;
        // AuthorityPartProvider.provide is called twice: once for the request factory and once
        // inside the widget link builder, with separate parameter objects.
        return new app.ralverex.detail.RalverexViewModel(new UserRepository(component.userDao()), component.betListRepository(),
                new app.integration.interactor.ChatInteractorImpl(), component.settingsStore(),
                new app.ralverex.RalverexRequestFactory(component.ralverexConfiguration(), AuthorityPartProvider.provide(component.context()),
                        new AppAndUserParamsStrategy(component.appDataProvider(), component.userConsentRepository()),
                        new app.tracking.WecomaConsentParamProvider(component.consentRepository(), component.userConsentRepository()),
                        new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(component.context()))),
                AppModule.instance.provideScratchCardsAdapter(
                        new ClearUserSessionUseCase(component.userSyncRepository(), component.dispatcherSet()),
                        component.userSyncRepository(),
                        new app.bravovel.WidgetLinkBuilder(AuthorityPartProvider.provide(component.context()),
                                new AppAndUserParamsStrategy(component.appDataProvider(), component.userConsentRepository()),
                                new app.tracking.WecomaConsentParamProvider(component.consentRepository(), component.userConsentRepository()),
                                new AadUriPart(AppModule.instance.provideAnalyticsEventConfig(component.context())))),
                savedStateHandle);
    }

    /**
     * The multi-wager screen: the offers from the server's multiwagers, each placed as its bets (their numbers
     * drawn by the ticket builder) after the balance check, as the quick bets' buyer places them.
     */
    private cz.garrimex.loterie.selbelor.melnoro.MelnoroViewModel melnoroViewModel() {
        AppComponent component = appComponent;
        // The purchaser gets two separate error mappers, one in its cancel use case, and runs the
        // withdrawal limit check.
        app.evtavio.cancel.BetPurchaser betPurchaser = new app.evtavio.cancel.BetPurchaser(component.userSyncRepository(),
                new app.evtavio.cancel.BetCancelUseCase(new IgtErrorMapper(), component.userSyncRepository(), component.betsApi(),
                        component.dispatcherSet()),
                new WinningsCalculator(component.rulesRepository()), component.rulesRepository(), new WagerRequestMapper(),
                component.betsApi(), new IgtErrorMapper(), new app.bet2.TicketBuilder(component.rulesRepository()),
                new app.user.WithdrawalLimitChecker(component.userSyncRepository()));
        // A new multiwager API per call, over the gateway configuration and OkHttp client.
        app.api.TalsavoApi talsavoApi = app.api.NetworkModule.INSTANCE.createApi(app.api.NetworkModule.INSTANCE.createRetrofit(
                component.apiGatewayConfiguration(), component.okHttpClient(), app.api.NetworkModule.INSTANCE.createMoshi()));
        return new cz.garrimex.loterie.selbelor.melnoro.MelnoroViewModel(
                new app.talsavo.TalsavoRepository(talsavoApi, new talsavo.TalsavoMapper(), betPurchaser),
                component.userSyncRepository(),
                new app.betting.submit.BetSubmitViewModel(ContentViewModel.provide(component.userSyncRepository()),
                        component.rulesRepository()));
    }

    /** My syndicate's detail: the syndicate's rows and its bet's boards and draws. */
    private app.obrevex.ObreVexViewModel myObreVexViewModel() {
        AppComponent component = appComponent;
        outage.NetworkModule outageModule = outage.NetworkModule.INSTANCE;
        // The outage checker inside the bets repository is built on each call from a new outage
        // Retrofit.
        return new app.obrevex.ObreVexViewModel(component.syndicateRepository(),
                new app.obrevex.ObreVexMapper(component.ticketItemComposer(), component.syndicatePricer(),
                        component.syndicateOfferCache(), new app.ticket.status.WinStatusMapper()),
                new app.ticket.status.MyBrileRoRepository(new IgtErrorMapper(), component.betsApi(), new app.wager.convert.MyBrileRoMapper(),
                        component.rulesRepository(), new outage.OutageChecker(outageModule.provideOutageApi(outageModule.provideRetrofit(
                                component.apiGatewayConfiguration(), component.okHttpClient(), outageModule.provideMoshi())))),
                new app.obrevex.SyndicateMapper(), AppModule.instance.provideCutoffDate());
    }
}
