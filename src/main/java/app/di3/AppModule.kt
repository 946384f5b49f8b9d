/*
 * Supplies the app's dependency bindings from one singleton object whose provide functions each
 * build a configuration, client or adapter from the arguments passed in. Most configurations
 * combine string and integer resources read from the Context, secrets from SecretsProvider, and
 * endpoint URLs from ApiGatewayConfiguration.buildUrl, so the gateway configuration feeds many of
 * the others. Many functions wrap one repository or use case in an anonymous object that
 * implements a feature module's interface by forwarding each method to a single call. Several
 * clients get lambdas or function references instead of values, so headers and tokens are read
 * when those clients invoke them, not when the binding is built.
 */
package app.di3

import app.login.AutoLoginManager
import trusteddevice.TrustedDeviceConfiguration
import android.content.Context
import android.os.Build
import app.R
import app.branches.BranchesConfiguration
import analytics.AppsFlyerConfiguration
import app.auth3.PowerAuthService
import exponea.banner.ExponeaBannerConfiguration
import app.homepage.TicketResolver
import app.lottery.VnnBetInfo
import app.chat2.UserInfo
import app.brand.BrandKind
import app.resources.ids.FragmentFactory
import betting.ViewIds
import app.playerdata.PlayerInfoRepository
import app.playerdata.PlayerDataConfiguration
import app.brand2.Brand
import resolution.Resolver
import chat.config.ChatConfiguration
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import app.navigation3.SelbeLorConfiguration
import consent.service.ConsentRepository
import consent.service.BravoVelComponent
import consent.service.BravoVelConfiguration
import consent.service.WebLinksConfiguration
import app.res2.CoreConfiguration
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.SyndicateMetadata
import cz.garrimex.loterie.util.NdkApiSecretsProvider
import cz.garrimex.bravovel.model.App
import app.user.data.TicketRepository
import app.navigation.SportkaShorteningConfig
import personalization.PersonalizationDataStore
import account.AccountConfiguration
import environment.Environment
import app.info.InfoConfiguration
import app.ralverex.RalverexConfiguration
import app.ralverex.DataSource
import exponea.ExponeaConfig
import games.GameType
import api.gateway.ApiGatewayConfiguration
import app.geolocation2.GeoLocationService
import app.geolocation2.GeoLocationServiceFactory
import app.geolocation2.Transformer
import referer.RefererInterceptor
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import drawvideo.LotteryDrawVideoConfiguration
import lobby.config.LobbyConfiguration
import app.bets.model.GameKind
import app.network.MelveDorDependencies
import app.bets2.BetDetailsFetcher
import app.bets2.RetryingBetLoader
import app.di.ComponentProvider
import app.ids.Refreshable
import app.preferences.viewmodel.NotificationsComponentProvider
import app.config.PreferenceConfiguration
import app.tracking.TrackingDependency
import analytics2.PianoConfiguration
import app.powerauth.PAConfiguration
import app.powerauth.PowerAuthWrapper
import app.powerauth.PowerAuthProvider
import app.math.WinningsCalculator
import app.consent3.GameVerticalType
import app.gaming.alerts.HomeViewModel
import app.rating.RatingConfiguration
import app.config3.RemoteConfigConfiguration
import app.config3.RemoteConfigRepository
import app.preferences.SettingsStore
import app.ids.UserSyncRepository
import app.links.LinkBuilder
import results.LotteryResultsUriBuilder
import app.quickgame.web.RychleKackyConfiguration
import maintenance.network.AppConfiguration
import secrets.SecretsProvider
import geolocation.GeolocationSettings
import app.brand2.ExclusionRepository
import selfexclusion.SelfExclusionComponent
import app.brand2.ServiceConfiguration
import app.di5.Session
import app.di5.SessionHeaders
import app.di5.Mapper
import app.peldarel.TicketProcessor
import app.splash.RemoteConfigSource
import app.evtavio.cancel.BetPurchaser
import app.evtavio.cancel.TicketSplitBetPurchaser
import cylalix.SyndicateIds
import app.resources3.SyndicateRepository
import app.resources3.CylalixConfiguration
import app.sso.client.HeaderProvider
import app.sso.client.LansaRoConfiguration
import app.sso.client.LoginService
import tempaccount.TempAccountServiceFactory
import app.jalvedor.TicketRequestSource
import subscription2.SubscriptionService
import subscription2.SubscriptionDependencies
import subscription.SubscriptionIds
import app.tracking.TrackingConfiguration
import consents.ConsentsRepository
import app.obrevex.ObreVexTracker
import app.ids.ClearUserSessionUseCase
import app.di.SoftInfoListener
import app.preferences.UserRepository
import app.userconfig.UserConfiguration
import app.bridge.ValueProvider
import app.remote.RemoteSource
import app.callback2.Provider
import api2.GameDependencies
import app.dependencies.WeltaTorDependencies
import widget.WidgetLinkAdapter
import app.bravovel.WidgetLinkBuilder
import app.valrelor.ValreLorRepository

