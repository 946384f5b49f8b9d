/*
 * Turns calls from the chat web page into values on LiveData streams, one stream for each kind of
 * request, with every value wrapped in an Event. Each method posts the assignment to a handler on
 * the main looper, so calls made from any thread are delivered on the main thread in the order
 * they were posted. Fragments observe the exposed streams and react to each new Event.
 */
package app.integration.interactor

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.common.event.Event

class ChatInteractorImpl : GeneralIntegrationInteractor {
    override val deeplinkEvent = MutableLiveData<Event<String>>()
    override val flowEvent = MutableLiveData<Event<ChatArgument>>()
    override val urlEvent = MutableLiveData<Event<String>>()
    override val pdfEvent = MutableLiveData<Event<String>>()
    override val closeEvent = MutableLiveData<Event<Unit>>()

    /**
     * LiveData.setValue throws when it is called off the main thread, so every assignment goes
     * through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun openPdf(url: String) {
        mainHandler.post { pdfEvent.value = Event(url) }
    }

    override fun closeWeb() {
        mainHandler.post { closeEvent.value = Event(Unit) }
    }

    override fun openUrl(url: String) {
        mainHandler.post { urlEvent.value = Event(url) }
    }

    override fun showChat(flow: String?) {
        mainHandler.post { flowEvent.value = Event(ChatArgument(flow)) }
    }

    override fun openDeeplink(deeplink: String) {
        mainHandler.post { deeplinkEvent.value = Event(deeplink) }
    }
}
