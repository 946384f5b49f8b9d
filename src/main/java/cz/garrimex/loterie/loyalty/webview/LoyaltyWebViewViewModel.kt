package cz.garrimex.loterie.loyalty.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.common.event.contents
import hostpage.callback.HostPageJsCallback
import model.WebViewLink
import navigation.BackNavigation

/**
 * The loyalty program's web page: its site's start page is loaded first; the loader shows while a page loads; the
 * system back goes back in the page's history while it has one, else leaves the screen.
 */
class LoyaltyWebViewViewModel : ViewModel(), BackNavigation, HostPageJsCallback {

    private val links = MutableLiveData(WebViewLink(START_PATH))
    private val _isLoading = MutableLiveData(true)
    /** Whether a page is loading (the loader shows). */
    val isLoading: LiveData<Boolean> = _isLoading

    private var canGoBack = false

    private val linkSelected = MutableLiveData<Event<WebViewLink>>()
    private val goBack = MutableLiveData<Event<Unit>>()
    private val goForward = MutableLiveData<Event<Unit>>()
    private val navigateBack = MutableLiveData<Event<Unit>>()
    private val openLink = MutableLiveData<Event<String>>()

    /** The page the screen shows (kept for a new view). */
    fun links(): LiveData<WebViewLink> = links

    fun notifyPageStarted() {
        _isLoading.value = true
    }

    /** The page's content is coming: the loader goes, and the page's history is known. */
    fun updateNavState(canGoBack: Boolean, canGoForward: Boolean) {
        this.canGoBack = canGoBack
        _isLoading.value = false
    }

    override fun onBackPressed() {
        if (canGoBack) goBack.value = Event(Unit) else navigateBack.value = Event(Unit)
    }

    fun linkSelected(): LiveData<WebViewLink> = linkSelected.contents()
    fun goBackEvent(): LiveData<Unit> = goBack.contents()
    fun goForwardEvent(): LiveData<Unit> = goForward.contents()
    fun navigateBackEvent(): LiveData<Unit> = navigateBack.contents()
    fun openLinkEvent(): LiveData<String> = openLink.contents()

    private companion object {
        /** The loyalty site's start page. */
        const val START_PATH = ""
    }
}