object AppModule {

    @JvmField
    val instance = this

    /**
     * Shared by UserConfiguration and RalverexConfiguration so both work with the same game types.
     */
    private val drawBasedTypes = listOf(GameType.DRAW_BASED, GameType.E_SCRATCH)

    /**
     * The resolver holds no cached state: each resolve() call refreshes tickets again and reads
     * the last logged email again at that moment.
     */
    fun provideUserInfoProvider(
        preferencesRepository: SettingsStore,
        userDao: TicketRepository
    ): Resolver<UserInfo?> = object : Resolver<UserInfo?> {
        override suspend fun resolve(): UserInfo? {
            // A null result from refreshTickets ends resolution with null, so no UserInfo is built
            // with a missing player.
            val user = userDao.refreshTickets() ?: return null
            // playerId and lastLoginDate come from the refreshed ticket result, while the email
            // comes from SettingsStore, so the two sources are combined at call time.
            return UserInfo(
                user.playerId,
                user.lastLoginDate,
                preferencesRepository.getLastLoggedEmail()
            )
        }
    }

    /**
     * The "scapi" base built here is also used by the self-exclusion, scratch-cards and lotteries
     * configurations, each of which adds its own suffix or key.
     */
    fun provideScapiClient(apiGatewayConfiguration: ApiGatewayConfiguration): AppConfiguration =
        AppConfiguration(apiGatewayConfiguration.buildUrl("scapi"), BrandKind.GARRIMEX_ONLINE)

    /**
     * canAutoLogin is queried on every provide() call rather than once at binding time.
     */
    fun provideAccountFetcher(repository: AutoLoginManager): ComponentProvider =
        object : ComponentProvider {
            override suspend fun provide() = repository.canAutoLogin()
        }

    /**
     * A new TabFragmentFactory is created on every call; this function keeps no instance of its
     * own.
     */
    fun provideDeviceInfo(): FragmentFactory {
        return TabFragmentFactory()
    }

    /**
     * ViewIds.primary is also passed to CylalixConfiguration and SubscriptionDependencies, so
     * changing it affects all three.
     */
    fun provideBetTypeProvider(): SelbeLorConfiguration =
        SelbeLorConfiguration(ViewIds.primary, ViewIds.secondary)

    /**
     * SelfExclusionComponent receives two lambdas instead of values, so the user-agent headers and
     * the token are read whenever the component invokes them; create() then builds the
     * ExclusionRepository from that component.
     */
    fun provideSelfExclusionClient(
        configuration: ServiceConfiguration,
        apiGatewayConfiguration: ApiGatewayConfiguration,
        userDao: TicketRepository,
    ): ExclusionRepository {
        return SelfExclusionComponent(
            configuration,
            {
                apiGatewayConfiguration.userAgentHeaders
            },
            {
                // runBlocking lets the non-suspending token lambda call the suspend
                // refreshTickets, blocking the calling thread until it returns; when
                // refreshTickets yields null, the safe call makes the token null too.
                runBlocking { userDao.refreshTickets() }?.token
            },
        ).create()
    }

    /**
     * Two URLs are derived from the same gateway: the shared "scapi" base and a separate
     * "SelfExclusion" endpoint, together with the gateway's referer and the fixed Brand.LOTERIE.
     */
    fun provideSelfExclusionConfiguration(
        apiGatewayConfiguration: ApiGatewayConfiguration
    ): ServiceConfiguration {
        return ServiceConfiguration(
            Brand.LOTERIE,
            apiGatewayConfiguration.referer,
            apiGatewayConfiguration.buildUrl("scapi"),
            apiGatewayConfiguration.buildUrl("SelfExclusion")
        )
    }

