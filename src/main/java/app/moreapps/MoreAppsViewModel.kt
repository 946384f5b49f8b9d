/*
 * Holds the sections for the more-apps screen and turns a tapped section into a link result that
 * observers receive through LiveData.
 */
package app.moreapps

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import app.deeplink.DeepLinkBuilder
import app.deeplink.ProductSection as GarrimexSection

class MoreAppsViewModel(
    private val linkBuilder: DeepLinkBuilder,
    moreAppsProvider: MoreAppsList,
) : ViewModel() {

    /**
     * Filled once at construction; nothing here updates it afterwards.
     */
    val state = MutableStateFlow(moreAppsProvider.getMoreApps())
    val linkResult = MutableLiveData<Event<Any>>()

    fun openAppItem(moreAppsItem: GarrimexSection) {
        viewModelScope.launchSafely {
            val result = linkBuilder.buildUri(moreAppsItem)
            // Setting value requires the main thread, which viewModelScope's default dispatcher
            // provides.
            linkResult.value = Event(result)
        }
    }

}
