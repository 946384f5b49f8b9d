package app.integration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.launchSafely
import app.defaults.filterNotNullValues
import app.info.SupportUrls
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import app.user.data.TicketRepository
import cz.garrimex.loterie.core.website.UrlWithHeaders
import kotlinx.coroutines.flow.collectLatest

/**
 * This forwards every interactor member to ChatInteractorImpl, but not by matching name: loading
 * reads eventFlow, openUrl calls openPdf, and refresh calls closeWeb.
 */
class GeneralIntegrationViewModel(
    private val generalIntegrationInteractorImpl: ChatInteractorImpl,
    private val linkBuilder: SupportUrls,
    private val userDao: TicketRepository
) : ViewModel(), GeneralIntegrationInteractor {
    /**
     * This stays null until the first value from resultsFlow arrives.
     */
    val stateLiveData = MutableLiveData<UrlWithHeaders?>(null)
    override val loading get() = generalIntegrationInteractorImpl.eventFlow
    override val error get() = generalIntegrationInteractorImpl.deeplinkEvent
    override val result get() = generalIntegrationInteractorImpl.closeEvent
    override val session get() = generalIntegrationInteractorImpl.pdfEvent
    override val title get() = generalIntegrationInteractorImpl.urlEvent

    init {
        // Loading starts at construction and runs until viewModelScope is cancelled.
        loadSessionUrl()
    }

    override fun startFlow(flow: String?) = generalIntegrationInteractorImpl.showChat(flow)
    override fun openDeeplink(deeplink: String) = generalIntegrationInteractorImpl.openDeeplink(deeplink)
    override fun openUrl(url: String) = generalIntegrationInteractorImpl.openPdf(url)
    override fun openUrlInBrowser(url: String) = generalIntegrationInteractorImpl.openUrl(url)
    override fun refresh() = generalIntegrationInteractorImpl.closeWeb()

    private fun loadSessionUrl() {
        viewModelScope.launchSafely {
            // With collectLatest, each new emission replaces the published URL and headers. A null
            // emission still publishes the claim-form URL, with both header values null before
            // filtering.
            userDao.resultsFlow.collectLatest {
                val session = linkBuilder.claimFormUrl() to filterNotNullValues(
                    mapOf(
                        "X-Session-Token" to it?.token2,
                        "X-PLAYER-ID" to it?.token
                    )
                )
                // LiveData requires value to be assigned on the main thread.
                stateLiveData.value = UrlWithHeaders(session.first, session.second)
            }
        }
    }
}