    /**
     * The "BIGeneral" URL and the gateway referer are the only inputs; provideBiClient consumes
     * the result.
     */
    fun provideBiConfiguration(apiGatewayConfiguration: ApiGatewayConfiguration): PlayerDataConfiguration =
        PlayerDataConfiguration(
            apiGatewayConfiguration.buildUrl("BIGeneral"),
            apiGatewayConfiguration.referer
        )

    /**
     * Uses the same lambda pattern as provideSelfExclusionClient: headers are read from the
     * gateway configuration and the token is fetched through runBlocking on each invocation,
     * giving null when no tickets are returned.
     */
    fun provideBiClient(
        configuration: PlayerDataConfiguration,
        apiGatewayConfiguration: ApiGatewayConfiguration,
        userDao: TicketRepository
    ): PlayerInfoRepository =
        PlayerInfoRepository(
            configuration,
            { apiGatewayConfiguration.userAgentHeaders },
            { runBlocking { userDao.refreshTickets() }?.token }
        )

    /**
     * Builds the PowerAuth configuration from the package name, the endpoint string resource and
     * three values taken from SecretsProvider; the order of the three secrets must match the
     * PAConfiguration constructor.
     */
    fun provideAnalyticsConfiguration(
        context: Context,
        apiSecretsProvider: SecretsProvider
    ): PAConfiguration =
        PAConfiguration(
            context.packageName,
            context.getString(R.string.power_auth_endpoint),
            apiSecretsProvider.providePAAppSecret(),
            apiSecretsProvider.providePAMasterPublicKey(),
            apiSecretsProvider.providePAAppKey()
        )

    /**
     * The single PowerAuthProvider built here is the source for both provideAnalyticsTracker,
     * which asks it for a wrapper, and providePowerAuthService, which reads its SDK.
     */
    fun provideAnalyticsClient(context: Context, configuration: PAConfiguration): PowerAuthProvider =
        PowerAuthProvider(
            context,
            configuration
        )

    /**
     * buildHeaders is passed as a function reference, so SessionHeaders computes fresh headers
     * each time BravoVelComponent calls it; createRepository() turns the component into the
     * ConsentRepository.
     */
    fun provideExponeaClient(
        context: Context,
        configuration: BravoVelConfiguration,
        apigatewayHeaderComposer: SessionHeaders
    ): ConsentRepository =
        BravoVelComponent(
            context,
            configuration,
            apigatewayHeaderComposer::buildHeaders
        ).createRepository()

    /**
     * The API URL appends "Api/v1/" to the "wecomasouhlasy" base by plain string concatenation, so
     * no separator is inserted between them.
     */
    fun provideBravoVelConfiguration(
        context: Context,
        apiSecretsProvider: SecretsProvider,
        configuration: ApiGatewayConfiguration
    ): BravoVelConfiguration {
        return BravoVelConfiguration(
            configuration.buildUrl("wecomasouhlasy") + "Api/v1/",
            App.LOTERIE,
            apiSecretsProvider.provideBravoVelKey(),
            apiSecretsProvider.provideBravoVelValue(),
            WebLinksConfiguration(
                context.getString(R.string.preference_center_app_name),
                "cz.garrimex.loterie",
                "11.11.16_WEB",
                context.getString(R.string.preference_center_platform)
            )
        )
    }

    /**
     * placeTickets sends the whole list in one placeAll call with the flag set to true and returns
     * only the betId of each result, in the order placeAll returns them.
     */
    fun provideTalsaVoAdapter(
        talsaVoSubmitter: BetPurchaser
    ): MelveDorDependencies =
        object : MelveDorDependencies {
            override suspend fun placeTickets(tickets: List<Ticket>) =
                talsaVoSubmitter.placeAll(
                    tickets,
                    true
                ).map {
                    it.betId
                }
        }

    /**
     * The minimum version code comes from an integer resource widened to Long, while the defaults
     * point at the XML resource used before remote values arrive.
     */
    fun provideAppUpdateConfig(context: Context): RemoteConfigConfiguration {
        return RemoteConfigConfiguration(
            context.resources.getInteger(R.integer.min_version_code).toLong(),
            configDefaults = R.xml.remote_config_defaults,
            currentVersion = "11.11.16_WEB"
        )
    }

