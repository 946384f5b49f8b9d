package app.lottery

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds balance fetching back while a draw runs, so the balance does not change mid-draw. */
class BalanceFetchingBlocker {
    private val enabled = MutableStateFlow(true)
    val isEnabled: StateFlow<Boolean> get() = enabled

    fun setEnabled(isEnabled: Boolean) {
        enabled.value = isEnabled
    }
}
