/*
 * Backs a web integration screen by exposing the interactor's events and actions through
 * delegation and publishing a URL with session headers in stateLiveData. On creation it starts
 * collecting the ticket repository's results flow. Each emission rebuilds the claim form URL with
 * headers taken from that value. stateLiveData holds null until the first emission arrives, so
 * observers must handle that case.
 */
package app.integration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.defaults.filterNotNullValues
import app.info.SupportUrls
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import app.user.data.TicketRepository
import cz.garrimex.loterie.core.website.UrlWithHeaders
import kotlinx.coroutines.flow.collectLatest

/**
 * This forwards every interactor member to ChatInteractorImpl.
 */
class GeneralIntegrationViewModel(
    private val generalIntegrationInteractorImpl: ChatInteractorImpl,
    private val linkBuilder: SupportUrls,
    private val userDao: TicketRepository
) : ViewModel(), GeneralIntegrationInteractor {
    val stateLiveData = MutableLiveData<UrlWithHeaders?>(null)
    override val flowEvent get() = generalIntegrationInteractorImpl.flowEvent
    override val deeplinkEvent get() = generalIntegrationInteractorImpl.deeplinkEvent
    override val closeEvent get() = generalIntegrationInteractorImpl.closeEvent
    override val pdfEvent get() = generalIntegrationInteractorImpl.pdfEvent
    override val urlEvent get() = generalIntegrationInteractorImpl.urlEvent

    init {
        // Collection runs in viewModelScope, so it lasts for the ViewModel's lifetime and stops
        // when the ViewModel is cleared.
        loadSessionUrl()
    }

    override fun showChat(flow: String?) = generalIntegrationInteractorImpl.showChat(flow)
    override fun openDeeplink(deeplink: String) = generalIntegrationInteractorImpl.openDeeplink(deeplink)
    override fun openPdf(url: String) = generalIntegrationInteractorImpl.openPdf(url)
    override fun openUrl(url: String) = generalIntegrationInteractorImpl.openUrl(url)
    override fun closeWeb() = generalIntegrationInteractorImpl.closeWeb()

    private fun loadSessionUrl() {
        viewModelScope.launchSafely {
            // collectLatest cancels the block for an older value if a newer one arrives before it
            // finishes.
            userDao.getResultsFlow().collectLatest {
                // A null emission gives null for both headers before filterNotNullValues runs, and
                // the same holds for a missing token or playerId individually.
                val session = linkBuilder.claimFormUrl() to
                    mapOf(
                        "X-Session-Token" to it?.token,
                        "X-PLAYER-ID" to it?.playerId
                    ).filterNotNullValues()
                stateLiveData.value = UrlWithHeaders(session.first, session.second)
            }
        }
    }
}
