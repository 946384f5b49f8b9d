/*
 * Turns a day's draws into rows and returns the tapped draw; init must run before any tap can
 * resolve.
 */
package cz.garrimex.loterie.manualcontrol.flow.drawdate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import items.TicketItem
import java.time.format.DateTimeFormatter

/** The draws of one day, a row each (its time and number); the picked one goes back to the calendar. */
class SelectDrawTypeViewModel : ViewModel() {

    private var previews: Map<TicketItem, DrawPreview> = emptyMap()

    val drawTypes = MutableLiveData<List<TicketItem>>()
    val backEvent = MutableLiveData<Event<Unit>>()
    val resultEvent = MutableLiveData<Event<DrawPreview>>()

    fun init(drawType: Array<DrawPreview>) {
        // A draw at 9:05 numbered 1234 becomes the row ("9:05", "#1234"); onDrawTypeSelected uses
        // that same row as the lookup key.
        previews = drawType.associateBy {
            TicketItem(it.drawDateTime.format(DateTimeFormatter.ofPattern("H:mm")), "#${it.drawId}")
        }
        drawTypes.value = previews.keys.toList()
    }

    fun onDrawTypeSelected(item: TicketItem) {
        // An item that was not built by the last init is ignored.
        val preview = previews[item] ?: return
        // The result is set before the back event.
        resultEvent.value = Event(preview)
        backEvent.value = Event(Unit)
    }
}
