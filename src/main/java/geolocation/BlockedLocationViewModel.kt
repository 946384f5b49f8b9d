/*
 * Gives the blocked-location screen a state whose enabled flag mirrors the repository's
 * secondary-allowed stream. On creation it also asks the repository to refresh that flag.
 */
package geolocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.geolocation.SecondaryLocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BlockedLocationViewModel constructor(
    locationRepository: SecondaryLocationRepository,
) : ViewModel() {

    /**
     * Starts disabled, so the retry controls stay hidden until the repository emits.
     */
    private val mutableUiState = MutableStateFlow(BetPayableException(false))

    val uiState: StateFlow<BetPayableException> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            locationRepository.refreshSecondaryFlag()
        }

        // Runs as its own coroutine so observation starts at once instead of waiting for the
        // refresh to finish.
        viewModelScope.launch {
            locationRepository.observeSecondaryAllowed().collectLatest { enabled ->
                mutableUiState.value = BetPayableException(enabled)
            }
        }
    }
}
