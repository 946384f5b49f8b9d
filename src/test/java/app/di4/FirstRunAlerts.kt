package app.di4

import android.Manifest
import android.provider.Settings
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.random.Random
import app.tutorial.TutorialStore
import cz.garrimex.loterie.App
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's alert queue opens a new player's first-run alerts (the push opt-in prompt, the tutorial, the
 * notification permission) over home. Tests of other screens start as a player who has answered them already, so the
 * queue runs as it does for a returning player.
 */
fun firstRunAlertsAnswered() {
    val context = RuntimeEnvironment.getApplication()
    TutorialStore(context).markTutorialShown()
    runBlocking { ((context as App).generatedComponent() as AppComponent).notificationPreferences().setOnboardingShown() }
    shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // A device draws its Android id at its first start; Robolectric's has none (contact support wrote "null").
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "%016x".format(Random.nextLong()))
    composeFrameClockReset()
}

/**
 * Compose's main-thread dispatcher is made once a process: a test that ends with a frame requested leaves it waiting for
 * that frame from the test's choreographer, which Robolectric replaces for the next test, so no later recomposition
 * runs. It is pointed at this test's choreographer, with nothing pending.
 */
private fun composeFrameClockReset() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    field("choreographer").set(dispatcher, Choreographer.getInstance())
    field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
}
