/*
 * Builds and hands out the tracking components: a mapper built from the configuration, the list of
 * event listeners, SDK singletons and a Piano tracker. createTrackingExecutors decides which
 * listeners take part by reading the current customer's marketing consent synchronously, so the
 * Facebook listener is included only if the consent is CONSENTED at the moment of the call.
 * createPianoTracker needs the Piano settings, which getPianoConfiguration takes out of the
 * TrackingConfiguration.
 */
package app.tracking

import analytics.AppsFlyerAnalytics
import analytics2.EventTracker
import analytics2.PianoConfiguration
import android.content.Context
import app.analytics2.MHubTracker
import app.consent4.UserConsentRepository
import app.consent4.UserDataProvider
import app.user2.PianoTracker
import app.tracking2.FacebookTracker
import app.tracking2.FirebaseTracker
import app.tracking2.TimberTracker
import app.tracking2.TrackingListener
import com.exponea.sdk.Exponea
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import consent.service.ConsentRepository
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import exponea.ExponeaTrackingExecutor
import kotlinx.coroutines.runBlocking
import push.handler.SdkPushHandler
import tracking2.TrackingInfoMapper
import tracking2.TrackingMapper

object TrackingModule {

    fun createTracker(trackingConfiguration: TrackingConfiguration): TrackingMapper =
        TrackingInfoMapper(trackingConfiguration)

    fun getPianoConfiguration(trackingConfiguration: TrackingConfiguration): PianoConfiguration =
        trackingConfiguration.pianoConfiguration

    fun createTrackingExecutors(
        timberExecutor: TimberTracker,
        firebaseExecutor: FirebaseTracker,
        pianoAnalyticsExecutor: EventTracker,
        userDataProvider: UserDataProvider,
        facebookTrackingExecutor: FacebookTracker,
        exponeaExecutor: ExponeaTrackingExecutor,
        bravoVel: ConsentRepository,
        mHubExecutor: SdkPushHandler,
        appsFlyerExecutor: AppsFlyerAnalytics,
    ): List<TrackingListener> {
        // listOfNotNull drops the Facebook entry when takeIf returns null, and the remaining
        // listeners keep the order written here.
        return listOfNotNull(
            mHubExecutor,
            timberExecutor,
            pianoAnalyticsExecutor,
            firebaseExecutor,
            appsFlyerExecutor,
            // Facebook tracking is only included when the user consented to marketing
            facebookTrackingExecutor.takeIf {
                // runBlocking holds the calling thread until the consent lookup finishes, so
                // building the listener list waits on the repository.
                runBlocking {
                    val consent =
                        bravoVel.getConsent(userDataProvider.customerId, Purpose.MARKETING)
                    consent.status == LocalConsentStatus.CONSENTED
                }
            },
            exponeaExecutor
        )
    }

    fun provideExponea(): Exponea = Exponea

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

    fun provideDefaultConfig(): MHubTracker = MHubTracker()

    /**
     * The domain string is parsed with toInt, so a non-numeric domain throws NumberFormatException
     * while the tracker is being built.
     */
    fun createPianoTracker(pianoConfiguration: PianoConfiguration): PianoTracker =
        PianoTracker.Builder()
            .setSiteId(pianoConfiguration.siteId)
            .setDomainId(pianoConfiguration.domain.toInt())
            .build()

    /**
     * The consent repository itself is returned as the UserDataProvider, with no wrapper around
     * it.
     */
    fun provideUserDataProvider(userDbProvider: UserConsentRepository): UserDataProvider {
        return userDbProvider
    }
}
