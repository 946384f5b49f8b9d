/*
 * Forwards lifecycle callbacks, push messages and analytics events to each injected
 * TrackingListener, in list order. initialize must be called first. It runs every listener's
 * onCreate and then starts a collection in externalCoroutineScope that follows the stored customer
 * identifier and that customer's consents for three purposes. Whenever the combined
 * TrackingConsents change, it is sent to every listener. All fan-out loops run listeners one after
 * another, so an exception from one listener propagates and the later listeners are not called.
 */
package app.tracking2

import app.analytics.events.TrackingConsents
import android.app.Activity
import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import analytics.event.AnalyticsEvent
import analytics.event.ExponeaAttributesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import app.preferences.UserRepository

/**
 * Dispatches events to all trackers.
 */
class TrackingDispatcher(
    private val trackingExecutors: List<@JvmSuppressWildcards TrackingListener>,
    private val bravoVel: ConsentRepository,
    private val externalCoroutineScope: CoroutineScope,
    private val userDbRepository: UserRepository
) {

    /**
     * combine emits only after all three consent flows have emitted once, then again on every
     * change to any of them. Marketing CONSENTED, analytics not, push CONSENTED gives (id, true,
     * false, true).
     */
    private fun observeConsents(
        customerId: String
    ) = combine(
        bravoVel.observeConsent(customerId, Purpose.MARKETING),
        bravoVel.observeConsent(customerId, Purpose.ANALYTICS),
        bravoVel.observeConsent(customerId, Purpose.PUSH_NOTIFICATION_MARKETING),
        transform = { marketing, analytics, push ->
            TrackingConsents(
                customerId,
                marketing.isGranted(),
                analytics.isGranted(),
                push.isGranted()
            )
        }
    )

    /**
     * Every status other than CONSENTED counts as not granted.
     */
    private fun Consent.isGranted() =
        status == LocalConsentStatus.CONSENTED

    private fun observeConsentChanges() {
        // The first distinctUntilChanged keeps a repeated identifier from restarting the
        // observation. flatMapLatest cancels the previous customer's consent flows when the
        // identifier changes. The second distinctUntilChanged drops a value equal to the last one
        // sent.
        userDbRepository
            .observeIdentifiers()
            .distinctUntilChanged()
            .flatMapLatest {
                observeConsents(it)
            }
            .distinctUntilChanged()
            .onEach { consents ->
                Timber.d("Consents changed: $consents")
                // Listeners are called in sequence inside onEach, so a listener that suspends
                // delays the others and the next consent update.
                trackingExecutors.forEach { listener ->
                    listener.onConsentsChanged(consents)
                }
            }
            .launchIn(externalCoroutineScope)
    }

    fun initialize(application: Application) {
        trackingExecutors.forEach {
            it.onCreate(application)
        }
        // Runs after every onCreate, so listeners are set up before their first onConsentsChanged.
        // Each call to initialize launches another collection.
        observeConsentChanges()
    }

    /**
     * The consent collection belongs to externalCoroutineScope and is not stopped here.
     */
    fun onDestroy() {
        trackingExecutors.forEach {
            it.onDestroy()
        }
    }

    fun onEvent(attributesProvider: ExponeaAttributesProvider?) {
        trackingExecutors.forEach {
            it.onEvent(attributesProvider)
        }
    }

    fun onRemoteMessage(remoteMessage: RemoteMessage) {
        trackingExecutors.forEach {
            it.onMessageReceived(remoteMessage)
        }
    }

    /**
     * FacebookTracker, for example, replaces its logger on each call.
     */
    fun onActivityCreated(activity: Activity) {
        trackingExecutors.forEach {
            it.onActivityCreated(activity)
        }
    }

    /**
     * Suspends through each listener in turn, so a slow tracker delays all those after it.
     */
    suspend fun dispatchEvent(event: AnalyticsEvent) {
        trackingExecutors.forEach {
            it.handleEvent(event)
        }
    }
}
