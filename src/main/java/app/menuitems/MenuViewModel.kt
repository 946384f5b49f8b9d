package app.menuitems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

/**
 * The game menu's view model: its rows (deposit, history, repeat bet, how to play, table of winnings, sound), each row's
 * click as an event for the menu dialog, and its confirm button (dialog_vsechno_nebo_nic_menu), which closes
 * the menu.
 */
class MenuViewModel : ViewModel() {
    val dismiss = MutableLiveData<Event<Unit>>()
    val depositNavigation = MutableLiveData<Event<Unit>>()
    val depositSelected = MutableLiveData<Event<Unit>>()
    val history = MutableLiveData<Event<Unit>>()
    val howToPlay = MutableLiveData<Event<Unit>>()
    val winningTable = MutableLiveData<Event<Unit>>()
    val moreInfo = MutableLiveData<Event<Unit>>()
    val soundToggled = MutableLiveData<Event<Boolean>>()

    private var soundOn = false
    private val items = MutableLiveData(rows())
    val menuItems: LiveData<List<MenuItem>> = items

    private fun rows(): List<MenuItem> =
        listOf(DepositItem, HistoryItem, CalleFenItem, HowToPlayItem, TableOfWinningsItem, SoundToggleItem(soundOn))

    fun onItemClicked(item: MenuItem) {
        when (item) {
            is DepositItem -> depositNavigation.value = Event(Unit)
            is HistoryItem -> history.value = Event(Unit)
            is HowToPlayItem -> howToPlay.value = Event(Unit)
            is TableOfWinningsItem -> winningTable.value = Event(Unit)
            is SoundToggleItem -> {
                soundOn = !item.isTurnedOn
                items.value = rows()
                soundToggled.value = Event(soundOn)
            }
            is CalleFenItem -> moreInfo.value = Event(Unit)
        }
    }

    fun onConfirmClick() {
        dismiss.value = Event(Unit)
    }
}
