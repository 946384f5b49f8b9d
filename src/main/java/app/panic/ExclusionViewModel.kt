/*
 * Checks the logged-in user's exclusion status once, when the view model is created, and reports
 * the result through one of four one-shot LiveData events. The coroutine gets the first logged
 * user and passes its player id and token to the repository. The result then chooses which
 * LiveData fires. Failures that reach onError are reported as the feature being disabled.
 */
package app.panic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brand2.ExclusionRepository
import domain.ExclusionResult
import app.common.event.Event
import app.di7.launchSafely
import app.ids.UserSyncRepository

class ExclusionViewModel(
    private val panicButton: ExclusionRepository,
    private val userRepository: UserSyncRepository,
) : ViewModel() {
    /**
     * Each field fires only for its own outcome. Event wraps the value so that an observer handles
     * it once.
     */
    val featureDisabledState = MutableLiveData<Event<Unit>>()
    val notExcludedState = MutableLiveData<Event<Unit>>()
    val temporarilyExcludedState = MutableLiveData<Event<Unit>>()
    val permanentlyExcludedState = MutableLiveData<Event<Unit>>()

    /**
     * LiveData keeps the last value, so observers that attach after this check still receive the
     * outcome.
     */
    init {
        observeExclusion()
    }

    private fun observeExclusion() {
        // viewModelScope uses the main dispatcher by default, which setting LiveData.value
        // requires.
        viewModelScope.launchSafely(
            onError = { _ ->
                featureDisabledState.value = Event(Unit)
            }
        ) {
            val user = userRepository.getFirstLoggedUser()
            val state = panicButton.checkExclusion(user.playerId, user.token)
            when (state) {
                ExclusionResult.FEATURE_DISABLED -> featureDisabledState.value = Event(Unit)
                ExclusionResult.NOT_EXCLUDED -> notExcludedState.value = Event(Unit)
                ExclusionResult.TEMPORARILY_EXCLUDED -> temporarilyExcludedState.value = Event(Unit)
                ExclusionResult.PERMANENTLY_EXCLUDED -> permanentlyExcludedState.value = Event(Unit)
            }
        }
    }
}
