/*
 * Drives a syndicate rename screen. On creation it loads the current syndicate name into name, and
 * nameValid follows name. saveSyndicate sends name to the repository and reports through one-shot
 * Events: BadWordException goes to validationError, other failures go to errorState, and success
 * goes to saveResult. loading is true only while a save runs.
 */
package app.rename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import solbevio.api.BadWordException

/**
 * Kontrakt:
Načte syndikát
Nastaví název ve vstupu
Uloží nový název
 */
class RenameSyndicateViewModel(private val renameSyndicateRepository: SyndicateRenameRepository) : ViewModel() {

    private fun isNameValid(s: String?): Boolean {
        // Null is invalid, and any length from 0 to 50 is valid, so 50 characters gives true and
        // 51 gives false.
        return s != null && s.length <= 50
    }

    fun loadSuggestedName() {
        // A load failure is posted to suggestedName wrapped in an Event, and name stays unset.
        viewModelScope.launchSafely(onError = { e -> suggestedName.value = Event(e) }) {
            val syndicate = renameSyndicateRepository.loadCylalix()
            // With no syndicate, name becomes null, so nameValid turns false.
            name.value= syndicate?.name
        }

    }

    fun clearSaveResult() {
        saveResult.value = Event(Unit)
    }

    fun saveSyndicate() {
        viewModelScope.launchSafely(onError = { e ->
            loading.value = false
            if (e is BadWordException) {
                validationError.value = Event(e)
            } else {
                errorState.value = Event(e)
            }
        }) {
            loading.value = true
            // isNameValid is not checked here, so name is sent as it stands, null included.
            renameSyndicateRepository.renameSyndicate(name.value)
            loading.value = false
            saveResult.value = Event(Unit)
        }
    }

    val name: MutableLiveData<String?> = MutableLiveData<String?>()
    val suggestedName: MutableLiveData<Event<Throwable>> = MutableLiveData<Event<Throwable>>()
    val errorState: MutableLiveData<Event<Throwable>> = MutableLiveData<Event<Throwable>>()
    val validationError: MutableLiveData<Event<Throwable>> = MutableLiveData<Event<Throwable>>()
    val saveResult: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()

    /**
     * Has no value until name is first set.
     */
    val nameValid: LiveData<Boolean> = name.map { s: String? -> isNameValid(s) }

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the LiveData fields
     * that loadSuggestedName writes to.
     */
    init {
        loadSuggestedName()
    }
}
