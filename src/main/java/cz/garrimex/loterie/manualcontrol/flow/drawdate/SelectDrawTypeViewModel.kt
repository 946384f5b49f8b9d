package cz.garrimex.loterie.manualcontrol.flow.drawdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import items.TicketItem
import java.time.format.DateTimeFormatter

/** The draws of one day, a row each (its time and number); the picked one goes back to the calendar. */
class SelectDrawTypeViewModel : ViewModel() {

    private var previews: Map<TicketItem, DrawPreview> = emptyMap()

    val drawTypes: LiveData<List<TicketItem>> = MutableLiveData()
    val backEvent: LiveData<Event<Unit>> = MutableLiveData()
    val resultEvent: LiveData<Event<DrawPreview>> = MutableLiveData()

    fun init(drawType: Array<DrawPreview>) {
        previews = drawType.associateBy {
            TicketItem(it.drawDateTime.format(DateTimeFormatter.ofPattern("H:mm")), "#${it.drawId}")
        }
        (drawTypes as MutableLiveData).value = previews.keys.toList()
    }

    fun onDrawTypeSelected(item: TicketItem) {
        val preview = previews[item] ?: return
        (resultEvent as MutableLiveData).value = Event(preview)
        (backEvent as MutableLiveData).value = Event(Unit)
    }
}
