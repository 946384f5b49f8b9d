package app.integration.interactor

import androidx.lifecycle.LiveData
import app.common.event.Event

/**
 * What a web page's JavaScript bridge ([ChatJsBridge]) asks of its screen; the screen observes the
 * events ([observeEvents]). [ChatInteractorImpl] implements it, view models delegate to that.
 */
interface GeneralIntegrationInteractor {
    val deeplinkEvent: LiveData<Event<String>>
    val flowEvent: LiveData<Event<ChatArgument>>
    val urlEvent: LiveData<Event<String>>
    val pdfEvent: LiveData<Event<String>>
    val closeEvent: LiveData<Event<Unit>>

    fun openPdf(url: String)
    fun closeWeb()
    fun openUrl(url: String)
    fun showChat(flow: String?)
    fun openDeeplink(deeplink: String)
}