    /**
     * The configuration holds only the app id string resource.
     */
    fun provideNotificationConfig(context: Context): RychleKackyConfiguration {
        return RychleKackyConfiguration(
            context.getString(R.string.rychle_kacky_app_id)
        )
    }

    /**
     * awaitConsent suspends until observeLoggedIn emits and returns that first value; per
     * kotlinx.coroutines, first() throws NoSuchElementException if the flow completes without
     * emitting.
     */
    fun provideUserDataSource(userDbRepository: UserSyncRepository): GameDependencies =
        object : GameDependencies {
            override suspend fun awaitConsent() = userDbRepository.observeLoggedIn().first()
        }

    /**
     * A new NdkApiSecretsProvider is created on each call; the other functions here receive a
     * SecretsProvider as a parameter and never call this directly.
     */
    fun provideApiSecretsProvider(): SecretsProvider = NdkApiSecretsProvider()

    /**
     * map() refreshes tickets on every call and returns null when there are none; otherwise it
     * builds a Session from the result's playerId and token.
     */
    fun provideUserCredentialsProvider(userDao: TicketRepository): Mapper =
        object : Mapper {
            override suspend fun map(): Session? {
                return userDao.refreshTickets()?.run {
                    Session(
                        this.playerId,
                        this.token
                    )
                }
            }
        }

    /**
     * Despite the function name, it builds a ConsentsRepository from the trusted-device title and
     * message string resources.
     */
    fun provideSupportChatConfig(context: Context): ConsentsRepository =
        ConsentsRepository(
            context.getString(R.string.trusted_device_title),
            context.getString(R.string.trusted_device_message)
        )

    /**
     * This and provideNavigationQueue return the same HomeViewModel they receive. Both
     * interfaces share one queue whenever the injector passes a single instance.
     */
    fun provideNavigationQueueAdapter(navigationQueueImpl: HomeViewModel): SoftInfoListener =
        navigationQueueImpl

    fun provideNavigationQueue(navigationQueueImpl: HomeViewModel): Refreshable =
        navigationQueueImpl

    /**
     * The cutoff is a fixed date in code, not read from resources or remote config, so changing it
     * needs a new build.
     */
    fun provideCutoffDate(): SportkaShorteningConfig {
        val date = LocalDate.of(2024, 9, 30)
        return SportkaShorteningConfig(date)
    }

    /**
     * Builds the LoginService through TempAccountServiceFactory from the configuration, the
     * SessionHeaders header builder, a PowerAuth signer and the geolocation service; the signer
     * lambda reorders its arguments, because createSignatureHeaders takes the protocol-host-port
     * first, while HeaderProvider supplies the method first.
     */
    fun provideAuthenticatedClient(
        configuration: LansaRoConfiguration,
        geoLocationRepository: GeoLocationService,
        powerAuthSDK: PowerAuthService,
        userDao: TicketRepository,
        headersComposer: SessionHeaders,
        apiGatewayConfiguration: ApiGatewayConfiguration
    ): LoginService {
        // Signs temporary account requests with PowerAuth headers.
        val signer = HeaderProvider { method, urlPath, cookiesBody, urlProtocolHostAndPort, payload ->
            powerAuthSDK.createSignatureHeaders(urlProtocolHostAndPort, cookiesBody, method, urlPath, payload)
        }
        return TempAccountServiceFactory(
            configuration,
            headersComposer::buildHeaders,
            signer,
            geoLocationRepository
        ).create()
    }

    /**
     * The syndicate id list holds SyndicateIds.primary and secondary in that order, and
     * ViewIds.primary is passed alongside them.
     */
    fun provideCylalixConfig(): CylalixConfiguration {
        return CylalixConfiguration(
            listOf(SyndicateIds.primary, SyndicateIds.secondary),
            ViewIds.primary
        )
    }

    /**
     * The fully qualified resolve.Resolver is a different type from the imported
     * resolution.Resolver used by provideUserInfoProvider; resolve goes to the tracker, while
     * fallback reads the repository.
     */
    fun provideSyndicateTemplateAdapter(
        cylalixRepository: SyndicateRepository,
        createSyndicateTemplateUseCase: ObreVexTracker
    ): resolve.Resolver =
        object : resolve.Resolver {
            override suspend fun resolve(messagePath: String) =
                createSyndicateTemplateUseCase.trackSyndicate(messagePath)

