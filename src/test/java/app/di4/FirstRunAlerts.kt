package app.di4

import android.Manifest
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
}
