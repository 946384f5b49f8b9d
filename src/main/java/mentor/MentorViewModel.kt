package mentor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.ids.UserSyncRepository
import app.rglimits.RgLimitsApi
import app.preferences.LoggedUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** What the mentor screen shows: its start, the mentor being loaded, the mentor, or a failed load (start again). */
sealed interface MentorUiState {
    data object Start : MentorUiState
    data object Loading : MentorUiState
    data class Loaded(val mentor: Mentor) : MentorUiState
    data class Error(val error: Throwable) : MentorUiState
}

/**
 * The mentor screen: its "start training" loads the logged player's mentor. The mentor is the player's own, so
 * without a logged player the screen leaves.
 */
class MentorViewModel(
    private val userRepository: UserSyncRepository,
    private val api: RgLimitsApi,
) : ViewModel() {
    private val state = MutableStateFlow<MentorUiState>(MentorUiState.Start)
    val uiState: StateFlow<MentorUiState> = state
    val navigateBackEvent = MutableLiveData<Event<Unit>>()

    fun fetchMentor() {
        viewModelScope.launch {
            val user = userRepository.observeLoggedUserFlow().first() as? LoggedUser
            if (user == null) {
                navigateBackEvent.value = Event(Unit)
                return@launch
            }
            state.value = MentorUiState.Loading
            state.value = runCatching { MentorUiState.Loaded(api.fetchMentor(user.playerId)) }
                .getOrElse { MentorUiState.Error(it) }
        }
    }
}
