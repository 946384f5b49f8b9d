/*
 * Holds the delete dialog's answer as two LiveData streams, set to Unit on confirm or on dismiss.
 * Because plain LiveData keeps its value, a new observer receives the last answer again.
 */
package cz.garrimex.loterie.loyalty.card.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The delete confirmation: the player's answer, confirm or dismiss. */
class DeleteLoyaltyCardViewModel : ViewModel() {
    private val confirmDelete = MutableLiveData<Unit>()
    private val dismiss = MutableLiveData<Unit>()

    fun confirmDeleteEvents(): LiveData<Unit> = confirmDelete

    fun dismissEvents(): LiveData<Unit> = dismiss

    fun onConfirm() {
        confirmDelete.value = Unit
    }

    fun onDismiss() {
        dismiss.value = Unit
    }
}
