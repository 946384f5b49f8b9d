/*
 * Holds the dialog's editable ticket name, seeded from the navigation arguments in the saved
 * state, and derives whether that name is valid. Submitting sanitizes the name and publishes it as
 * a one-shot event, followed by a completion event. Dismissing only publishes completion.
 */
package app.favourites2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.common.event.Event

class AddFavouriteDialogViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    companion object

    val sanitizedName = MutableLiveData<Event<String>>()
    val completedEvent = MutableLiveData<Event<Unit>>()

    val ticketName: MutableLiveData<String?>
    val isNameValid: LiveData<Boolean?>

    init {
        ticketName = MutableLiveData(AddFavouriteDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketName)
        // The check maps a null name to null and an empty name to false.
        isNameValid = ticketName.map { it?.isNotEmpty() }
    }

    fun onDismiss() {
        completedEvent.value = Event(Unit)
    }

    fun onSubmit() {
        // A cleared name becomes "", so submitting still emits an empty sanitized name.
        val name = ticketName.value ?: ""

        // Characters <, >, { and } are replaced by a dash
        val fixedRegex = Regex("[<>{}]").replace(name, "-")
        sanitizedName.value = Event(fixedRegex)

        // Completion is set after the name, so the name is already available when completion is
        // observed.
        completedEvent.value = Event(Unit)
    }
}