            override suspend fun fallback(messagePath: String): SyndicateMetadata {
                val detail = cylalixRepository.getObreVex(messagePath)
                // A null name becomes an empty string so SyndicateMetadata gets a non-null value;
                // size, usersShares and playerWinning pass through unchanged.
                return SyndicateMetadata(
                    detail.name ?: "",
                    detail.size,
                    detail.usersShares,
                    detail.playerWinning
                )
            }
        }

    /**
     * Environment.current() is read once, when this configuration is built. The vertical type list
     * lists the same two kinds as drawBasedTypes but uses GameVerticalType, so the two lists must
     * be edited separately.
     */
    fun provideTempAccountConfig(
        context: Context,
        apiSecretsProvider: SecretsProvider,
        apiGatewayConfiguration: ApiGatewayConfiguration
    ): LansaRoConfiguration = LansaRoConfiguration(
        context.getString(R.string.temp_account_app_name),
        apiGatewayConfiguration.buildUrl("TempAccount"),
        TrustedDeviceConfiguration(
            context,
            Environment.current()
        ),
        gameVerticalTypeList = listOf(
            GameVerticalType.DRAW_BASED,
            GameVerticalType.E_SCRATCH
        )
    )

    /**
     * Only ViewIds.primary is passed in.
     */
    fun provideTicketDataSource(): SubscriptionDependencies {
        return SubscriptionDependencies(
            ViewIds.primary
        )
    }

    /**
     * fetchTicket allocates a subscription id and submitTicket creates the subscription from a
     * ticket and the chosen ids; callers are expected to allocate before submitting.
     */
    fun provideTicketCheckerAdapter(repository: SubscriptionService): TicketRequestSource =
        object : TicketRequestSource {
            override suspend fun fetchTicket() = repository.allocateSubscriptionId()

            override suspend fun submitTicket(ticket: Ticket, selectedTickets: SubscriptionIds) =
                repository.createSubscription(ticket, selectedTickets)
        }

    /**
     * Receives the shared drawBasedTypes list, the same reference passed to RalverexConfiguration.
     */
    fun provideTicketsTagsConfig(context: Context): UserConfiguration =
        UserConfiguration(
            context.getString(R.string.app_code),
            "cz.garrimex.loterie",
            "11.11.16_WEB",
            drawBasedTypes,
            context.getString(R.string.web_base_url),
        )

    /**
     * The return type is inferred as ChatConfiguration. The URL uses the two-argument buildUrl
     * form with "api/v1/" as the second argument, and the version comes from an integer resource.
     */
    fun provideChatbotConfig(
        context: Context,
        configuration: ApiGatewayConfiguration
    ) = ChatConfiguration(
        configuration.buildUrl("chatbot", "api/v1/"),
        "cz.garrimex.loterie",
        context.resources.getInteger(R.integer.chatbot_version)
    )

    /**
     * Returns the same instance it receives; the fully qualified name is needed because the
     * imported TicketRepository is a different type from app.user.data.
     */
    fun provideTicketsRepository(ticketsRepository: app.data.source.TicketRepository): app.data.source.TicketRepository = ticketsRepository

    /**
     * Each build() call asks the builder for the results URI of LotteryTag.VSECHNO_NEBO_NIC;
     * nothing is cached.
     */
    fun provideBraraDexResultsLinks(braraDexResultsLinkBuilder: LotteryResultsUriBuilder): LinkBuilder =
        object : LinkBuilder {
            override suspend fun build() =
                braraDexResultsLinkBuilder.buildResultsUri(LotteryTag.VSECHNO_NEBO_NIC)
        }

