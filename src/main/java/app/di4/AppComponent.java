/*
 * A getter here either returns an instance kept in a field, created on its first call, or builds a
 * new object on every call over the kept ones. Getters call one another, so the first request for
 * an object builds its whole chain on demand: userSyncRepository(), for example, creates
 * loginService, signalrConnectionManager and userBonusRepository if they do not exist yet. The
 * caching getters are synchronized on this component, and Java's reentrant locking lets one of
 * them call others while it holds the lock. Hilt reaches the graph through the retained-component
 * and service-component builders and through the receiver and activation entry points.
 */
package app.di4;

import android.app.Application;
import android.content.Context;

import app.di3.DrawNotFoundException;
import app.di3.TypeAndShareRepository;
import app.lottery.push.PushSettingsRepository;
import app.push.PushDaoProvider;
import app.push.PushModule;
import app.push.PushRepository;
import app.push.TopicComposer;
import app.tracking2.TrackingDispatcher;

import coil.ImageLoader;

import cz.garrimex.loterie.settings.db.push.PushConfigDao;
import cz.garrimex.loterie.settings.db.push.PushDatabase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.di3.BravoVelConfigurationProvider;
import app.di3.ConsentRepositoryProvider;
import app.di3.Dispatchers;
import app.di7.ScopeProvider;
import app.preferences.UserRepository;
import app.tracking2.TrackingListener;
import app.tracking2.AppDataProvider;
import app.tracking2.TimberTracker;
import app.tracking2.TrackingAppDataProvider;
import app.tracking4.TicketCartTracker;
import app.lobby.FastLotteriesTracker;
import app.di3.LobbyConfigurationProvider;
import lobby.LobbyCountdownStore;
import lobby.config.LobbyFactory;
import ticketorder.TicketOrderMapper;
import app.tracking4.CombinedDataProvider;
import app.tracking4.DefaultTracker;
import app.consent4.UserDataProvider;
import javax.inject.Provider;
import analytics.AppsFlyerConfiguration;
import app.consent4.UserConsentRepository;
import app.di3.DatabaseDriverFactory;
import app.di3.MapperProvider;
import app.di3.TrackingDependencyProvider;
import app.di5.SessionHeaders;
import app.math.WinningsCalculator;
import app.preferences.DatabaseModule;
import app.tracking3.FirstVisitStore;
import app.user.data.DrawRepository;
import app.user.data.TicketRepository;
import cz.garrimex.loterie.userdb.db.UserDatabase;
import personalization.PersonalizationDataStore;
import consent.service.ConsentRepository;

import api.gateway.ApiGatewayConfiguration;
import app.config3.RemoteConfigFetcher;
import app.config3.RemoteConfigPreferences;
import app.config3.RemoteConfigRepository;
import app.di2.SettingsModule;
import app.di3.GeoLocationServiceProvider;
import app.di3.LocationCheckScreenType;
import app.di3.NavIds;
import app.di3.RemoteConfigConfigurationProvider;
import app.di3.SecretsProviderProvider;
import app.di7.ConfigProvider;
import app.di7.DispatcherSet;
import app.banners.di.BannersModule;
import app.geolocation2.GeoLocationService;
import app.rules.ApiServiceProvider;
import app.rules.GameRepositoryProvider;
import app.rules.GameStateProvider;
import app.rules.RulesDbProvider;
import app.rules.RulesRepository;
import app.rules.RulesRepositoryProvider;
import app.rules.RulesResponseMapper;
import app.update.ApkDownloader;
import app.update.NetworkModule;
import app.update.UpdateRepository;
import app.update.UpdateCheckerModule;
import banners.repository.SplashBannerRepository;
import caldavex.CaldaVexDataStore;
import caldavex.CaldaVexRepository;
import caldavex.DependencyProvider;
import app.config3.RemoteConfigAccessor;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rules.data.RulesUpdateStore;
import secrets.SecretsProvider;
import accountmapping.LoginSessionMapper;
import accountmapping.PlayerProfileMapper;
import app.bonus.banner.UserBonusBannerMapper;
import app.bonus.banner.UserBonusImageLoader;
import app.bonus.banner.UserBonusRepository;
import app.consent2.ConsentBarHelper;
import app.di.SoftInfoListener;
import app.di3.ExclusionRepositoryProvider;
import app.di3.LansaRoConfigurationProvider;
import app.di3.MyBetWithBoards;
import app.di3.PAConfigurationProvider;
import app.di3.PlayerDataConfigurationProvider;
import app.di3.PlayerInfoRepositoryProvider;
import app.di3.PowerAuthProviderProvider;
import app.di3.PowerAuthServiceProvider;
import app.di3.PowerAuthWrapperProvider;
import app.di3.RefreshableProvider;
import app.di3.ServiceConfigurationProvider;
import app.di3.SoftInfoListenerProvider;
import app.gaming.alerts.HomeViewModel;
import app.ids.Refreshable;
import app.ids.UserSyncRepository;
import app.login.AutoLoginManager;
import app.login.AutoLoginPreferences;
import app.lottery.SwitchState;
import app.myaccount.config.MyAccountConfigApiFactory;
import app.myaccount.config.MyAccountConfigCache;
import app.myaccount.config.MyAccountConfigRepository;
import app.network.factory.ServiceFactory;
import app.network.factory.SignalrApiModule;
import app.network.factory.SignalrConnectionManager;
import app.notification.NotificationPreferences;
import app.notifications.MarketingConsentChecker;
import app.notifications.ShouldShowMarketingNotification;
import app.obvenor.ObveNorApiModule;
import app.obvenor.ObveNorRepository;
import app.preferences.AgeLimitPreferences;
import app.powerauth.PowerAuthProvider;
import app.powerauth.PowerAuthWrapper;
import app.rating2.GooglePlayRatingDataStore;
import app.rglimits.RgLimitsApi;
import app.rglimits.RgLimitsRepository;
import app.sso.client.LoginService;
import app.tutorial.TutorialStore;
import biometry.BiometryHelper;
import config.NotificationConfigProvider;
import fcm.registration.FcmApiProvider;
import fcm.registration.FcmTokenInterceptor;
import fcm.registration.FcmTokenRegistrar;
import fcm.registration.FcmTokenStore;
import personalization.PersonalizationRepository;
import tutorial.TutorialPrefsHelper;
import app.bet2.TicketBuilder;
import app.betting.error.IgtErrorMapper;
import app.betting.submit.BetSubmitViewModel;
import app.evtavio.api.BetsApi;
import app.di3.ContentViewModel;
import app.evtavio.cancel.BetCancelUseCase;
import app.evtavio.cancel.TicketSplitBetPurchaser;
import app.melvedor.BetItemMapper;
import app.melvedor.LobbyMelveDorViewModel;
import app.wager.convert.WagerRequestMapper;
import chat.network.PlatformHeaderInterceptor;
import chat.network.SessionTokenInterceptor;
import android.app.Service;
import app.cylalix.mapping.SyndicateMapper;
import app.cylalix.mapping.ThumbnailConverter;
import app.di.factories.CylalixApiService;
import app.di.factories.SyndicateApiModule;
import app.preferences.SettingsStore;
import app.pricing.SyndicatePricer;
import app.resources3.SyndicateRepository;
import app.syndicate.cache.SyndicateOfferCache;
import app.update.InstallationStatusController;
import app.wager.convert.WagerResponseMapper;
import cz.garrimex.loterie.update.InstallReceiver;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import events.CategoryEventBus;
import syndicate.notify.SyndicateNotifier;
import syndicate4.SyndicateTicketFactory;
import update.InstallReceiverInjector;

