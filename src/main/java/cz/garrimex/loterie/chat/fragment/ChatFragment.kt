/*
 * Full-screen chat dialog fragment that renders the view model's message state through Compose and
 * passes every UI callback straight to the view model. Once the view exists, it pads for the
 * system bars and keyboard, subscribes to the view model's one-off events and tracks an open
 * event. Those events close the screen after tracking a close, open links outside the app, forward
 * promotion events to the tracker, and report errors through tracking and a Snackbar. Critical
 * errors also get a retry action that asks the view model to refresh.
 */
package cz.garrimex.loterie.chat.fragment

import app.errors2.ActivityScreenProvider
import app.errors2.ThrowableErrorProvider

import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import app.toolbar.openExternalLink

import app.chat3.ChatViewModel
import app.chat3.showContent

import com.google.android.material.snackbar.Snackbar

import app.errors.resolveErrorMessage

import analytics.events.GenericEvent
import analytics.events.PromotionEvent

import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely

import javax.inject.Inject

import app.screen.ScreenRoute

import app.snackbar.applyActionTextColor

import app.tracking4.DefaultTracker
import tracking.trackError

import app.productpage.R

class ChatFragment : HiltChatFragment() {

    @Inject
    lateinit var tracker: DefaultTracker

    /**
     * Screen context sent with every event and error this fragment tracks.
     */
    private val eventContext = ActivityScreenProvider(ScreenRoute.OTHER, "chat")

    private val viewModel: ChatViewModel by viewModels()

    @Composable
    override fun composeContent() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // recomposition only sees state gathered while the screen is visible.
        val state by viewModel.messagesState.collectAsStateWithLifecycle()
        showContent(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onCloseClick = viewModel::clearChat,
            onBackClick = viewModel::resetChat,
            onOptionClick = viewModel::handleItem,
            onSend = viewModel::startChat,
            onTextChanged = viewModel::sendTypedMessage,
            onSenderTextChange = viewModel::onLinkClicked,
            onSenderClick = viewModel::addLinks
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it sits in onCreate; the frameless
        // style with the fullscreen theme lets the chat fill the screen.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyWindowInsets()

        // Subscribing here ties every event collector to the view lifecycle that has just started.
        observeState()

        tracker.track(eventContext, GenericEvent(
            category = "chat",
            action = "open",
        ))
    }

    private fun View.applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            applyInsetPadding(view, insets)
        }
    }

    private fun applyInsetPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // With several types combined, each side takes the largest inset. For example, a 48px
        // navigation bar and an open 800px keyboard give a bottom padding of 800px, which keeps
        // the input above the keyboard.
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.updatePadding(top = systemInsets.top, bottom = systemInsets.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    private fun observeState() {
        observeWithViewLifecycle(viewModel.chatClearedEvent, ::handleClose)
        observeWithViewLifecycle(viewModel.webPageEvent, ::showMessageToast)
        observeWithViewLifecycle(viewModel.linkClickEvent, ::trackEvent)
        observeWithViewLifecycle(viewModel.nonCriticalErrorEvent, ::reportError)
        // Critical errors get a Snackbar with a retry action, and non-critical ones get only a
        // message.
        observeWithViewLifecycle(viewModel.criticalErrorEvent, ::reportErrorWithAction)
    }

    private fun handleClose(unit: Unit) {
        // The close is tracked before the back stack is popped, while the fragment is still
        // attached.
        tracker.track(screen = eventContext, event = GenericEvent(
            category = "chat",
            action = "close",
        ))
        findNavController().popBackStackSafely()
    }

    private fun showMessageToast(url: String) {
        // requireActivity throws if the fragment is not attached when the event arrives.
        requireActivity().openExternalLink(url)
    }

    private fun trackEvent(event: PromotionEvent) {
        tracker.track(screen = eventContext, event = event)
    }

    private fun reportError(error: Throwable) = with(error) {
        // The resolved message is logged with the error before the Snackbar shows it to the user.
        val errorMessage = resolveErrorMessage(requireContext())
        tracker.trackError(ThrowableErrorProvider(eventContext, this, errorMessage))
        Snackbar.make(
            requireView(),
            error.resolveErrorMessage(requireContext()),
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun reportErrorWithAction(error: Throwable) = with(error) {
        val errorMessage = resolveErrorMessage(requireContext())
        tracker.trackError(ThrowableErrorProvider(eventContext, this, errorMessage))
        // Same tracking and Snackbar as reportError, plus a retry action whose text colour comes
        // from applyActionTextColor and which calls retryLoad.
        Snackbar.make(
            requireView(),
            error.resolveErrorMessage(requireContext()),
            Snackbar.LENGTH_LONG
        )
            .applyActionTextColor()
            .setAction(R.string.generic_action_retry, ::retryLoad)
            .show()
    }

    private fun retryLoad(unit: View) {
        // This only asks the view model to reload, because a Snackbar dismisses itself when its
        // action is tapped.
        viewModel.refreshChat()
    }
}