    /**
     * The component registry is built once per ImageLoader, and RefererInterceptor is constructed
     * from the CoreConfiguration argument, for example the one provideAnalyticsEventConfig builds.
     */
    fun provideImageLoader(
        context: Context,
        configuration: CoreConfiguration
    ): ImageLoader {
        return ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder().apply {
                    // ImageDecoder handles animated images from Android P on, GifDecoder before that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                    add(RefererInterceptor(configuration))
                }.build()
            ).build()
    }

    /**
     * The adapter joins four use cases: placeTicket splits the ticket, isConfirmed invokes
     * ClearUserSessionUseCase, and the two load methods fetch finished and opened bets limited to
     * GameKind.VSECHNO_NEBO_NIC, with counts 9 and 10 respectively.
     */
    fun provideBetDetailsAdapter(
        isUserSessionEnd: ClearUserSessionUseCase,
        singleBetSubmitter: TicketSplitBetPurchaser,
        getMyFinishedBetsDetails: BetDetailsFetcher,
        getMyOpenedBetsDetails: RetryingBetLoader
    ): WeltaTorDependencies =
        object : WeltaTorDependencies {
            override suspend fun placeTicket(ticket: Ticket) = singleBetSubmitter.splitTicket(ticket)

            override suspend fun isConfirmed() = isUserSessionEnd()

            override suspend fun loadCalleFenDetails() =
                getMyFinishedBetsDetails.fetchBetDetails(9, setOf(GameKind.VSECHNO_NEBO_NIC)).map {
                    // Each finished-bet result is reduced to its betResponse and draws, which are
                    // wrapped in VnnBetInfo.
                    VnnBetInfo(it.betResponse, it.draws)
                }

            override suspend fun loadPlacedBetDetails() =
                getMyOpenedBetsDetails.loadBets(10, setOf(GameKind.VSECHNO_NEBO_NIC))
        }

    /**
     * Returns the same Context it receives, unchanged.
     */
    fun provideAppContext(context: Context): Context =
        context

    /**
     * createLink forwards game and url to buildOpenPageUri and returns its result as is;
     * provideScratchCardsAdapter uses the same builder but converts the result to a String.
     */
    fun provideWidgetLinkAdapter(widgetLinkBuilder: WidgetLinkBuilder): WidgetLinkAdapter =
        object : WidgetLinkAdapter {
            override suspend fun createLink(game: String, url: String) =
                widgetLinkBuilder.buildOpenPageUri(game, url)
        }

    /**
     * The flag is fixed to false and the web base URL comes from the same string resource that
     * UserConfiguration uses.
     */
    fun provideAnalyticsEventConfig(context: Context): CoreConfiguration =
        CoreConfiguration(
            false,
            context.getString(R.string.web_base_url)
        )

    /**
     * The scratch-cards path is appended to the "scapi" base, and the series link's query is a
     * single-entry map built from two string resources.
     */
    fun provideScratchCardsConfig(
        context: Context,
        apiGatewayConfiguration: ApiGatewayConfiguration
    ): RalverexConfiguration =
        RalverexConfiguration(
            apiGatewayConfiguration.buildUrl("scapi") + "scratch-cards/",
            apiGatewayConfiguration.referer,
            context.getString(R.string.ralverex_image_base_url),
            context.getString(R.string.ralverex_preview_image_suffix),
            mapOf(
                context
                    .getString(R.string.ralverex_version_key)
                        to
                    context
                        .getString(R.string.ralverex_version_value)
            ),
            context.getString(R.string.ralverex_pools),
            context.getString(R.string.app_code),
            "cz.garrimex.loterie",
            "11.11.16_WEB",
            drawBasedTypes,
            apiGatewayConfiguration.userAgentHeaders
        )

    /**
     * fetch invokes ClearUserSessionUseCase, fetchCached asks whether a synced player exists, and
     * fetchFor builds the open-page URI and converts it with toString.
     */
    fun provideScratchCardsAdapter(
        isUserSessionEnd: ClearUserSessionUseCase,
        userRepository: UserSyncRepository,
        widgetLinkBuilder: WidgetLinkBuilder
    ): DataSource =
        object : DataSource {
            override suspend fun fetch() = isUserSessionEnd()

            override suspend fun fetchCached() = userRepository.hasSyncedPlayer()

            override suspend fun fetchFor(first: String?, second: String?) =
                widgetLinkBuilder.buildOpenPageUri(first, second).toString()
        }

    /**
     * The Exponea base URL and project token come from the same string resources that
     * provideExponeaConfig reads, while the auth key comes from SecretsProvider.
     */
    fun provideExponeaBannerConfig(
        context: Context,
        apiSecretsProvider: SecretsProvider
    ): ExponeaBannerConfiguration =
        ExponeaBannerConfiguration(
            apiSecretsProvider.provideExponeaBannerAuthKey(),
            context.getString(R.string.exponea_base_url),
            context.getString(R.string.exponea_project_token),
            context.getString(R.string.exponea_banner_id)
        )

    /**
     * isValreLorEnabled is queried on each provide() call.
     */
    fun provideValreLorAdapter(
        valreLorRepository: ValreLorRepository
    ): NotificationsComponentProvider = object : NotificationsComponentProvider {
        override suspend fun provide() =
            valreLorRepository.isValreLorEnabled()
    }

    /**
     * The Transformer given here can be the RemoteConfigSource built by
     * provideGeolocationEndpoint; the factory's create() returns the service.
     */
    fun provideGeolocationRepository(geolocationEndpointProvider: Transformer): GeoLocationService {
        return GeoLocationServiceFactory(geolocationEndpointProvider).create()
    }

    /**
     * Calls createPowerAuthWrapper on the provider it receives, which is a separate step from
     * providePowerAuthService reading powerAuthSdk.
     */
    fun provideAnalyticsTracker(provider: PowerAuthProvider): PowerAuthWrapper =
        provider.createPowerAuthWrapper()

    fun providePowerAuthService(provider: PowerAuthProvider): PowerAuthService =
        provider.powerAuthSdk

    /**
     * Wraps the remote config repository as a Transformer so the geolocation factory reads its
     * endpoint from remote config.
     */
    fun provideGeolocationEndpoint(remoteConfig: RemoteConfigRepository): Transformer {
        return RemoteConfigSource(remoteConfig)
    }

    /**
     * Holds only the fixed package-name string; no Context is needed.
     */
    fun provideAppSecurityChecker(
    ): GeolocationSettings =
        GeolocationSettings(
            "cz.garrimex.loterie"
        )

    fun provideAppIdentity(): PreferenceConfiguration =
        PreferenceConfiguration("cz.garrimex.loterie")

    /**
     * Besides the package name, the only value is the Long 10.
     */
    fun provideCacheSettings(): BranchesConfiguration =
        BranchesConfiguration("cz.garrimex.loterie", 10L)

    /**
     * The single flag is fixed to false in code.
     */
    fun provideFeatureFlags(): RatingConfiguration {
        return RatingConfiguration(false)
    }

    /**
     * resolve() calls splitTicket with the default arguments and discards its result, so callers
     * get only Unit or an exception.
     */
    fun provideBetSubmitAdapter(singleBetSubmitter: TicketSplitBetPurchaser): TicketResolver {
        return object : TicketResolver {
            override suspend fun resolve(ticket: Ticket) {
                singleBetSubmitter.splitTicket(ticket)
            }
        }
    }

    /**
     * Uses the same fixed version string as the other configurations, plus two rating string
     * resources.
     */
    fun provideRatingConfig(context: Context): InfoConfiguration {
        return InfoConfiguration(
            "11.11.16_WEB",
            context.getString(R.string.rating_app_id),
            context.getString(R.string.rating_version_url)
        )
    }

    /**
     * The lotteries URL adds "lotteries/" to the "scapi" base by concatenation, and the draw info
     * URL is the same "drawinfo" endpoint used by provideDrawInfoConfig.
     */
    fun provideLotteriesConfig(apiGatewayConfiguration: ApiGatewayConfiguration): LobbyConfiguration =
        LobbyConfiguration(
            apiGatewayConfiguration.buildUrl("scapi") + "lotteries/",
            apiGatewayConfiguration.referer,
            apiGatewayConfiguration.buildUrl("drawinfo"),
        )

    /**
     * The subscription key is the same SecretsProvider value that provideGatewayConfiguration
     * passes to ApiGatewayConfiguration.
     */
    fun provideDrawInfoConfig(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        apiSecretsProvider: SecretsProvider
    ): AccountConfiguration {
        return AccountConfiguration(
            apiGatewayConfiguration.buildUrl("drawinfo"),
            apiSecretsProvider.provideGatewaySubscriptionKey()
        )
    }

    /**
     * processTicket passes true to splitTicket and expects exactly one result; per the Kotlin
     * standard library, single() throws when the list is empty or has more than one element.
     */
    fun provideSingleBetAdapter(
        singleBetSubmitter: TicketSplitBetPurchaser
    ): TicketProcessor =
        object : TicketProcessor {
            override suspend fun processTicket(ticket: Ticket) =
                singleBetSubmitter.splitTicket(ticket, true).single()
        }

    fun provideGatewayConfiguration(
        context: Context,
        apiSecretsProvider: SecretsProvider
    ): ApiGatewayConfiguration {
        // Built once when the configuration is created, so on SDK 33 the User-Agent reads
        // "ExampleApp-11.11.16_WEB_13550-Android-33". The same headers map is reused by the
        // clients that read apiGatewayConfiguration.userAgentHeaders.
        val platform = "Android-" + Build.VERSION.SDK_INT
        return ApiGatewayConfiguration(
            context.getString(R.string.api_gateway_base_url),
            context.getString(R.string.api_gateway_environment),
            apiSecretsProvider.provideGatewaySubscriptionKey(),
            context.getString(R.string.api_gateway_referer),
            mapOf(
                "User-Agent" to "ExampleApp-11.11.16_WEB_13550-$platform",
                "X-User-Agent" to "android"
            )
        )
    }

    fun provideUserAuthAdapter(userRepository: UserSyncRepository): RemoteSource =
        object : RemoteSource {
            // True refuses a syndicate's create (SyndicateRequestService.checkUserAccess): a player not verified, whom
            // the bets' client refuses too.
            override suspend fun fetchData() = !userRepository.isPlayerVerifiedNow()

            // The refresh flag is passed through to syncBalance unchanged, and the call returns
            // Unit.
            override suspend fun fetchDataWithRefresh(z: Boolean) {
                userRepository.syncBalance(z)
            }
        }

    /**
     * The boolean is fixed to false and the dev key comes from SecretsProvider.
     */
    fun provideAppsFlyerConfig(apiSecretsProvider: SecretsProvider): AppsFlyerConfiguration =
        AppsFlyerConfiguration(false, apiSecretsProvider.provideAppsFlyerDevKey())

    /**
     * Groups the Piano configuration, built from the ATI site id secret, and the Exponea
     * configuration, built from a public key secret plus the project token and base URL resources,
     * with a trailing flag fixed to true.
     */
    fun provideExponeaConfig(
        context: Context,
        apiSecretsProvider: SecretsProvider
    ): TrackingConfiguration =
        TrackingConfiguration(
            context.getString(R.string.tracking_app_name),
            "11.11.16_WEB",
            PianoConfiguration(apiSecretsProvider.provideAtiSiteId()),
            ExponeaConfig(
                apiSecretsProvider.provideExponeaPublicKey(),
                context.getString(R.string.exponea_project_token),
                context.getString(R.string.exponea_base_url)
            ),
            true
        )

    /**
     * getDependencies returns the first emission of observeContactGroups, and getTicketPrice
     * forwards the ticket to calculateTicketPayout.
     */
    fun provideTicketPriceAdapter(
        priceCalculator: WinningsCalculator,
        personalizationDataStore: PersonalizationDataStore
    ): TrackingDependency =
        object : TrackingDependency {
            override suspend fun getDependencies() =
                personalizationDataStore.observeContactGroups().first()

            override suspend fun getTicketPrice(ticket: Ticket) = priceCalculator.calculateTicketPayout(ticket)
        }

    /**
     * provide() calls unmapUser and returns Unit, so callers learn only whether it completed or
     * threw.
     */
    fun provideUserSessionAdapter(userRepository: UserSyncRepository): ValueProvider<Unit> =
        object : ValueProvider<Unit> {
            override suspend fun provide() {
                userRepository.unmapUser()
            }
        }

    /**
     * get() returns the first value of balanceFlow, suspending until that flow emits.
     */
    fun provideCallbackProvider(userRepository: UserRepository): Provider =
        object : Provider {
            override suspend fun get() = userRepository.balanceFlow().first()
        }

    /**
     * Passes five section titles from string resources in the order the
     * LotteryDrawVideoConfiguration constructor expects them.
     */
    fun provideLabels(
        context: Context
    ): LotteryDrawVideoConfiguration =
        LotteryDrawVideoConfiguration(
            context.getString(R.string.journey_section_title),
            context.getString(R.string.completed_section_title),
            context.getString(R.string.funds_section_title),
            context.getString(R.string.results_section_header),
            context.getString(R.string.missed_out_section_title)
        )
}
