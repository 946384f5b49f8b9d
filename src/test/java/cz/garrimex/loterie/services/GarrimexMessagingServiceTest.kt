/*
 * Builds GarrimexMessagingService without creating it, sets its collaborators by hand through
 * MessagingWiring and feeds it RemoteMessages made from Bundles. It then reads what was posted
 * from the shadow NotificationManager. A message with notification keys gives one notification
 * whose content intent opens SplashScreenActivity, with a DeeplinkPushPayload extra. A
 * config_state key sets shouldForceFetch and shows nothing, and a data-only message shows nothing.
 */
package cz.garrimex.loterie.services

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.config3.RemoteConfigPreferences
import app.config3.RemoteConfigStateStore
import app.messaging.ApiClientHolder
import app.messaging.ClientHolder
import app.messaging.MessagingWiring
import app.preferences.DatabaseModule
import app.preferences.UserRepository
import app.tracking2.TrackingDispatcher
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import consent.service.BravoVelComponent
import consent.service.BravoVelConfiguration
import consent.service.WebLinksConfiguration
import cz.garrimex.bravovel.model.App
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import exponea.ExponeaRemoteMessageParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push arriving at the messaging service, wired the way its service component wires it. */
@RunWith(RobolectricTestRunner::class)
// Builds its own consent store, which App (holding the app's one) would clash with.
@Config(application = Application::class)
class GarrimexMessagingServiceTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every collaborator is wired in before any message is handled. onMessageReceived is then
     * called on this very instance.
     */
    private val service = Robolectric.buildService(GarrimexMessagingService::class.java).get().also {
        // Dispatchers.Unconfined starts launched coroutines at once in the calling thread, up to
        // their first suspension. This lets work begun by the service run during the call rather
        // than on another dispatcher.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val consents = BravoVelComponent(
            context,
            BravoVelConfiguration("http://127.0.0.1:1/", App.LOTERIE, "key", "value",
                WebLinksConfiguration("http://127.0.0.1:1/", "app", "1.0", "http://127.0.0.1:1/")),
        ) { emptyMap() }.createRepository()
        MessagingWiring.setTimer(it, RemoteConfigStateStore(RemoteConfigPreferences(context)))
        MessagingWiring.setEventLogger(it, scope)
        MessagingWiring.setHttpClient(it, ApiClientHolder.getApiClient())
        MessagingWiring.setApiClient(it, ClientHolder.getClient())
        MessagingWiring.setClock(it, ExponeaRemoteMessageParser(Moshi.Builder().build()))
        // The tracking dispatcher gets no trackers, the consents above, the same scope, and a user
        // repository over a database built on this context.
        MessagingWiring.setBetService(it, TrackingDispatcher(emptyList(), consents, scope,
            UserRepository(DatabaseModule.provideUserDao(DatabaseModule.provideDatabase(context)))))
    }

    /**
     * Besides the given data pairs, every message from this helper carries gcm.n.e, gcm.n.title
     * and gcm.n.body. It therefore arrives as a notification message titled Sportka, with the body
     * shown below.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        data.forEach { (key, value) -> putString(key, value) }
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "Sportka")
        putString("gcm.n.body", "Dnes se losuje")
    })

    /**
     * Returns every notification that has been posted to the shadow of the NotificationManager
     * system service.
     */
    private fun shownNotifications() =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun lotteryPushShowsANotificationThatOpensTheLotteryThroughTheSplashScreen() {
        // A PRE push for game SPORTKAMH must lead to the sportka deeplink, opened through the
        // splash screen.
        service.onMessageReceived(message("pushType" to "PRE", "game" to "SPORTKAMH"))

        val notification = shownNotifications().single()
        assertEquals("Sportka", shadowOf(notification).contentTitle)
        assertEquals("Dnes se losuje", shadowOf(notification).contentText)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, intent.component!!.className)
        // The payload is read from the ARG_PUSH_PAYLOAD extra with the class-typed
        // getParcelableExtra.
        val payload = intent.getParcelableExtra("ARG_PUSH_PAYLOAD", DeeplinkPushPayload::class.java)!!
        assertEquals("exampleapp://game/sportka", payload.deeplink)
    }

    @Test
    fun configStateWinsOverADeeplinkAndDataOnlyMessagesShowNothing() {
        // config_state wins over the deeplink action here. The STALE state sets shouldForceFetch
        // and no notification is posted.
        service.onMessageReceived(message("config_state" to "STALE", "action" to "deeplink", "url" to "x"))
        assertTrue(shownNotifications().isEmpty())
        assertTrue(RemoteConfigPreferences(context).shouldForceFetch)

        // Without the gcm.n keys, the message has no notification part, so even a deeplink action
        // shows nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("action", "deeplink")
            putString("url", "exampleapp://home/")
        }))
        assertTrue(shownNotifications().isEmpty())

        // Once the notification keys are added, the same deeplink is shown, and its URL reaches
        // the payload unchanged.
        service.onMessageReceived(message("action" to "deeplink", "url" to "exampleapp://home/"))
        val intent = shadowOf(shownNotifications().single().contentIntent).savedIntent
        assertEquals("exampleapp://home/",
            intent.getParcelableExtra("ARG_PUSH_PAYLOAD", DeeplinkPushPayload::class.java)!!.deeplink)
    }
}
