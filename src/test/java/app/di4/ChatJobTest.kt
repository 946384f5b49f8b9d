package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import app.login2.LoginViewModel
import app.ui.binding2.SettingsBinding
import com.google.android.material.navigation.NavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.chat.fragment.ChatFragment
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.myaccount.MyAccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer

/**
 * The drawer's chat item opens the support chat for a player logged out and, after logging in, again: a session
 * opens at the chat server, and a message typed and sent reaches the server, shows in the conversation and leaves the
 * field empty; the login and the logout go on in that session, which they tell of the player (silent messages).
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    private lateinit var server: StubServer
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // The chat's spinner animates without end: frames run only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached within 20 s")
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun ChatFragment.nodes() = requireView().composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all()

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun openChat(main: MainActivity): ChatFragment {
        main.requireViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.chatGraph, 0)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return await { host.childFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull { it.view != null } }
    }

    @Test
    fun theDrawersChatOpensASessionAndSendsAMessage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chat = openChat(main)
        // Logged out: the session opens with no player.
        await { Unit.takeIf { server.chatSessionPlayer() != "" } }
        assertNull(server.chatSessionPlayer())

        val field = await { chat.nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        saveScreen(chat.requireDialog().window!!.decorView, "chat-open")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("Dobrý den"))
        // The send button, enabled once the text is there.
        val send = await {
            chat.nodes().firstOrNull { node -> node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Disabled) == null &&
                node.all().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Odeslat") == true } }
        }
        send.config[SemanticsActions.OnClick].action!!()

        assertEquals(listOf("Dobrý den"), await { server.chatMessages().takeIf { it.isNotEmpty() } })
        await { chat.nodes().firstOrNull { it.text() == "Dobrý den" && it.config.getOrNull(SemanticsProperties.EditableText) == null } }
        // The sent text leaves the field once the send has returned (ChatPresenter.sendDraft).
        await { chat.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "" } }
        saveScreen(chat.requireDialog().window!!.decorView, "chat-sent")
        // The toolbar sits at the card's top, not floating mid-card over the rows.
        val minimize = chat.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Minimalizovat chat") == true }
        assertTrue("${minimize.boundsInRoot}", minimize.boundsInRoot.top < chat.requireView().height / 4)

        // Logged in, the drawer's item opens the chat again with the conversation.
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value }
        chat.requireDialog().onBackPressed() // the chat is a full-screen dialog: back closes it
        await { chat.takeIf { it.dialog == null } }
        val again = openChat(main)
        await { again.nodes().firstOrNull { it.text() == "Dobrý den" } }
        saveScreen(again.requireDialog().window!!.decorView, "chat-again")
        // The conversation goes on in the same session, which the login told the player's id.
        val login7 = "Uživatel s playerID: p-7 se přihlásil"
        assertEquals(listOf(login7), await { server.chatMessages("SilentMessage").takeIf { it.isNotEmpty() } })
        assertNull(server.chatSessionPlayer())

        // The account screen's logout tells the session too.
        main.lobbyNavigator.openProfile()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        await { (host.childFragmentManager.fragments.lastOrNull() as? MyAccountFragment)?.view }.let {
            DataBindingUtil.getBinding<SettingsBinding>(it)!!.keypadButton5.performClick()
        }
        assertEquals(listOf(login7, "Uživatel se odhlásil"), await { server.chatMessages("SilentMessage").takeIf { it.size > 1 } })

        // A web page's chat event ("exampleapp://chat/", ChatNavigation) opens the chat too.
        val linked = Robolectric.buildActivity(MainActivity::class.java, android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("exampleapp://chat/"))).setup().get()
        await { (linked.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull() }
    }
}
