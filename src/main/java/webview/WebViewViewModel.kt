/*
 * Parses the web view's arguments once from saved state and exposes them as a read-only state
 * flow, while forwarding GeneralIntegrationInteractor calls to the injected ChatInteractorImpl.
 */
package webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebViewViewModel(
  private val generalIntegrationInteractorImpl: ChatInteractorImpl,
  savedStateHandle: SavedStateHandle,
) : ViewModel(), GeneralIntegrationInteractor by generalIntegrationInteractorImpl {

  private val args = WebViewFragmentArgs.fromSavedStateHandle(savedStateHandle)
  /**
   * No mutable reference is kept, so this state never changes after construction.
   */
  val state = MutableStateFlow(
    WebViewState(
      url = args.webArguments.url,
      headers = args.webArguments.headers,
      showToolbarButtons = args.showToolbarButtons
    )
  ).asStateFlow()
}
