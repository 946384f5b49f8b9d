package cz.garrimex.loterie.ralverex.banner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

/**
 * The e-scratch web banner: the page to load, and what the page asks for through its bridge ([BannerIntegration]):
 * the e-scratches, another page in the app, a reload, or a link outside the app.
 */
class RalverexBannerViewModel : ViewModel() {
    val loadUrls = MutableLiveData<String?>()
    val detailClicks = MutableLiveData<Event<Unit>>()
    val urlClicks = MutableLiveData<Event<String>>()
    val reloadEvents = MutableLiveData<Event<Unit>>()
    val externalLinks = MutableLiveData<Event<String>>()

    fun loadBanner(url: String) {
        // Kept across a rotation: the page is not asked for again.
        if (loadUrls.value == null) loadUrls.value = url
    }

    fun onDetailClicked() = detailClicks.postValue(Event(Unit))

    fun onUrlClicked(url: String) = urlClicks.postValue(Event(url))

    fun onReload() = reloadEvents.postValue(Event(Unit))

    fun onExternalLink(url: String) = externalLinks.postValue(Event(url))
}
