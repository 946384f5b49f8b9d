package cz.garrimex.loterie.loyalty.empty.deleteconfirmed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The note that the card was deleted: its one button closes it. */
class DeleteConfirmedViewModel : ViewModel() {
    private val closeDialog = MutableLiveData<Unit>()

    fun closeDialogEvent(): LiveData<Unit> = closeDialog

    fun onClose() {
        closeDialog.value = Unit
    }
}
