/*
 * Loads the temporary user's popup once, when the view model is created, and exposes the popup,
 * its step items and one-shot close and open-link events as LiveData for the sheet. A failed
 * request or a hidden popup emits a close event instead of data. Clicking a dropdown item changes
 * which single item is expanded and re-emits the list; any other item emits a link to the host
 * page widget for its action type.
 */
package cz.garrimex.loterie.user.tempuser.bottomsheet

import adapters.TrusteaScriptProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bravovel.WidgetLinkBuilder
import app.common.event.Event
import app.myaccount.config.MyAccountConfigApi
import cz.garrimex.hostpage.widget.Widget
import cz.garrimex.loterie.user.tempuser.responses.FirstStepItem
import cz.garrimex.loterie.user.tempuser.responses.TempUserPopupResponse
import kotlinx.coroutines.launch
import verification.VerificationActionType

/** The sheet's bonus image is the popup's banner. */
fun TempUserPopupResponse.imageUrl(): String? = bannerImage

/**
 * The temporary user's sheet: the popup's texts and first steps (appconfig/tempuser-popup). A dropdown step opens and
 * closes its help; another step opens its page (the host page's widget of that step). A popup the server does not
 * show, or one that cannot be loaded, closes the sheet.
 */
class TempUserBottomSheetViewModel(
    private val api: MyAccountConfigApi,
    private val widgetLinkBuilder: WidgetLinkBuilder,
) : ViewModel(), TrusteaScriptProvider {
    private val popup = MutableLiveData<TempUserPopupResponse>()
    private val itemList = MutableLiveData<List<FirstStepItem>>()
    private val close = MutableLiveData<Event<Unit>>()
    private val openUrl = MutableLiveData<Event<String>>()
    /**
     * Holds at most one expanded dropdown; null means all are collapsed.
     */
    private var expanded: VerificationActionType? = null

    init {
        viewModelScope.launch {
            // Any exception from the request becomes null, so it closes the sheet like a hidden
            // popup.
            val response = runCatching { api.getTempUserPopup() }.getOrNull()
            // Only an explicit false hides the popup; a null showPopup still shows it.
            if (response == null || response.showPopup == false) {
                close.value = Event(Unit)
            } else {
                popup.value = response
                itemList.value = response.firstStepItems.orEmpty()
            }
        }
    }

    fun verificationBonus(): LiveData<TempUserPopupResponse> = popup

    fun items(): LiveData<List<FirstStepItem>> = itemList

    fun closeEvent(): LiveData<Event<Unit>> = close

    fun openUrlEvent(): LiveData<Event<String>> = openUrl

    override fun isExpanded(item: FirstStepItem) = item.identifier == expanded

    fun onCloseClick() {
        close.value = Event(Unit)
    }

    fun onItemClick(item: FirstStepItem) {
        if (item.isDropdown == true) {
            // Example: with EMAIL expanded, clicking EMAIL collapses it, while clicking
            // MONEY_DEPOSIT moves the expansion there.
            expanded = if (isExpanded(item)) null else item.identifier
            // A new list instance is set so observers are notified and can redraw rows against the
            // changed isExpanded.
            itemList.value = itemList.value?.toList()
            return
        }
        viewModelScope.launch {
            openUrl.value = Event(widgetLinkBuilder.buildOpenPageUri(item.identifier.widget().value, null).toString())
        }
    }

    /**
     * The when has no else, so each new enum value must be mapped here; UNKNOWN falls back to
     * MY_ACCOUNT.
     */
    private fun VerificationActionType.widget() = when (this) {
        VerificationActionType.EMAIL -> Widget.DETAILS
        VerificationActionType.ID_VERIFICATION -> Widget.IDENTITY_VERIFICATION
        VerificationActionType.RG_GAME_LIMITS -> Widget.DEPOSIT_LIMIT
        VerificationActionType.MONEY_DEPOSIT -> Widget.DEPOSIT
        VerificationActionType.UNKNOWN -> Widget.MY_ACCOUNT
    }
}
