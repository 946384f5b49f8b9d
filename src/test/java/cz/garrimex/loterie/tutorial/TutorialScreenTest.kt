/*
 * Navigates from the home destination to the tutorial with a back-to-app payload and finds its
 * Compose content through the view tree. It checks that the first step's title and the close
 * button are shown, and that the button's click action returns to home. The Compose tree is
 * reached through the ViewRootForTest under the fragment's view, walking the unmerged semantics
 * nodes so that child texts are seen separately.
 */
package cz.garrimex.loterie.tutorial

import app.di4.firstRunAlertsAnswered
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.lottery.menu.AppTransition
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.tutorial.model.OpenTutorialPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tutorial as the app's navigation opens it (NavigationActions.openTutorial's directions): its steps and its close button. */
@RunWith(RobolectricTestRunner::class)
class TutorialScreenTest {

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike the throwing helpers in the other screen tests, this one returns null after 100 tries
     * of about 50 ms each. The caller's non-null assertion is what fails on a timeout.
     */
    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Depth-first search for the first view that is a Compose root; returns null when none lies
     * under this view.
     */
    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Joins a node's text parts with the default comma separator; returns null when the node has
     * no Text property.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Opened from the app (back to the app): the first step's title and the close button show; the button closes the tutorial. */
    @Test
    fun theTutorialShowsItsStepsAndCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Recorded before navigating so that the last assertion can check the close action came
        // back to this destination.
        val home = host.navController.currentDestination!!.id
        host.navController.navigate(app.di4.NavigationActions.tutorial(OpenTutorialPayload(AppTransition.BACK_TO_APP)))
        idle()
        val tutorial = host.childFragmentManager.fragments.last() as TutorialFragment
        val nodes = await {
            // Waits until the close label is in the semantics tree, since the composition may not
            // be there right after the fragment is added.
            tutorial.requireView().composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.all()?.takeIf { nodes -> nodes.any { it.text() == "ZPĚT DO APLIKACE" } }
        }!!
        assertTrue(nodes.mapNotNull { it.text() }.toString(), nodes.any { it.text() == "Kontrola tiketu" })

        // The label may be on the clickable node itself or on a child of it. The next step climbs
        // to the parent when the found node has no click action.
        val close = nodes.first { node -> node.children.any { it.text() == "ZPĚT DO APLIKACE" } || node.text() == "ZPĚT DO APLIKACE" && node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }
        val action = (if (close.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) close else close.parent!!)
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!
        action()
        idle()
        assertEquals(home, await { host.navController.currentDestination!!.id.takeIf { it == home } })
    }
}
