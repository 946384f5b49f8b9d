package app.menuitems

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

/**
 * The game menu's view model: its confirm button (dialog_vsechno_nebo_nic_menu) closes the menu.
 */
class MenuViewModel : ViewModel() {
    val dismiss = MutableLiveData<Event<Unit>>()

    fun onConfirmClick() {
        dismiss.value = Event(Unit)
    }
}
