/*
 * Turns the bonus dialog's user actions into tracking calls and navigation events. The
 * LorbeVexInfo is read from the saved-state arguments once, when the view model is created, and
 * its message is the tracking key in every method. The screen observes the three LiveData streams
 * to open a web view, a browser or a deeplink.
 */
package app.lorbevex

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.lobby.BannerPlacement
import app.lobby.FastLotteriesTracker
import lobby.networking.ButtonLinkType

internal class LorbeVexViewModel(
    private val lobbyTracker: FastLotteriesTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read in the constructor, so a missing or null bonusDetails argument makes creating the view
     * model throw.
     */
    private val args = LorbeVexDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val webViewEvents = MutableLiveData<Event<String>>()
    val browserEvents = MutableLiveData<Event<String>>()
    val deeplinkEvents = MutableLiveData<Event<Uri>>()

    fun openDeeplink(deepLink: String) {
        lobbyTracker.trackBannerClick(args.bonusDetails.message, BannerPlacement.BONUS)
        // Setting value directly requires the main thread, so these methods must be called from
        // it.
        deeplinkEvents.value = Event(Uri.parse(deepLink))
    }

    fun onButtonClicked(
        link: String,
        buttonLinkType: ButtonLinkType
    ) {
        lobbyTracker.trackBannerClick(args.bonusDetails.message, BannerPlacement.BONUS)
        when (buttonLinkType) {
            ButtonLinkType.WEB_VIEW -> webViewEvents.value = Event(link)
            ButtonLinkType.BROWSER -> browserEvents.value = Event(link)
        }
    }

    fun onDismissed() {
        lobbyTracker.trackBonusClose(args.bonusDetails.message)
    }

    fun onShown() {
        lobbyTracker.trackBannerView(args.bonusDetails.message, BannerPlacement.BONUS)
    }
}
