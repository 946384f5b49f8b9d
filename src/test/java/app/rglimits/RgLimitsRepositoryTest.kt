/*
 * Checks the responsible-gaming limits state that RgLimitsRepository publishes after loading a
 * player's limits. The API object answers with whatever `answer` holds, or throws when it is null.
 * `stateAfterLoading` sets the answer, refreshes the repository and takes the first state it
 * exposes, so one repository is taken through several loads in a row.
 */
package app.rglimits

import cz.garrimex.loterie.user.rglimits.model.GetRgLimitsResponse
import cz.garrimex.loterie.user.rglimits.model.RgLimitsResponseWrapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import limits.RgLimitsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The limits bar's state after login: set, partly set, unset, unknown, cleared on logout. */
class RgLimitsRepositoryTest {
    private val limit = listOf(GetRgLimitsResponse(500))
    private var answer: RgLimitsResponseWrapper? = null
    private val repository = RgLimitsRepository(object : RgLimitsApi {
        // A null answer makes the call throw, which is the case expected to give UNKNOWN.
        override suspend fun getRgLimits(playerId: String) = answer ?: error("no limits for $playerId")
        override suspend fun fetchMentor(playerId: String) = error("no mentor for $playerId")
    })

    private fun stateAfterLoading(wrapper: RgLimitsResponseWrapper?) = runBlocking {
        answer = wrapper
        repository.refreshLimits("p-7")
        repository.observeState().first()
    }

    @Test
    fun limitsBarStateFollowsTheLimitsThePlayerSet() {
        assertEquals(RgLimitsState.RG_LIMITS_SET_FULL, stateAfterLoading(RgLimitsResponseWrapper(limit, limit, limit, limit, limit)))
        // Partly set: some of the five limit lists hold a limit while the others are null or
        // empty.
        assertEquals(RgLimitsState.RG_LIMITS_SET_PARTIAL, stateAfterLoading(RgLimitsResponseWrapper(limit, null, emptyList(), limit, null)))
        // Null lists and empty lists both count as unset.
        assertEquals(RgLimitsState.RG_LIMITS_UNSET, stateAfterLoading(RgLimitsResponseWrapper(null, emptyList(), null, null, emptyList())))
        assertEquals(RgLimitsState.UNKNOWN, stateAfterLoading(null))

        // After clearing, the first observed state is null rather than any of the enum values.
        repository.clearCache()
        assertNull(runBlocking { repository.observeState().first() })
    }
}
