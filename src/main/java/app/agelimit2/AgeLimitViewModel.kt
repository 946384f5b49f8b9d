/*
 * Decides once, when the view model is created, whether to show the age-limit dialog, and posts
 * the answer wrapped in an Event on resultLiveData.
 */
package app.agelimit2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.preferences.AgeLimitPreferences
import app.preferences.UserRepository
import kotlinx.coroutines.flow.first

class AgeLimitViewModel(
    private val ageLimitSharedPrefs: AgeLimitPreferences,
    private val userDbRepository: UserRepository,
) : ViewModel() {

    val resultLiveData = MutableLiveData<Event<Boolean>>()

    init {
        checkAgeLimit()
    }

    private fun checkAgeLimit() {
        viewModelScope.launchSafely {
            val isUserPresent = userDbRepository.observePresence().first()
            // A present user always skips the dialog, and only without one do the stored
            // preferences decide. Only the first presence value is read, so later changes are
            // ignored.
            val isNeedShowDialog = when {
                isUserPresent -> false
                else -> ageLimitSharedPrefs.shouldShowAgeLimitDialog()
            }
            resultLiveData.value = Event(isNeedShowDialog)
        }
    }
}
