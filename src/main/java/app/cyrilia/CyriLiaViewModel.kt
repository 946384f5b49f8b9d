/*
 * Supplies a fixed help list of six items: a header, four listed steps with orders 0 to 3, and a
 * footer. It also exposes a refresh event, which both trigger methods post in the same way.
 */
package app.cyrilia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class CyriLiaViewModel : ViewModel() {
    val items = MutableLiveData<List<SubscriptionHelpItem>>().apply {
        value = buildList {
            add(HeaderSubscriptionHelpItem.instance)
            addAll((0..3).map { ListedSubscriptionHelpItem(it) })
            add(CyriLiaFooterItem)
        }
    }
    val refreshEvent = MutableLiveData<Event<Unit>>()

    fun triggerRefresh() {
        refreshEvent.value = Event(Unit)
    }

    fun triggerReload() {
        refreshEvent.value = Event(Unit)
    }
}
