package app.rglimits

import cz.garrimex.loterie.user.rglimits.model.RgLimitsResponseWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import limits.RgLimitsState

/**
 * Loads the logged-in player's responsible-gaming limits after login and keeps the state the limits
 * bar shows; null while nothing is loaded (before login and after logout).
 */
class RgLimitsRepository(private val api: RgLimitsApi) {
    private val state = MutableStateFlow<RgLimitsState?>(null)

    fun observeState(): Flow<RgLimitsState?> = state

    /** A failed load shows the limits as unknown. */
    suspend fun refreshLimits(playerId: String) {
        state.value = runCatching { api.getRgLimits(playerId).toRgLimitsState() }.getOrElse {
            if (it is CancellationException) throw it
            RgLimitsState.UNKNOWN
        }
    }

    fun clearCache() {
        state.value = null
    }
}

/** Full when every kind of limit has an entry, unset when none has, partial otherwise. */
internal fun RgLimitsResponseWrapper.toRgLimitsState(): RgLimitsState {
    val kinds = listOf(coolOffLimits, loginCountLimits, loginDurationLimits, lossLimits, playLimits)
    return when (kinds.count { !it.isNullOrEmpty() }) {
        kinds.size -> RgLimitsState.RG_LIMITS_SET_FULL
        0 -> RgLimitsState.RG_LIMITS_UNSET
        else -> RgLimitsState.RG_LIMITS_SET_PARTIAL
    }
}
