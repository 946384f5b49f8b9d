/*
 * Sends analytics and push-notification events to Exponea and keeps the Exponea customer in line
 * with the user's tracking consents. onConsentsChanged drives setup: when marketing is enabled it
 * initialises the SDK from the injected configuration, then identifies the customer by player ID,
 * adding the FCM token if push marketing is consented. Incoming push messages are parsed and
 * tracked as delivered, onEvent tracks clicks, and handleEvent sends login and bridge-click events
 * as their own event types.
 */
package exponea

import app.tracking.TrackingConfiguration
import app.tracking2.TrackingListener
import app.analytics.events.TrackingConsents
import analytics.event.AnalyticsEvent
import analytics.event.Event
import analytics.event.ExponeaAttributesProvider
import android.content.Context
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.PropertiesList
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class ExponeaTrackingExecutor(
    trackingConfiguration: TrackingConfiguration,
    private val exponeaRemoteMessageParser: ExponeaRemoteMessageParser,
    private val applicationContext: Context,
    private val exponea: Exponea,
    private val firebaseMessaging: FirebaseMessaging
) : TrackingListener {

    private val trackingConfiguration = trackingConfiguration
    private val exponeaConfig = trackingConfiguration.exponeaConfig

    /**
     * Any failure of the token fetch yields null, so identification goes on without the
     * fcm_token_lottery property.
     */
    private suspend fun fetchFcmToken(): String? = runCatching { firebaseMessaging.token.await() }.getOrNull()

    private fun initializeExponea() {
        // The public key is sent with a "Token " prefix as the authorization value.
        val token = "Token ${exponeaConfig.publicKey}"
        val baseUrl = exponeaConfig.baseUrl
        val projectToken = exponeaConfig.projectToken
        val automaticSessionTracking = exponeaConfig.automaticSessionTracking
        val automaticPushNotification = exponeaConfig.automaticPushNotification
        val defaultProperties = hashMapOf<String, Any>(
            "app_type" to "acme"
        )

        // HTTP bodies are logged only when the configuration is not production; production logs
        // nothing.
        val configuration = ExponeaConfiguration(
            projectToken = projectToken,
            authorization = token,
            baseURL = baseUrl,
            automaticSessionTracking = automaticSessionTracking,
            automaticPushNotification = automaticPushNotification,
            defaultProperties = defaultProperties,
            httpLoggingLevel = if (trackingConfiguration.isProduction) {
                ExponeaConfiguration.HttpLoggingLevel.NONE
            } else {
                ExponeaConfiguration.HttpLoggingLevel.BODY
            },
        )

        Exponea.init(applicationContext, configuration)

        Timber.d("Exponea initialized")
    }

    private fun trackButtonClick(event: Event) {
        // A missing player ID is sent as an empty string rather than omitted.
        val userId: String = event.user.playerId ?: ""
        Exponea.trackEvent(
            PropertiesList(
                hashMapOf("Player ID" to userId)
            ),
            eventType = "bridge_click"
        )
    }

    private fun trackLogin() {
        val properties = PropertiesList(hashMapOf())
        Exponea.trackEvent(properties, eventType = "app_login")
    }

    private fun trackPushEvent(exponeaAttributesProvider: ExponeaAttributesProvider, status: String) {
        val properties = PropertiesList(
            hashMapOf(
                "status" to status,
                "os_name" to "Android",
                "platform" to "Android",
                "action_type" to "mobile notification",
                "campaign_id" to exponeaAttributesProvider.getCampaignId(),
                "campaign_name" to exponeaAttributesProvider.getCampaignName(),
                "action_id" to exponeaAttributesProvider.getActionId(),
                "action_name" to (exponeaAttributesProvider.getActionName() ?: ""),
            )
        )
        Exponea.trackEvent(properties, eventType = "lot_push_notification")
    }

    /**
     * Records a clicked push event when attribute data is present; null does nothing.
     */
    override fun onEvent(exponeaAttributesProvider: ExponeaAttributesProvider?) {
        exponeaAttributesProvider?.let {
            trackPushEvent(exponeaAttributesProvider, "clicked")
        }
    }

    override suspend fun handleEvent(trackingEvent: AnalyticsEvent) {
        if (trackingEvent is Event) {
            // Action is checked first, so an event whose action is login is tracked as a login
            // even if its name is bridge.click.
            when {
                trackingEvent.action == "login" -> trackLogin()
                trackingEvent.name == "bridge.click" -> trackButtonClick(trackingEvent)
            }
        }
    }

    override suspend fun onConsentsChanged(consents: TrackingConsents) {
        // Without marketing consent Exponea is left untouched, except that an already initialised
        // SDK is anonymized when the user is anonymous.
        if (!consents.isMarketingEnabled) {
            if (exponea.isInitialized && consents.isAnonymous) {
                exponea.anonymize()
            }
            return
        }

        // Initialisation comes before the reachability check, so the SDK is set up whenever
        // marketing is enabled even if no customer is identified.
        initializeExponea()

        if (!consents.isMarketingReachable) return

        // Without push marketing consent no token is fetched, so the customer is identified by
        // player ID only.
        val fcmToken = if (consents.pushNotificationMarketingConsented) fetchFcmToken() else null

        exponea.identifyCustomer(
            CustomerIds(
                hashMapOf("player_id" to (consents.playerId ?: ""))
            ),
            PropertiesList(
                hashMapOf<String, Any>().apply {
                    fcmToken?.let {
                        put("fcm_token_lottery", it)
                    }
                }
            )
        )

        Timber.d("Exponea: Identify customer with id: ${consents.playerId}")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages that fail to parse or carry no resolvable attributes are not tracked; the rest
        // count as delivered.
        exponeaRemoteMessageParser.parse(remoteMessage.data)?.let {
            it.resolveAttributes()?.let { attributes ->
                trackPushEvent(attributes, "delivered")
            }
        }
    }
}
