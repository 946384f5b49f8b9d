/*
 * Holds the help list as a flow of the selected page index. The flow is rebuilt into four rows
 * whenever selectPage stores a new index, and button clicks become navigation or FAQ-link events.
 * A StateFlow skips equal values, so selecting the same page again emits no new list.
 */
package app.syndicate.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import app.help.ButtonItem
import app.help.HelpTopic
import app.help.RankedItem
import app.help.SeparatorItem
import app.help.TitleItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class HowCylalixWorksViewModel(private val faqLinkBuilder: FaqLinkBuilder) : ViewModel() {

    private val position = MutableStateFlow(0)

    val items: LiveData<List<RankedItem>> = position.map { pos ->
        listOf<RankedItem>(
            TitleItem(pos),
            SeparatorItem,
            ButtonItem(HelpTopic.FAQ),
            ButtonItem(HelpTopic.OPEN_CYLALIX)
        )
    }.asLiveData()

    val navigationEvents = MutableLiveData<Event<Unit>>()
    val faqEvents = MutableLiveData<Event<String>>()

    fun onItemClicked(item: RankedItem) {
        if (item is ButtonItem) handleAction(item.action)
    }

    fun selectPage(position: Int) {
        this.position.value = position
    }

    private fun handleAction(action: HelpTopic) {
        // viewModelScope runs on the main thread, so setting LiveData values directly here is
        // allowed; the FAQ branch suspends while the link is built.
        viewModelScope.launchSafely {
            when (action) {
                HelpTopic.OPEN_CYLALIX -> navigationEvents.value = Event(Unit)
                HelpTopic.FAQ -> faqEvents.value = Event(faqLinkBuilder.buildUrl())
            }
        }
    }
}
