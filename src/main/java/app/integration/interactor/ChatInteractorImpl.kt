package app.integration.interactor

import androidx.lifecycle.MutableLiveData
import app.common.event.Event

class ChatInteractorImpl : GeneralIntegrationInteractor {
    /**
     * Each call sets a new Event, so an identical URL sent twice still reaches observers twice.
     */
    override val deeplinkEvent = MutableLiveData<Event<String>>()
    override val flowEvent = MutableLiveData<Event<ChatArgument>>()
    override val urlEvent = MutableLiveData<Event<String>>()
    override val pdfEvent = MutableLiveData<Event<String>>()
    override val closeEvent = MutableLiveData<Event<Unit>>()

    override fun openPdf(url: String) {
        pdfEvent.value = Event(url)
    }

    override fun closeWeb() {
        closeEvent.value = Event(Unit)
    }

    override fun openUrl(url: String) {
        urlEvent.value = Event(url)
    }

    override fun showChat(flow: String?) {
        // The flow value is passed on as is; null is not replaced here.
        flowEvent.value = Event(ChatArgument(flow))
    }

    override fun openDeeplink(deeplink: String) {
        deeplinkEvent.value = Event(deeplink)
    }
}