/**
 * The singleton component: one per process, created by BaseApplication. It holds the application-wide
 * instances (created on first use, once) and builds the activity-retained components. A screen that joins
 * adds its singletons here as lazily created fields and its injection to the component of its scope.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, InstallReceiverInjector,
        app.activation.ActivationChecker.ActivationEntryPoint {

    /**
     * The graph's only source of context: context() returns this Application, so every store,
     * database and resource read here is bound to the application and not to an activity.
     */
    final Application application;

    /**
     * Each field of this kind stays null until its getter's first call. After that, the getter
     * returns the same object for as long as the process runs.
     */
    private PushDatabase pushDatabase;
    private PushConfigDao pushConfigDao;
    private PushRepository pushRepository;
    private ImageLoader imageLoader;
    private TrackingDispatcher trackingDispatcher;
    private ConsentRepository consentRepository;

    AppComponent(Application application) {
        this.application = application;
    }

    Context context() {
        return application;
    }

    /**
     * Not cached: each caller gets a new repository, but all of them wrap the one cached
     * PushConfigDao.
     */
    PushSettingsRepository pushSettingsRepository() {
        return new PushSettingsRepository(pushConfigDao());
    }

    synchronized PushDatabase pushDatabase() {
        // The DAO is taken from this database and pushRepository wraps that DAO, so all three
        // share one database instance however they are first reached.
        if (pushDatabase == null) pushDatabase = PushModule.INSTANCE.provideStoreDatabase(context());
        return pushDatabase;
    }

    synchronized PushConfigDao pushConfigDao() {
        if (pushConfigDao == null) pushConfigDao = PushDaoProvider.providePushDao(pushDatabase());
        return pushConfigDao;
    }

    synchronized PushRepository pushRepository() {
        if (pushRepository == null) pushRepository = new PushRepository(context(), pushConfigDao(), new TopicComposer());
        return pushRepository;
    }

    synchronized ImageLoader imageLoader() {
        if (imageLoader == null) {
            // One ImageLoader for the process. userBonusRepository's image loader is given a
            // separate DrawNotFoundException.provide(context()) result of its own.
            imageLoader = TypeAndShareRepository.provide(context(), DrawNotFoundException.provide(context()));
        }
        return imageLoader;
    }

    synchronized TrackingDispatcher trackingDispatcher() {
        if (trackingDispatcher == null) {
            // Building the dispatcher first builds the tracker list, which blocks on the consent
            // lookup. The first call of this getter, from any thread, therefore waits for that
            // lookup while it holds the component's lock.
            trackingDispatcher = new TrackingDispatcher(trackingListeners(), consentRepository(),
                    ScopeProvider.provideScope(), new UserRepository(userDao()));
        }
        return trackingDispatcher;
    }

    /**
     * The trackers that App initialises through the dispatcher, in TrackingModule.createTrackingExecutors' order: the
     * SDK push (MHub) handler, Timber, and Facebook only when the player consented to marketing (read once, when the
     * list is built). The Firebase, Piano, Exponea and AppsFlyer executors join with TrackingModule (listed).
     */
    List<TrackingListener> trackingListeners() {
        List<TrackingListener> listeners = new java.util.ArrayList<>();
        listeners.add(new push.handler.SdkPushHandler(new app.analytics2.MHubTracker()));
        listeners.add(timberTracker());
        cz.garrimex.bravovel.model.Consent marketing;
        try {
            // runBlocking turns the suspending getConsent into a plain call on the current thread.
            // The customer id comes from userConsentRepository(), so building the list also builds
            // that repository and its chain (push, rules, personalization) if they are missing.
            marketing = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> consentRepository().getConsent(userConsentRepository().getCustomerId(),
                            cz.garrimex.bravovel.model.Purpose.MARKETING, continuation));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, and it is rethrown here as an unchecked
            // IllegalStateException. The trackingDispatcher field then stays null, so the next
            // trackingDispatcher() call tries again from the start.
            throw new IllegalStateException(e);
        }
        // Only a CONSENTED status adds the third tracker; any other status leaves the list with
        // two listeners.
        if (marketing.getStatus() == cz.garrimex.bravovel.model.LocalConsentStatus.CONSENTED) {
            listeners.add(new app.tracking2.FacebookTracker(Dispatchers.provide(context(), secretsProvider())));
        }
        return listeners;
    }

    TimberTracker timberTracker() {
        return new TimberTracker();
    }

    private AppDataProvider appDataProvider;

    /** One per process: the app's data does not change while it runs. */
    synchronized AppDataProvider appDataProvider() {
        // Its BravoVelConfiguration is built here from the secrets and the gateway configuration,
        // separately from the one that consentRepository() builds from the same inputs.
        if (appDataProvider == null) {
            appDataProvider = new TrackingAppDataProvider(context(), Dispatchers.provide(context(), secretsProvider()),
                    BravoVelConfigurationProvider.provide(context(), secretsProvider(), apiGatewayConfiguration()));
        }
        return appDataProvider;
    }

    TicketCartTracker ticketCartTracker() {
        // A new tracker per call over the shared dispatcher and dispatcher set. The
        // WinningsCalculator and the tracking dependency are new each time, while the
        // rulesRepository and personalizationDataStore they wrap are the cached ones.
        return new TicketCartTracker(trackingDispatcher(), controllerB(), ScopeProvider.provideScope(), dispatcherSet(),
                new TicketOrderMapper(),
                TrackingDependencyProvider.provide(new WinningsCalculator(rulesRepository()), personalizationDataStore()));
    }

    FastLotteriesTracker fastLotteriesTracker() {
        // Each call builds a new DefaultTracker and a new TicketCartTracker, both over the one
        // TrackingDispatcher.
        return new FastLotteriesTracker(defaultTracker(), ticketCartTracker());
    }

    private LobbyCountdownStore lobbyCountdownStore;

    /** One per process: a lobby or detail view model keeps the store's bet states while its bet is pinned. */
    synchronized LobbyCountdownStore lobbyCountdownStore() {
        if (lobbyCountdownStore == null) {
            // Created under the component's lock, so concurrent first callers get the same store.
            // Its client configuration is derived from the gateway configuration, and it is given
            // a SessionHeaders created for this call.
            lobbyCountdownStore = LobbyFactory.INSTANCE.createApi(
                    LobbyFactory.INSTANCE.createClientConfig(LobbyConfigurationProvider.provide(apiGatewayConfiguration())),
                    sessionHeaders());
        }
        return lobbyCountdownStore;
    }

    synchronized ConsentRepository consentRepository() {
        if (consentRepository == null) {
            // trackingDispatcher, userConsentRepository, consentBarHelper, userSyncRepository and
            // the marketing consent checker all receive this same instance, built with a new
            // SessionHeaders and its own BravoVelConfiguration.
            consentRepository = ConsentRepositoryProvider.provide(context(),
                    BravoVelConfigurationProvider.provide(context(), secretsProvider(), apiGatewayConfiguration()),
                    sessionHeaders());
        }
        return consentRepository;
    }

    DefaultTracker defaultTracker() {
        // Not cached: each call makes a new tracker. Its controllerB() resolves
        // userConsentRepository, so the first DefaultTracker anywhere also builds the consent
        // chain.
        return new DefaultTracker(trackingDispatcher(), controllerB(), ScopeProvider.provideScope(), dispatcherSet());
    }

    private UserDatabase userDatabase;
    private PersonalizationDataStore personalizationDataStore;
    private UserConsentRepository userConsentRepository;

    synchronized UserDatabase userDatabase() {
        // One Room database for the player. userDao, userInfoDao and the bonus DAO are all taken
        // from it.
        if (userDatabase == null) userDatabase = DatabaseModule.INSTANCE.provideDatabase(context());
        return userDatabase;
    }

    TicketRepository userDao() {
        // Many getters call this; each call asks DatabaseModule for the DAO of the same cached
        // database.
        return DatabaseModule.INSTANCE.provideUserDao(userDatabase());
    }

    DrawRepository userInfoDao() {
        return DatabaseModule.INSTANCE.provideSettingsDao(userDatabase());
    }

    SessionHeaders sessionHeaders() {
        // New on each call. userSyncRepository's chat presenter calls this inside its header
        // supplier, so each header request builds a fresh SessionHeaders over the gateway
        // configuration and userDao.
        return new SessionHeaders(apiGatewayConfiguration(), MapperProvider.provide(userDao()));
    }

    AppsFlyerConfiguration appsFlyerConfiguration() {
        return DatabaseDriverFactory.provide(secretsProvider());
    }

    /** One per process: DataStore allows one active instance per file. */
    synchronized PersonalizationDataStore personalizationDataStore() {
        if (personalizationDataStore == null) personalizationDataStore = new PersonalizationDataStore(context());
        return personalizationDataStore;
    }

    synchronized UserConsentRepository userConsentRepository() {
        if (userConsentRepository == null) {
            // It holds the cached consent and push repositories. Its FirstVisitStore and tracking
            // dependency are new objects, built only during this first call.
            userConsentRepository = new UserConsentRepository(userDao(), userInfoDao(), new FirstVisitStore(context()),
                    consentRepository(), pushRepository(),
                    TrackingDependencyProvider.provide(new WinningsCalculator(rulesRepository()), personalizationDataStore()),
                    ScopeProvider.provideScope());
        }
        return userConsentRepository;
    }

    /** ControllerB: every tracked event gets a new CombinedDataProvider over the user's and the app's data. */
    Provider<CombinedDataProvider> controllerB() {
        // userConsentRepository is resolved once, when controllerB() runs, and captured by the
        // lambda. appDataProvider() is called on each get() and, after its first call, returns the
        // cached provider.
        UserDataProvider userDataProvider = userConsentRepository();
        return () -> new CombinedDataProvider(userDataProvider, appDataProvider());
    }

    private SecretsProvider secretsProvider;
    private ApiGatewayConfiguration apiGatewayConfiguration;
    private OkHttpClient okHttpClient;
    private Moshi moshi;
    private Retrofit gatewayRetrofit;
    private DispatcherSet dispatcherSet;
    private RemoteConfigRepository remoteConfigRepository;
    private RulesRepository rulesRepository;

    synchronized SecretsProvider secretsProvider() {
        // Many chains start here: the gateway configuration, the PowerAuth configuration, the
        // tracking providers and the banner configuration all take this one SecretsProvider.
        if (secretsProvider == null) secretsProvider = SecretsProviderProvider.provide();
        return secretsProvider;
    }

    synchronized ApiGatewayConfiguration apiGatewayConfiguration() {
        // Derived from the context and the secrets. Most Retrofit instances built here take their
        // base addresses from this one object; the connectivity ping and the branches API read
        // string resources instead.
        if (apiGatewayConfiguration == null) apiGatewayConfiguration = NavIds.provide(context(), secretsProvider());
        return apiGatewayConfiguration;
    }

    /** No module of the tree provides the HTTP client: one plain client serves every Retrofit. */
    synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    synchronized Moshi moshi() {
        // The general Moshi. The rules, banners, betting-bridge, personalization, draw-info and
        // several other APIs build their module's own Moshi instead.
        if (moshi == null) moshi = SettingsModule.provideSettings();
        return moshi;
    }

    /** The gateway's "scapi" Retrofit that the update check, the banners and the 18+ gate share. */
    synchronized Retrofit gatewayRetrofit() {
        if (gatewayRetrofit == null) {
            // Shared as it is. updateChecker works on a copy made by newBuilder(), so its extra
            // converter never reaches the other users of this Retrofit.
            gatewayRetrofit = NetworkModule.INSTANCE.provideRetrofit(apiGatewayConfiguration(), okHttpClient(), moshi());
        }
        return gatewayRetrofit;
    }

    synchronized DispatcherSet dispatcherSet() {
        // One dispatcher set is passed to the rules, SignalR, bet-cancel, draw and syndicate code,
        // so all of them share the same instance.
        if (dispatcherSet == null) dispatcherSet = ConfigProvider.provideConfig();
        return dispatcherSet;
    }

    synchronized RemoteConfigRepository remoteConfigRepository() {
        if (remoteConfigRepository == null) {
            // RemoteConfigConfigurationProvider.provide(context()) runs twice here, once for the
            // accessor and once for the fetcher. The repository also receives the settings from
            // SettingsAccessor.
            remoteConfigRepository = new RemoteConfigRepository(
                    new RemoteConfigFetcher(RemoteConfigAccessor.getRemoteConfig(RemoteConfigConfigurationProvider.provide(context())), new RemoteConfigPreferences(context()),
                            RemoteConfigConfigurationProvider.provide(context())),
                    app.config3.SettingsAccessor.getSettings());
        }
        return remoteConfigRepository;
    }

    synchronized RulesRepository rulesRepository() {
        if (rulesRepository == null) {
            // The rules' own Moshi, shared by the game repository and the game state service; the
            // general moshi() is not used in this chain.
            Moshi rulesMoshi = ApiServiceProvider.provideApiService();
            // Built once, with its database, both network services and the update store. The many
            // WinningsCalculator, TicketBuilder and mapper objects created elsewhere all wrap this
            // one repository.
            rulesRepository = new RulesRepository(
                    RulesRepositoryProvider.provideRulesRepository(RulesDbProvider.provideRulesDb(context())),
                    GameRepositoryProvider.provideGameRepository(apiGatewayConfiguration(), okHttpClient(), rulesMoshi),
                    new RulesUpdateStore(context()),
                    GameStateProvider.provideGameState(apiGatewayConfiguration(), okHttpClient(), rulesMoshi),
                    new RulesResponseMapper(),
                    dispatcherSet());
        }
        return rulesRepository;
    }

    SplashBannerRepository splashBannerRepository() {
        // Not cached and not on gatewayRetrofit: every call builds a Retrofit and a banners API
        // through BannersModule, with that module's Moshi, over the shared client.
        return new SplashBannerRepository(BannersModule.INSTANCE.provideBannersApi(BannersModule.INSTANCE.provideRetrofit(
                apiGatewayConfiguration(), okHttpClient(), BannersModule.INSTANCE.provideMoshi())));
    }

    GeoLocationService geoLocationService() {
        // New on each call, with the screen type read from the remote config at that moment.
        // loginService receives one only on its first build.
        return GeoLocationServiceProvider.provide(LocationCheckScreenType.provide(remoteConfigRepository()));
    }

    UpdateRepository updateChecker() {
        Retrofit.Builder builder = gatewayRetrofit().newBuilder();
        // UpdateApi.downloadFile declares its streamed body as a Flow: the body itself, ahead of Moshi, which has none.
        builder.converterFactories().add(0, new retrofit2.Converter.Factory() {
            @Override
            public retrofit2.Converter<okhttp3.ResponseBody, ?> responseBodyConverter(java.lang.reflect.Type type,
                    java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
                // Returning null for any other type lets Retrofit try the next factory. For a Flow
                // type, the whole ResponseBody becomes a one-item flow: a Flow<ResponseBody> emits
                // the body once and completes.
                return getRawType(type) == kotlinx.coroutines.flow.Flow.class ? body -> kotlinx.coroutines.flow.FlowKt.flowOf(body) : null;
            }
        });
        Retrofit retrofit = builder.build();
        // The ping service gets a separate Retrofit on the connectivity-check address from
        // resources, built with the shared client and no converter factory added.
        return new UpdateRepository(NetworkModule.INSTANCE.provideUpdateApi(retrofit),
                UpdateCheckerModule.INSTANCE.provideUpdateChecker(context()),
                NetworkModule.INSTANCE.providePingService(new Retrofit.Builder()
                        .baseUrl(context().getString(cz.garrimex.loterie.R.string.connectivity_check_url)).client(okHttpClient()).build()),
                new ApkDownloader(context()));
    }

    CaldaVexRepository caldaVexRepository() {
        // Not cached: each call gives a new repository and a new CaldaVexDataStore over the shared
        // gatewayRetrofit.
        return new CaldaVexRepository(DependencyProvider.provideDependency(gatewayRetrofit()), new CaldaVexDataStore(context()));
    }

    // The player's session and data: UserSyncRepository and what it is built from, one per process.

    private PowerAuthProvider powerAuthProvider;
    private LoginService loginService;
    private UserBonusRepository userBonusRepository;
    private SignalrConnectionManager signalrConnectionManager;
    private GooglePlayRatingDataStore googlePlayRatingDataStore;
    private FcmTokenRegistrar fcmTokenRegistrar;
    private UserSyncRepository userSyncRepository;
    private SwitchState switchState;
    private HomeViewModel homeViewModel;
    private NotificationPreferences notificationPreferences;

    synchronized PowerAuthProvider powerAuthProvider() {
        if (powerAuthProvider == null) {
            // The PAConfiguration is built from the context and the secrets.
            // PowerAuthProviderProvider throws a NullPointerException if the module returns null.
            powerAuthProvider = PowerAuthProviderProvider.provide(context(),
                    PAConfigurationProvider.provide(context(), secretsProvider()));
        }
        return powerAuthProvider;
    }

    private PowerAuthWrapper powerAuthWrapper;

    /** One per process: the wrapper holds the DataStore of powerauth.preferences, which allows one instance per file. */
    synchronized PowerAuthWrapper powerAuthWrapper() {
        // The BiometryHelper objects made in ActivityComponentImpl, homeViewModel and
        // maintenanceProvider all wrap this one wrapper.
        if (powerAuthWrapper == null) powerAuthWrapper = PowerAuthWrapperProvider.provide(powerAuthProvider());
        return powerAuthWrapper;
    }

    synchronized LoginService loginService() {
        if (loginService == null) {
            // Both the geolocation service and the PowerAuthService built over the cached provider
            // are created on this first call only, together with a new SessionHeaders.
            loginService = MyBetWithBoards.provide(
                    LansaRoConfigurationProvider.provide(context(), secretsProvider(), apiGatewayConfiguration()),
                    geoLocationService(), PowerAuthServiceProvider.provide(powerAuthProvider()), userDao(), sessionHeaders(),
                    apiGatewayConfiguration());
        }
        return loginService;
    }

    synchronized UserBonusRepository userBonusRepository() {
        if (userBonusRepository == null) {
            // The bonus DAO comes from the same userDatabase. loginService() is built here too if
            // it does not exist yet.
            userBonusRepository = new UserBonusRepository(DatabaseModule.INSTANCE.provideDao(userDatabase()),
                    new UserBonusImageLoader(context(), DrawNotFoundException.provide(context())), loginService(),
                    new UserBonusBannerMapper());
        }
        return userBonusRepository;
    }

    /**
     * The code names no source for the SignalR addresses: the token API and the hub are taken as the gateway's
     * "signalr" API (a setting, as the other gateway APIs are).
     */
    synchronized SignalrConnectionManager signalrConnectionManager() {
        if (signalrConnectionManager == null) {
            NotificationConfigProvider configuration = new NotificationConfigProvider(
                    apiGatewayConfiguration().buildUrl("signalr", ""), apiGatewayConfiguration().buildUrl("signalr", "hub"));
            // One NotificationConfigProvider serves both the JWT API's factory and the manager, so
            // the token API and the hub are addressed from the same pair of gateway URLs.
            signalrConnectionManager = new SignalrConnectionManager(SignalrApiModule.INSTANCE.provideSignalrJwtApi(
                    ServiceFactory.create(okHttpClient(), moshi(), configuration)), configuration, dispatcherSet());
        }
        return signalrConnectionManager;
    }

    /** The player-data API (ls-player-data-public), which serves the players/{playerId}/... calls. */
    Retrofit playerDataRetrofit() {
        // Not cached: each call builds a new Retrofit. rgLimitsRepository calls this every time,
        // while obveNorRepository calls it only once.
        return ObveNorApiModule.INSTANCE.createRetrofit(apiGatewayConfiguration(), okHttpClient(), moshi());
    }

    RgLimitsRepository rgLimitsRepository() {
        // New on each call, so userSyncRepository and homeViewModel are each given a separate
        // RgLimitsRepository over separate Retrofits.
        return new RgLimitsRepository(playerDataRetrofit().create(RgLimitsApi.class));
    }

    synchronized GooglePlayRatingDataStore googlePlayRatingDataStore() {
        // One rating store for the process: userSyncRepository gets it once, and
        // googlePlayReviewManager gets it twice, for itself and for its prompt policy.
        if (googlePlayRatingDataStore == null) googlePlayRatingDataStore = new GooglePlayRatingDataStore(context());
        return googlePlayRatingDataStore;
    }

    synchronized FcmTokenRegistrar fcmTokenRegistrar() {
        if (fcmTokenRegistrar == null) {
            // FcmTokenInterceptor is handed only to the registration Retrofit's factory;
            // OkHttpClient instances are immutable, so the shared client gains no interceptor.
            fcmTokenRegistrar = new FcmTokenRegistrar(FcmApiProvider.INSTANCE.createFcmRegistrationApi(
                    FcmApiProvider.INSTANCE.createRetrofit(apiGatewayConfiguration(), okHttpClient(), moshi(),
                            new FcmTokenInterceptor())), new FcmTokenStore(context()));
        }
        return fcmTokenRegistrar;
    }

    synchronized UserSyncRepository userSyncRepository() {
        if (userSyncRepository == null) {
            // The heaviest chain. Its first call builds the login, bonus, SignalR, rating-store,
            // account-config, FCM, consent and personalization singletons if they are missing, and
            // it creates new player-info, RG-limits and personalization repositories for itself.
            userSyncRepository = new UserSyncRepository(userDao(), userInfoDao(), loginService(),
                    PlayerInfoRepositoryProvider.provide(PlayerDataConfigurationProvider.provide(apiGatewayConfiguration()),
                            apiGatewayConfiguration(), userDao()),
                    new LoginSessionMapper(), new PlayerProfileMapper(), consentRepository(), userBonusRepository(),
                    new AgeLimitPreferences(context()), signalrConnectionManager(), googlePlayRatingDataStore(),
                    myAccountConfigRepository(),
                    rgLimitsRepository(),
                    new PersonalizationRepository(personalization.NetworkModule.INSTANCE.provideApiServices(
                            personalization.NetworkModule.INSTANCE.provideRetrofit(apiGatewayConfiguration(), okHttpClient(),
                                    personalization.NetworkModule.INSTANCE.provideMoshi())), personalizationDataStore()),
                    fcmTokenRegistrar(), new UserRepository(userDao()),
                    new app.chat.ChatPresenterFactory(app.di3.LinkBuilder.provide(context(), apiGatewayConfiguration()),
                            () -> sessionHeaders().buildHeaders(true)).create());
        }
        return userSyncRepository;
    }

    /** One per process: the balance fetching that the main screen and the draws switch off and on. */
    synchronized SwitchState switchState() {
        if (switchState == null) switchState = new SwitchState();
        return switchState;
    }

    /** DataStore allows one active instance per file. */
    synchronized NotificationPreferences notificationPreferences() {
        if (notificationPreferences == null) notificationPreferences = new NotificationPreferences(context());
        return notificationPreferences;
    }

    /**
     * One per process: the gaming-alert queue that the maintenance messages (SoftInfoListener), the PIN screens
     * (Refreshable) and the main screen share.
     */
    synchronized HomeViewModel homeViewModel() {
        if (homeViewModel == null) {
            // Its first call builds userSyncRepository, userBonusRepository, obveNorRepository,
            // consentBarHelper and ratingRepository if they are missing. The AutoLoginManager and
            // the exclusion and RG-limits repositories passed here are new objects, separate from
            // the ones maintenanceProvider and userSyncRepository get.
            homeViewModel = new HomeViewModel(userSyncRepository(), userBonusRepository(),
                    new AutoLoginManager(new AutoLoginPreferences(context()), new BiometryHelper(powerAuthWrapper()),
                            userSyncRepository()),
                    obveNorRepository(),
                    exclusionRepository(),
                    new TutorialPrefsHelper(new TutorialStore(context())), rgLimitsRepository(),
                    consentBarHelper(), defaultTracker(),
                    new ShouldShowMarketingNotification(new MarketingConsentChecker(new UserRepository(userDao()),
                            consentRepository()), notificationPreferences()), ratingRepository());
        }
        return homeViewModel;
    }

    private rating.RatingRepository ratingRepository;

    /** The questionnaire: which one the gateway offers and the answers (scapi), and which ones a player was asked (Room). */
    synchronized rating.RatingRepository ratingRepository() {
        if (ratingRepository == null) {
            rating.RatingModule module = rating.RatingModule.INSTANCE;
            // The rating API's Retrofit and Room database are made once, during this first call,
            // and last as long as the cached repository.
            ratingRepository = new rating.RatingRepository(userDao(),
                    module.provideRatingApi(module.provideRetrofit(apiGatewayConfiguration(), okHttpClient(), moshi())),
                    module.provideRatingDao(module.provideRatingDatabase(context())));
        }
        return ratingRepository;
    }

    private BetsApi betsApi;

    /** The draw games' bets API, with the player's session token and platform headers. */
    synchronized BetsApi betsApi() {
        // Cached: the bets API, its interceptors and its client are built once. The purchasers,
        // the BetCancelUseCase instances and the WeltaTor bet repository all share it.
        if (betsApi == null) {
            // app.bridge's provider factories over its NetworkModule.
            betsApi = app.bridge.ConverterBridge.convert(app.bridge.BuilderBridge.build(apiGatewayConfiguration(),
                    app.bridge.ResolverBridge.resolve(new SessionTokenInterceptor(userDao()), new PlatformHeaderInterceptor(),
                            okHttpClient()),
                    app.bridge.ProviderBridge.provide()));
        }
        return betsApi;
    }

    TicketSplitBetPurchaser ticketSplitBetPurchaser() {
        // Not cached: each call makes a purchaser and a BetCancelUseCase, both over the same
        // betsApi and userSyncRepository, each with its own IgtErrorMapper.
        return new TicketSplitBetPurchaser(betsApi(), rulesRepository(), new WinningsCalculator(rulesRepository()),
                new WagerRequestMapper(), new IgtErrorMapper(), userSyncRepository(),
                new BetCancelUseCase(new IgtErrorMapper(), userSyncRepository(), betsApi(), dispatcherSet()));
    }

    /** A new quick-bet handler for each view model: it holds that view model's scope and timer. */
    LobbyMelveDorViewModel lobbyMelveDorViewModel() {
        // The countdown store and userSyncRepository are shared with every other handler; the
        // submit view model, mapper, ticket builder and purchaser are new for each handler.
        return new LobbyMelveDorViewModel(lobbyCountdownStore(), userSyncRepository(),
                new BetSubmitViewModel(ContentViewModel.provide(userSyncRepository()), rulesRepository()),
                new BetItemMapper(), new TicketBuilder(rulesRepository()), ticketSplitBetPurchaser());
    }

    private InstallationStatusController installationStatusController;

    /** One per process: the installer's broadcasts reach the update dialog through it. */
    synchronized InstallationStatusController installationStatusController() {
        if (installationStatusController == null) installationStatusController = new InstallationStatusController();
        return installationStatusController;
    }

    @Override
    public void inject(InstallReceiver receiver) {
        // Each receiver instance gets the same cached controller, so a broadcast handled by a
        // freshly created receiver still reaches the same observers.
        receiver.setInstallationStatusController(installationStatusController());
    }

    private SettingsStore settingsStore;

    /** DataStore allows one active instance per file. */
    synchronized SettingsStore settingsStore() {
        if (settingsStore == null) settingsStore = new SettingsStore(context());
        return settingsStore;
    }

    private app.settings.AdminSettingsStore adminSettingsStore;

    /** DataStore allows one active instance per file (the security settings' admin switch). */
    synchronized app.settings.AdminSettingsStore adminSettingsStore() {
        if (adminSettingsStore == null) adminSettingsStore = new app.settings.AdminSettingsStore(context());
        return adminSettingsStore;
    }

    private MyAccountConfigRepository myAccountConfigRepository;

    /** One per process: it caches the account configuration. */
    synchronized MyAccountConfigRepository myAccountConfigRepository() {
        // Its API and Retrofit are built here once. myAccountConfigApi() builds a separate,
        // uncached API with a Moshi the caller supplies.
        if (myAccountConfigRepository == null) myAccountConfigRepository = new MyAccountConfigRepository(MyAccountConfigApiFactory.INSTANCE.createConfigApi(
                MyAccountConfigApiFactory.INSTANCE.createRetrofit(apiGatewayConfiguration(), okHttpClient(), moshi())),
                new MyAccountConfigCache());
        return myAccountConfigRepository;
    }

    // The syndicates: their API, the offer cache (one per process) and the repository.

    private SyndicateOfferCache syndicateOfferCache;
    private CategoryEventBus categoryEventBus;

    CylalixApiService cylalixApiService() {
        // The syndicates' answers need the betting API's adapters (LocalDateTime, the game kinds): its Moshi.
        // A player's syndicates and share purchases go with the player's session, as the betting API's calls.
        app.bridge.NetworkModule betting = app.bridge.NetworkModule.INSTANCE;
        // Built per call: each call makes a new session-aware client and Retrofit over the shared
        // base client, so syndicateRepository and syndicateFlow each get their own service.
        return SyndicateApiModule.INSTANCE.createCylalixService(SyndicateApiModule.INSTANCE.buildRetrofit(
                apiGatewayConfiguration(), betting.provideHttpClient(new SessionTokenInterceptor(userDao()),
                        new PlatformHeaderInterceptor(), okHttpClient()),
                SyndicateApiModule.INSTANCE.buildMoshi(app.bridge.NetworkModule.INSTANCE.provideMoshi())));
    }

    SyndicateNotifier syndicateNotifier() {
        // Uses the plain shared client, without the session and platform interceptors that the
        // syndicate API adds.
        return new SyndicateNotifier(SyndicateApiModule.INSTANCE.createScapiService(apiGatewayConfiguration(), okHttpClient()));
    }

    synchronized SyndicateOfferCache syndicateOfferCache() {
        if (syndicateOfferCache == null) {
            // The cache is given the pricer created during this first call. syndicateRepository
            // and syndicateFlow both read through this same cache.
            syndicateOfferCache = new SyndicateOfferCache(rulesRepository(), syndicatePricer());
        }
        return syndicateOfferCache;
    }

    SyndicatePricer syndicatePricer() {
        // New on each call: each pricer gets its own ticket factory and calculator over the cached
        // rulesRepository.
        return new SyndicatePricer(new SyndicateTicketFactory(new ticket.board.TicketBuilder(rulesRepository()), rulesRepository()),
                new WinningsCalculator(rulesRepository()));
    }

    SyndicateRepository syndicateRepository() {
        // Not cached. weltaTorDependencies calls this twice, so its resolver and its tracker hold
        // two different repositories over the same offer cache.
        return new SyndicateRepository(cylalixApiService(), syndicateOfferCache(),
                new SyndicateMapper(new WagerResponseMapper(), rulesRepository(), userDao(), new ThumbnailConverter(context())));
    }

    /** One per process: the my-tickets screen's category changes reach its tabs' lists through it. */
    synchronized CategoryEventBus categoryEventBus() {
        if (categoryEventBus == null) categoryEventBus = new CategoryEventBus();
        return categoryEventBus;
    }

    private ObveNorRepository obveNorRepository;

    /** One per process: the home screen and the golden-wheel offers read the same player's products. */
    synchronized ObveNorRepository obveNorRepository() {
        if (obveNorRepository == null) {
            // playerDataRetrofit() is called once here, on the first build, so the API in the
            // cached repository is created only once.
            obveNorRepository = new ObveNorRepository(ObveNorApiModule.INSTANCE.createApi(playerDataRetrofit()), userDao(),
                    signalrConnectionManager());
        }
        return obveNorRepository;
    }

    /** The buyer of the quick bets (golden wheel, lucky dates). */
    app.network.MelveDorDependencies melveDorDependencies() {
        // Each call builds a new BetPurchaser and BetCancelUseCase over the shared betsApi and
        // userSyncRepository. galleVanRepository calls this only once, on its first build.
        return app.di3.AppModule.instance.provideTalsaVoAdapter(new app.evtavio.cancel.BetPurchaser(userSyncRepository(),
                new BetCancelUseCase(new IgtErrorMapper(), userSyncRepository(), betsApi(), dispatcherSet()),
                new WinningsCalculator(rulesRepository()), rulesRepository(), new WagerRequestMapper(), betsApi(),
                new IgtErrorMapper(), new TicketBuilder(rulesRepository()), new app.user.WithdrawalLimitChecker(userSyncRepository())));
    }

    private app.network.GalleVanRepository galleVanRepository;

    /** One per process: it keeps the golden-wheel stake between emissions (home screen and my bets). */
    synchronized app.network.GalleVanRepository galleVanRepository() {
        if (galleVanRepository == null) {
            // This scapi Retrofit, with ApiModule's Moshi, serves only the inner
            // GalleVanRepository's service. The other sources in the same constructor each build
            // their own Retrofit.
            Retrofit scapiRetrofit = app.network.ApiModule.INSTANCE.provideRetrofit(apiGatewayConfiguration(), okHttpClient(),
                    app.network.ApiModule.INSTANCE.provideMoshi());
            // The quick bets' success API through app.providers' factories over MelveDorModule.
            galleVanRepository = new app.network.GalleVanRepository(app.providers.BetProvider.provideBet(
                    app.providers.RequestProvider.provideRequest(apiGatewayConfiguration(), okHttpClient(),
                            app.providers.StateProvider.provideState())),
                    new app.gallevan.mapping.RalverexTicketMapper(), rulesRepository(),
                    new melvedor.usecase.GalleVanRepository(app.network.ApiModule.INSTANCE.provideApiService(scapiRetrofit),
                            new melvedor.usecase.ConvertMelveDorUseCase()),
                    new melvedor.usecase.RawGalleVanLoader(context(), app.network.ApiModule.INSTANCE.provideMoshi(),
                            new melvedor.usecase.ConvertMelveDorUseCase()),
                    new melvedor.usecase.SolbevioLuckyDatesLoader(solbevio.api.SolbevioApiModule.INSTANCE.createApiService(
                            solbevio.api.SolbevioApiModule.INSTANCE.createRetrofit(apiGatewayConfiguration(), okHttpClient(),
                                    solbevio.api.SolbevioApiModule.INSTANCE.createMoshi())), dispatcherSet()),
                    app.di2.EvtaVioNetworkModule.INSTANCE.provideEvtaVioService(app.di2.EvtaVioNetworkModule.INSTANCE.provideRetrofit(
                            apiGatewayConfiguration(), okHttpClient(), app.di2.EvtaVioNetworkModule.INSTANCE.provideMoshi())),
                    melveDorDependencies(), obveNorRepository(),
                    new app.providers.MelveDorItemsMapper(new app.gallevan.mapping.PersonalizedBetMapper()));
        }
        return galleVanRepository;
    }

    /** The draws and jackpots of each lottery (drawinfo API). */
    app.drawinfo3.DrawInfoRepository drawInfoRepository() {
        // Not cached: every call builds a Retrofit, an API and mappers. homepageItemsProvider,
        // drawInfoInteractor, ticketDalviRio, ticketItemComposer, syndicateFlow and
        // drawSetupCoordinator each receive a separate repository.
        app.drawinfo3.DrawInfoApiFactory factory = app.drawinfo3.DrawInfoApiFactory.INSTANCE;
        return new app.drawinfo3.DrawInfoRepository(factory.createApi(factory.createRetrofit(apiGatewayConfiguration(),
                okHttpClient(), factory.createMoshi())), new app.draws.DrawMapper(new draw2.DrawResultFactory()),
                rulesRepository(), new app.draws.JackpotMapper());
    }

    /** The home screen's items: draws, products, banners and the golden-wheel offers. */
    app.homepage.HomepageItemsProvider homepageItemsProvider() {
        // The banner configuration is read once per call and given to the Retrofit, to the
        // OkHttpClient derived from the shared one and to the repository, so all three use the
        // same settings.
        exponea.banner.ExponeaBannerConfiguration bannerConfiguration =
                app.di3.AppModule.instance.provideExponeaBannerConfig(context(), secretsProvider());
        exponea.banner.ExponeaBannerModule bannerModule = exponea.banner.ExponeaBannerModule.INSTANCE;
        return new app.homepage.HomepageItemsProvider(drawInfoRepository(), remoteConfigRepository(),
                new app.homepage.HomepageItemMapper(), obveNorRepository(),
                new exponea.banner.ExponeaBannerRepository(bannerModule.provideApi(bannerModule.provideRetrofit(bannerConfiguration,
                        moshi(), bannerModule.provideOkHttpClient(okHttpClient(), bannerConfiguration))), bannerConfiguration),
                galleVanRepository(), dispatcherSet());
    }

    /**
     * Two fields of one type, each caching a separate provideTicketsDb result for its own getter.
     */
    private cz.garrimex.loterie.ticketdb.TicketsDb ticketsDb, weltaTorTicketsDb;

    /** One per process: the tickets' database is in memory, so every reader must share it. */
    synchronized app.data.source.TicketRepository ticketRepository() {
        // Only the database is cached. Each call wraps it in a new repository, converters
        // included, so callers share the stored tickets but not the repository objects.
        if (ticketsDb == null) ticketsDb = app.di.lottery.TicketDiModule.instance.provideTicketsDb(context());
        return ticketRepository(ticketsDb);
    }

    /**
     * WeltaTor's own tickets (its bet waiting for confirmation), one database per process: WeltaTor takes every ticket
     * of its database for its own, and the lotteries' flows leave their last ticket in theirs.
     */
    synchronized app.data.source.TicketRepository weltaTorTicketRepository() {
        // A second provideTicketsDb result, held in its own field apart from ticketsDb.
        if (weltaTorTicketsDb == null) weltaTorTicketsDb = app.di.lottery.TicketDiModule.instance.provideTicketsDb(context());
        return ticketRepository(weltaTorTicketsDb);
    }

    private app.data.source.TicketRepository ticketRepository(cz.garrimex.loterie.ticketdb.TicketsDb ticketsDb) {
        // One BoardsConverter instance is used both inside the aggregate converter and directly by
        // the repository.
        app.ticket.mapper.BoardsConverter boardsConverter = new app.ticket.mapper.BoardsConverter(
                new app.ticket.mapper.BoardConverterFactory());
        return app.di.lottery.TicketRepositoryProvider.provideTicketRepository(
                app.di.lottery.TicketDaoProvider.provideTicketDao(ticketsDb),
                new app.ticket.mapper.TicketAggregateConverter(new app.ticket.mapper.TicketConverter(), boardsConverter,
                        new app.ticket.mapper.AddonConverter()),
                boardsConverter);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // Service components get this AppComponent as their parent; each build() uses the
                // service set last, or null if none was.
                return new ServiceComponentImpl(AppComponent.this, service);
            }
        };
    }

    private app.di.ViewState maintenanceProvider;

    /** The maintenance check (hard/soft maintenance messages); MainViewModel relays its result to MainActivity. */
    synchronized app.di.ViewState maintenanceProvider() {
        if (maintenanceProvider == null) {
            // Its first call builds homeViewModel through softInfoListener() and gives it a
            // MainScope() of its own. The AutoLoginManager made here is separate from
            // homeViewModel's, built over its own AutoLoginPreferences and the one PowerAuth
            // wrapper.
            maintenanceProvider = app.di.ViewModelModule.provideViewModel(
                    app.di.ComponentModule.provideComponent(context(), sessionHeaders(),
                            app.di3.AppModule.instance.provideScapiClient(apiGatewayConfiguration())),
                    softInfoListener(),
                    app.di3.AppModule.instance.provideAccountFetcher(new app.login.AutoLoginManager(
                            new app.login.AutoLoginPreferences(context()), new biometry.BiometryHelper(powerAuthWrapper()),
                            userSyncRepository())),
                    kotlinx.coroutines.CoroutineScopeKt.MainScope());
        }
        return maintenanceProvider;
    }

    private ConsentBarHelper consentBarHelper;

    /** The consent bar's requests: one per process, so that what the consents screen sends reaches home's listener. */
    synchronized ConsentBarHelper consentBarHelper() {
        // homeViewModel receives this same helper on its first build.
        if (consentBarHelper == null) consentBarHelper = new ConsentBarHelper(consentRepository());
        return consentBarHelper;
    }

    SoftInfoListener softInfoListener() {
        // Each call wraps the one cached homeViewModel, building it on first use.
        return SoftInfoListenerProvider.provide(homeViewModel());
    }

    Refreshable refreshable() {
        // Wraps the same cached homeViewModel that softInfoListener() wraps.
        return RefreshableProvider.provide(homeViewModel());
    }

    // The lottery detail screen: its expanded prize tiers (one store per process: the results screens read it too)
    // and its banners.

    private app.selvovik.data.ExpandedSelvoVikRepository expandedSelvoVikRepository;
    private cz.garrimex.loterie.banners.database.BannersDb bannersDb;

    synchronized app.selvovik.data.ExpandedSelvoVikRepository expandedSelvoVikRepository() {
        if (expandedSelvoVikRepository == null) {
            // The in-memory Room database exists only inside this repository. Keeping the
            // repository cached is what keeps the expanded tiers for the process, and they are
            // gone after a restart.
            expandedSelvoVikRepository = new app.selvovik.data.ExpandedSelvoVikRepository(androidx.room.Room.inMemoryDatabaseBuilder(
                    context(), cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb.class).build().expandedWinDao(), dispatcherSet());
        }
        return expandedSelvoVikRepository;
    }

    synchronized banners.repository.LotteryBannersRepository lotteryBannersRepository() {
        // Only the banners database is cached; the repository, API and Retrofit are new on every
        // call.
        if (bannersDb == null) bannersDb = BannersModule.INSTANCE.provideBannersDatabase(context());
        return new banners.repository.LotteryBannersRepository(BannersModule.INSTANCE.provideBannersApi(
                BannersModule.INSTANCE.provideRetrofit(apiGatewayConfiguration(), okHttpClient(), BannersModule.INSTANCE.provideMoshi())),
                BannersModule.INSTANCE.provideBannersDao(bannersDb));
    }

    app.drawinfo2.DrawInfoInteractor drawInfoInteractor() {
        // New on each call, with its own draw-info repository; the expanded tiers store is the
        // shared one.
        return new app.drawinfo2.DrawInfoInteractor(new app.drawinfo2.LotteryTagInfoProvider(), drawInfoRepository(),
                new app.draw.paging.DrawInfoConverter(new app.draw.paging.DrawItemMapper()), expandedSelvoVikRepository(),
                remoteConfigRepository(), rulesRepository());
    }

    /** The self-exclusion (panic button) requests. */
    app.brand2.ExclusionRepository exclusionRepository() {
        // New on each call; homeViewModel receives one only on its first build.
        return ExclusionRepositoryProvider.provide(ServiceConfigurationProvider.provide(apiGatewayConfiguration()),
                apiGatewayConfiguration(), userDao());
    }

    // The win check: its expanded draws (one in-memory database per process) and its requests.

    private cz.garrimex.loterie.wincheck.db.ExpandedDrawsDb expandedDrawsDb;

    synchronized app.dalvirio.di.TicketDalviRio ticketDalviRio() {
        app.dalvirio.di.DalviRioModule module = app.dalvirio.di.DalviRioModule.INSTANCE;
        // The expanded-draws database is created once, under the lock. The API, request factory,
        // mappers and draw-info repository are new on each call.
        if (expandedDrawsDb == null) expandedDrawsDb = module.provideExpandedDrawsDb(context());
        return new app.dalvirio.di.TicketDalviRio(module.provideDalviRioApi(module.provideRetrofit(apiGatewayConfiguration(),
                okHttpClient(), module.provideMoshi())), new wincheck.result.WincheckRequestFactory(new app.ticket4.TipFactory(),
                rulesRepository()), new app.wincheck.viewmodel.WincheckItemsMapper(new app.draw.paging.DrawInfoConverter(
                new app.draw.paging.DrawItemMapper())), module.provideExpandedDrawsDao(expandedDrawsDb), module.provideMoshi(),
                drawInfoRepository(), expandedSelvoVikRepository(), rulesRepository(), dispatcherSet());
    }

    app.rating.GooglePlayReviewManager googlePlayReviewManager() {
        // Both the review manager and its prompt policy receive the same cached rating store.
        return new app.rating.GooglePlayReviewManager(googlePlayRatingDataStore(), new app.rating2.RatingPromptPolicy(
                googlePlayRatingDataStore(), remoteConfigRepository(), app.di3.AppModule.instance.provideFeatureFlags()));
    }

    // The subscriptions: their API on the tickets' Moshi, and the warning store (one DataStore per process).

    private subscription2.SubscriptionWarningStore subscriptionWarningStore;

    synchronized subscription2.SubscriptionService subscriptionService() {
        // Only the warning store is cached; the tickets API, its session-aware client and its
        // mappers are rebuilt on every call.
        if (subscriptionWarningStore == null) subscriptionWarningStore = new subscription2.SubscriptionWarningStore(context());
        di.TicketModule module = di.TicketModule.INSTANCE;
        // One calculator for this service; the ticket mapper's composer builds its own.
        WinningsCalculator winningsCalculator = new WinningsCalculator(rulesRepository());
        // The subscriptions' boards need the betting API's adapters (BoardType, BigDecimal): its Moshi, not the general one.
        // They are the player's, and a new one is charged to her: its calls go with her session, as the bets' do.
        return new subscription2.SubscriptionService(module.provideTicketsApi(module.provideRetrofit(apiGatewayConfiguration(),
                app.bridge.NetworkModule.INSTANCE.provideHttpClient(new SessionTokenInterceptor(userDao()), new PlatformHeaderInterceptor(),
                        okHttpClient()), module.provideMoshi(app.bridge.NetworkModule.INSTANCE.provideMoshi()))),
                new subscription2.SubscriptionTicketMapper(ticketItemComposer()),
                rulesRepository(), ticketRepository(), winningsCalculator, badWordValidator(),
                new subscription2.SubscriptionRequestMapper(new WagerRequestMapper()), new app.betting.error.IgtErrorMapper(),
                subscriptionWarningStore);
    }

    app.bets3.TicketItemComposer ticketItemComposer() {
        return new app.bets3.TicketItemComposer(new WinningsCalculator(rulesRepository()), rulesRepository(), drawInfoRepository(),
                new app.bets3.TicketDrawFilter(), new app.cyrilia.TicketTitleFormatter(context()));
    }

    // The numbers' statistics (heat levels): settings in their own database file, numbers in memory (one of each per process).

    private cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsDatabase heatLevelsDatabase;
    private cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsInMemoryDatabase heatLevelsInMemoryDatabase;

    synchronized app.statistics.StatisticsRepository statisticsRepository() {
        app.heat.di.HeatLevelsModule module = app.heat.di.HeatLevelsModule.INSTANCE;
        // Both databases are created together, under the check on heatLevelsDatabase alone. The
        // repository and its API are new on each call.
        if (heatLevelsDatabase == null) {
            heatLevelsDatabase = module.provideHeatLevelsDatabase(context());
            heatLevelsInMemoryDatabase = module.provideInMemoryHeatLevelsDatabase(context());
        }
        return new app.statistics.StatisticsRepository(module.provideHeatLevelsApi(module.provideRetrofit(apiGatewayConfiguration(),
                okHttpClient(), module.provideMoshi())), module.provideHeatLevelsDao(heatLevelsDatabase),
                module.provideInMemoryHeatLevelsDao(heatLevelsInMemoryDatabase));
    }

    // The syndicate create flow: its stored syndicate (one in-memory database per process) and the name check.

    private cz.garrimex.loterie.cylalix.flow.db.CylalixFlowDb cylalixFlowDb;

    synchronized cylalix.CylalixRepository cylalixRepository() {
        // The flow's database is cached; each call returns a new repository and new converters
        // over it.
        if (cylalixFlowDb == null) cylalixFlowDb = cylalix.CylalixModule.INSTANCE.provideCylalixDb(context());
        app.ticket.mapper.BoardsConverter boardsConverter = new app.ticket.mapper.BoardsConverter(
                new app.ticket.mapper.BoardConverterFactory());
        return new cylalix.CylalixRepository(cylalix.CylalixModule.INSTANCE.provideCylalixDao(cylalixFlowDb),
                new syndicate.SyndicateConverter(new app.ticket.mapper.TicketAggregateConverter(
                        new app.ticket.mapper.TicketConverter(), boardsConverter, new app.ticket.mapper.AddonConverter())));
    }

    /** The create flow's overview: its prices, rows and draws, and the request that creates the syndicate. */
    syndicate.flow.SyndicateFlow syndicateFlow() {
        // One pricer is given to both the flow and its details builder, and the offer cache passed
        // in is the process's only one.
        SyndicatePricer pricer = syndicatePricer();
        return new syndicate.flow.SyndicateFlow(cylalixRepository(), pricer, new syndicate.flow.SyndicateDetailsBuilder(pricer,
                new app.syndicate.ui.SyndicateItemBuilder(syndicateOfferCache()), new app.bets3.TicketDrawFilter()),
                drawInfoRepository(), new cylalix.SyndicateRequestService(syndicateNotifier(), cylalixApiService(),
                        new WagerRequestMapper(), new app.betting.error.IgtErrorMapper(), rulesRepository(), syndicateOfferCache(),
                        app.di3.RemoteSourceProvider.provide(userSyncRepository())));
    }

    solbevio.api.BadWordValidator badWordValidator() {
        // New on each call with its own Retrofit; subscriptionService builds one on every call.
        return new solbevio.api.BadWordValidator(solbevio.api.SolbevioApiModule.INSTANCE.createApiService(
                solbevio.api.SolbevioApiModule.INSTANCE.createRetrofit(apiGatewayConfiguration(), okHttpClient(),
                        solbevio.api.SolbevioApiModule.INSTANCE.createMoshi())));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            private SavedStateHandleHolder holder;

            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                this.holder = holder;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // The holder that Hilt sets passes to the retained component, which stores it.
                return new ActivityRetainedComponentImpl(AppComponent.this, holder);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No value is bound for the fix flag, so Hilt's default applies.
        return Collections.emptySet();
    }

    /** The device's activation (ActivationChecker): the process's one PowerAuth wrapper. */
    @Override
    public PowerAuthWrapper activationWrapper() {
        // ActivationChecker gets the same wrapper as the biometry helpers, so activation checks
        // and biometry work through one instance.
        return powerAuthWrapper();
    }

    private app.ticket.draw.DrawSetupCoordinator drawSetupCoordinator;

    /**
     * The betting flow's draw step: its draw-type tabs and each tab's options share the draws chosen for the ticket
     * being filled (one DrawOptionsDb of the process).
     */
    synchronized app.ticket.draw.DrawSetupCoordinator drawSetupCoordinator() {
        if (drawSetupCoordinator == null) {
            // This DrawOptionsRepository and its database are built once, on the first call, and
            // given to both the coordinator and its options interactor.
            app.data.source2.DrawOptionsRepository drawOptions = new app.data.source2.DrawOptionsRepository(
                    app.resources.DrawOptionsModule.INSTANCE.provideDrawOptionsDao(
                            app.resources.DrawOptionsModule.INSTANCE.provideDrawOptionsDatabase(context())),
                    new app.data.source2.DrawOptionsMapper());
            // The lottery ticketRepository() passed here is a new repository over the shared
            // tickets database.
            drawSetupCoordinator = new app.ticket.draw.DrawSetupCoordinator(rulesRepository(),
                    new app.draw.options.DrawSelectionFactory(), drawOptions,
                    new mapping.DrawOptionsInteractor(drawOptions, rulesRepository(), new mapping.ChoiceToggleFactory()),
                    ticketRepository(), new app.ticket.draw.TicketDrawResolver(), drawInfoRepository(), remoteConfigRepository());
        }
        return drawSetupCoordinator;
    }

    /** The stored player, for the screens that check the session from their context (app.session.SessionProvider). */
    public TicketRepository sessionUsers() {
        // Same DAO getter as userDao(), exposed publicly.
        return userDao();
    }

    // The bet result page's e-scratch ads: the promo layers from the server, kept for the process, and their views on disk.
    private app.di6.RalverexAdRepository betResultAdRepository;

    synchronized app.di6.RalverexAdRepository betResultAdRepository() {
        if (betResultAdRepository == null) {
            // Two Room databases: the promo layers in memory, kept as long as this cached
            // repository, and the views in the RALVEREX_AD_VIEWS file on disk, which outlast the
            // process.
            betResultAdRepository = new app.di6.RalverexAdRepository(app.network.ApiModule.INSTANCE.provideRetrofit(
                    apiGatewayConfiguration(), okHttpClient(), app.network.ApiModule.INSTANCE.provideMoshi())
                    .create(promo2.PromoLayersApi.class),
                    androidx.room.Room.inMemoryDatabaseBuilder(context(),
                            cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdDb.class).build().ralverexAdDao(),
                    androidx.room.Room.databaseBuilder(context(),
                            cz.garrimex.loterie.selbelor.flow.escratchad.db.RalverexAdViewsDb.class, "RALVEREX_AD_VIEWS")
                            .build().ralverexAdViewsDao());
        }
        return betResultAdRepository;
    }
    private app.favourites.BetListRepository betListRepository;

    /**
     * The e-scratch games (lists, search, favourites and the game's detail): one repository, as its screens share the
     * cache's list state.
     */
    public synchronized app.favourites.BetListRepository betListRepository() {
        if (betListRepository == null) {
            // The e-scratch component is created once, with the scratch-card configuration, the
            // session headers and the consent repository; ralverexConfiguration() is computed only
            // then.
            betListRepository = app.ralverex.AppComponentFactory.createComponent(context(), ralverexConfiguration(),
                    sessionHeaders(), userConsentRepository());
        }
        return betListRepository;
    }

    private app.splash.types.ToolbarLogoRepository toolbarLogoRepository;

    /** The toolbar's casino switch (the casino bridge's config from the gateway), stored for the next start. */
    synchronized app.splash.types.ToolbarLogoRepository toolbarLogoRepository() {
        if (toolbarLogoRepository == null) {
            // Shares gatewayRetrofit for its API; the data store is created once, together with
            // the repository.
            toolbarLogoRepository = new app.splash.types.ToolbarLogoRepository(
                    gatewayRetrofit().create(app.splash.types.ToolbarLogoApi.class),
                    new app.splash.types.ToolbarLogoDataStore(context()));
        }
        return toolbarLogoRepository;
    }

    app.ralverex.RalverexConfiguration ralverexConfiguration() {
        // Not cached; betListRepository calls this once, when that repository is first built.
        return app.di3.AppModule.instance.provideScratchCardsConfig(context(), apiGatewayConfiguration());
    }
    private cz.garrimex.loterie.scan.db.ScannedTicketDb scannedTicketDb;

    /** The scanned tickets' history (scan/db), one database per process. */
    public synchronized dao.ScanDao scanDao() {
        // The scanned_tickets database is opened once; each call asks it for its DAO.
        if (scannedTicketDb == null) scannedTicketDb = androidx.room.Room.databaseBuilder(context(),
                cz.garrimex.loterie.scan.db.ScannedTicketDb.class, "scanned_tickets").build();
        return scannedTicketDb.scanDao();
    }

    private cz.garrimex.loterie.terminalbet.db.TerminalBetDb terminalBetDb;

    /** My retail-terminal bets (terminalbet/db), one database per process, read through the ticket store's converters. */
    synchronized cz.garrimex.loterie.terminalbet.db.TerminalBets terminalBets() {
        // The terminal_bets database is opened once; each call returns a new TerminalBets, with
        // new converters, over its DAO.
        if (terminalBetDb == null) terminalBetDb = androidx.room.Room.databaseBuilder(context(),
                cz.garrimex.loterie.terminalbet.db.TerminalBetDb.class, "terminal_bets").build();
        return new cz.garrimex.loterie.terminalbet.db.TerminalBets(terminalBetDb.terminalBetDao(),
                new app.ticket.mapper.TicketAggregateConverter(new app.ticket.mapper.TicketConverter(),
                        new app.ticket.mapper.BoardsConverter(new app.ticket.mapper.BoardConverterFactory()),
                        new app.ticket.mapper.AddonConverter()));
    }

    /** A bet's code for a retail terminal: the wagers body of the bets API (its Retrofit's converter), as a QR code. */
    cz.garrimex.loterie.terminalbet.flow.code.TicketEncoder ticketEncoder() {
        // Built over the plain shared client, without the session and platform interceptors that
        // betsApi adds, and with a new Retrofit on each call.
        return new cz.garrimex.loterie.terminalbet.flow.code.TicketEncoder(rulesRepository(), new WinningsCalculator(rulesRepository()),
                new WagerRequestMapper(), app.bridge.BuilderBridge.build(apiGatewayConfiguration(), okHttpClient(),
                        app.bridge.ProviderBridge.provide()));
    }

    private app.branches.BranchesRepository branchesRepository;

    /** The branch map's and detail's repository over the branches API (its base URL: the stand-in server). */
    public synchronized app.branches.BranchesRepository branchesRepository() {
        if (branchesRepository == null) {
            app.branches.config.BranchesApiModule branchesModule = app.branches.config.BranchesApiModule.INSTANCE;
            // The base URL and the subscription key come from string resources, not from the
            // gateway configuration, and an empty interceptor list is passed.
            branchesRepository = new app.branches.BranchesRepository(branchesModule.createBranchesApi(branchesModule.createRetrofit(
                    new app.branches.config.BranchesApiConfiguration(context().getString(cz.garrimex.loterie.R.string.branches_api_base_url),
                            context().getString(cz.garrimex.loterie.R.string.branches_api_subscription_key)),
                    java.util.Collections.emptyList(), branchesModule.createMoshi())),
                    app.di3.AppModule.instance.provideCacheSettings());
        }
        return branchesRepository;
    }
    private app.geolocation.SecondaryLocationRepository secondaryLocationRepository;

    /**
     * The location check's repository: one per process, as the blocked-location screen hides its retry once a check
     * did not pass (an in-memory mark the check sets).
     */
    public synchronized app.geolocation.SecondaryLocationRepository secondaryLocationRepository() {
        if (secondaryLocationRepository == null) {
            // Two Retrofits, both with the general Moshi and the shared client, serve its two
            // services; both are built once, with the repository.
            secondaryLocationRepository = new app.geolocation.SecondaryLocationRepository(context(),
                    geolocation.ApiModule.INSTANCE.createMapyService(geolocation.ApiModule.INSTANCE.createMapyRetrofit(
                            apiGatewayConfiguration(), okHttpClient(), moshi())),
                    geolocation.ApiModule.INSTANCE.createScapiService(geolocation.ApiModule.INSTANCE.createScapiRetrofit(
                            apiGatewayConfiguration(), okHttpClient(), moshi())));
        }
        return secondaryLocationRepository;
    }
    private app.dependencies.WeltaTorDependencies weltaTorDependencies;
    /**
     * Created with the component, so a hub exists before any draw screen has opened;
     * newWeltaTorPlacedBets() replaces it.
     */
    private app.lottery.PlacedBetState weltaTorPlacedBets = new app.lottery.PlacedBetState();

    /** WeltaTor's dependencies (placing, the player's open and finished bets): one for the draw screen and its dialogs. */
    synchronized app.dependencies.WeltaTorDependencies weltaTorDependencies() {
        if (weltaTorDependencies == null) {
            app.drawinfo3.DrawInfoApiFactory drawInfoFactory = app.drawinfo3.DrawInfoApiFactory.INSTANCE;
            // This draw-info API is built only for the bet details fetcher, apart from
            // drawInfoRepository().
            app.drawinfo3.DrawInfoApi drawInfoApi = drawInfoFactory.createApi(drawInfoFactory.createRetrofit(
                    apiGatewayConfiguration(), okHttpClient(), drawInfoFactory.createMoshi()));
            resolve.Resolver resolver = app.di3.AppModule.instance.provideSyndicateTemplateAdapter(syndicateRepository(),
                    new app.obrevex.ObreVexTracker(new app.obrevex.SyndicateMapper(), syndicateRepository()));
            // One EvtaVioRepository feeds both the details fetcher and the retrying loader.
            app.bets2.EvtaVioRepository bets = new app.bets2.EvtaVioRepository(betsApi(),
                    new app.bets2.MyBetMapper(resolver, app.di3.AppModule.instance.provideCutoffDate()), new IgtErrorMapper());
            // Built once: the ClearUserSessionUseCase, purchaser and loaders created here last as
            // long as the cached dependencies.
            weltaTorDependencies = app.di3.AppModule.instance.provideBetDetailsAdapter(
                    new app.ids.ClearUserSessionUseCase(userSyncRepository(), dispatcherSet()),
                    ticketSplitBetPurchaser(), new app.bets2.BetDetailsFetcher(bets, drawInfoApi),
                    new app.bets2.RetryingBetLoader(bets));
        }
        return weltaTorDependencies;
    }

    /**
     * The placed-bet hub of the WeltaTor draw screen now open: its dialogs (repeat bet, selection sheet) publish the
     * bets they place to it, and the draw screen shows them at once.
     */
    synchronized app.lottery.PlacedBetState weltaTorPlacedBets() {
        // Synchronized like its replacement, so a caller sees the hub that the latest draw screen
        // installed. For example, screen A opens and gets hub H1, then screen B opens and installs
        // H2. A dialog created after that publishes to H2, while A still holds H1.
        return weltaTorPlacedBets;
    }

    /** A new hub for a draw screen that opens: a bet placed before it opened is not replayed to it. */
    synchronized app.lottery.PlacedBetState newWeltaTorPlacedBets() {
        // The old hub is not cleared: whoever still holds it keeps it, but later callers of
        // weltaTorPlacedBets() get the new one.
        weltaTorPlacedBets = new app.lottery.PlacedBetState();
        return weltaTorPlacedBets;

    }
    private cz.garrimex.loterie.loyalty.LoyaltyCardRepository loyaltyCardRepository;

    /** The loyalty card: one per process (it holds the card that waits for confirmation), over the card's database. */
    public synchronized cz.garrimex.loterie.loyalty.LoyaltyCardRepository loyaltyCardRepository() {
        if (loyaltyCardRepository == null) {
            // Uses gatewayRetrofit and the general Moshi; the loyalty_card database is built once,
            // during this first call.
            loyaltyCardRepository = cz.garrimex.loterie.loyalty.LoyaltyCardRepository.create(gatewayRetrofit(), moshi(),
                    androidx.room.Room.databaseBuilder(context(), cz.garrimex.loterie.loyalty.db.LoyaltyDatabase.class,
                            "loyalty_card").build().loyaltyDao());
        }
        return loyaltyCardRepository;
    }

    private cz.garrimex.loterie.messagepopup.db.MessagePopupDatabase messagePopupDatabase;

    /** The in-app message pop-up's record of what it showed (messagepopup/db), one database per process. */
    public synchronized cz.garrimex.loterie.messagepopup.db.MessagePopupDao messagePopupDao() {
        // The message_popup database is opened once; the DAO is read from it on each call.
        if (messagePopupDatabase == null) messagePopupDatabase = androidx.room.Room.databaseBuilder(context(),
                cz.garrimex.loterie.messagepopup.db.MessagePopupDatabase.class, "message_popup").build();
        return messagePopupDatabase.getMessagePopupDao();
    }

    /** The account's config API (the gateway's appconfig/...) reading with the given Moshi. */
    app.myaccount.config.MyAccountConfigApi myAccountConfigApi(Moshi moshi) {
        // Not cached: each call builds a Retrofit and an API with the caller's Moshi, unlike the
        // cached myAccountConfigRepository.
        return MyAccountConfigApiFactory.INSTANCE.createConfigApi(MyAccountConfigApiFactory.INSTANCE.createRetrofit(
                apiGatewayConfiguration(), okHttpClient(), moshi));
    }

    private cz.garrimex.loterie.userdb.db.AmlDatabase amlDatabase;

    /** The AML popup as stored with the player's step (userdb/db's AmlDatabase), one database per process. */
    public synchronized dao.AmlDao amlDao() {
        // The aml_dialog database is opened once; each call returns its DAO.
        if (amlDatabase == null) amlDatabase = androidx.room.Room.databaseBuilder(context(),
                cz.garrimex.loterie.userdb.db.AmlDatabase.class, "aml_dialog").build();
        return amlDatabase.getAmlDao();
    }
}
