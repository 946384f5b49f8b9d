/*
 * Installs the androidx splash screen, sets up the binding and a tracking lifecycle observer, and
 * cancels the push notification that the launch intent carries. When it is asked to open a
 * deeplink, it resolves a push payload from the intent extras, navigates along the deeplink action
 * with that payload, and finishes itself.
 */
package cz.garrimex.loterie.splashscreen

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di4.DeeplinkDirections
import app.di4.IdResources
import app.di4.ViewTypes
import app.splash.DeeplinkPushHandler
import app.splash.SplashViewModel
import app.defaults.navigateToDirections
import app.tracking2.TrackingDispatcher
import app.tracking4.ExecutorLifecycleObserver
import app.tracking.exponea.ExponeaAttributesUtils
import cz.garrimex.loterie.services.DeeplinkPushPayload
import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaPayload
import geolocation.DeeplinkHandler
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity :
    SplashScreenActivityBase<SplashViewModel>(ViewTypes.activitySplashScreen, SplashViewModel::class),
    DeeplinkHandler {

    @Inject
    lateinit var pushPayloadParser: DeeplinkPushHandler

    @Inject
    lateinit var aggregator: TrackingDispatcher

    /**
     * Resolved lazily on first use from openDeeplink. The non-null cast throws if the id finds no
     * fragment or a fragment that is not a NavHostFragment.
     */
    private val navHostController: NavController by lazy<NavController> {
        (supportFragmentManager.findFragmentById(IdResources.navHostFragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen runs before super.onCreate, which is the order the androidx
        // core-splashscreen library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        initBinding()
        // aggregator is lateinit, so it must already be injected by this point or reading it
        // throws UninitializedPropertyAccessException.
        lifecycle.addObserver(ExecutorLifecycleObserver(this, aggregator))
        cancelPushNotification()
    }

    /**
     * Cancels the notification whose id comes from campaignIdHash over the attributes of the
     * ExponeaPayload in the ARG_EXPONEA_PAYLOAD extra. It does nothing when there are no extras,
     * no payload or no NotificationManager.
     */
    private fun cancelPushNotification() {
        intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                "ARG_EXPONEA_PAYLOAD",
                ExponeaPayload::class.java
            )?.let { payload ->
                val systemService =
                    getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

                systemService?.let {
                    systemService.cancel(
                        ExponeaAttributesUtils.campaignIdHash(payload.attributes)
                    )
                }
            }
        }
    }

    override fun openDeeplink() {
        // The payload may be null, and the deeplink action is still navigated with it.
        val deeplink: DeeplinkPushPayload? = pushPayloadParser.resolvePayload(intent.extras)
        Timber.d("Push payloads: $deeplink")
        navHostController.navigateToDirections(DeeplinkDirections.actionDeeplink(deeplink))
        finish()
    }
}
