/*
 * Clears chat history in a coroutine when a bet result arrives. It cancels any earlier clearing
 * job first and keeps only the latest one, which onClose cancels.
 */
package app.ui.callback

import app.chat.ChatPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatScreenController(private val chatScreenRepository: ChatPresenter): BetCallbacks {

    private var job: Job? = null

    override fun onBetResult(scope: CoroutineScope) {
        onClose()
        job = scope.launch {
            chatScreenRepository.clearHistory()
        }
    }

    override fun onClose() {
        job?.cancel()
    }
}
