/*
 * Turns the ticket repository's nullable user and balance flows into app-level streams. A null
 * user becomes ConsentDeclined and a non-null one is copied into LoggedUser. The player-id and
 * elapsed-login streams are derived from that state stream, while balance and presence read the
 * underlying flows directly.
 */
package app.preferences

import android.os.SystemClock
import app.di7.tickerFlow
import app.integration.model.UserEntity
import app.user.data.TicketRepository
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class UserRepository(
  private val userDao: TicketRepository
) {

  /**
   * A null balance is emitted as zero, so collectors never receive null.
   */
  fun balanceFlow(): Flow<BigDecimal> = userDao.getTicketsFlow().map { it ?: BigDecimal.valueOf(0.0) }

  // Seconds since login, refreshed every 200 ms; 0 while nobody is logged in
  fun observeDebouncedState() : Flow<Long> = observeState().transformLatest { state ->
    emitAll(
      when(state) {
        is ConsentDeclined -> flowOf(0L)
        is LoggedUser -> tickerFlow(period = 200.milliseconds).map { TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - state.loggedInTimestamp) }
      }
    )
  }

  /**
   * Triggers a refresh and returns its token, or null when the refresh yields nothing.
   */
  suspend fun fetchCurrentKey() : String? {
    return userDao.refreshTickets()?.token
  }

  /**
   * Emits only when the player id changes, so state updates that keep the same id are dropped.
   */
  fun observeIdentifiers() = observeState()
    .map { it.playerId }.distinctUntilChanged()

  /**
   * Equal consecutive upstream values are dropped before mapping, so an unchanged user does not
   * re-emit a state; transformLatest in observeDebouncedState restarts its ticker on each new
   * state.
   */
  fun observeState() = userDao.getResultsFlow().distinctUntilChanged().map {
    when(it) {
      null -> ConsentDeclined
      else -> it.toModel()
    }
  }

  /**
   * Emits only when a user appears or disappears, not on every change to the user's fields.
   */
  fun observePresence() = userDao.getResultsFlow().map { it != null }.distinctUntilChanged()

  /**
   * Copies each field into LoggedUser as is, with no conversion.
   */
  private fun UserEntity.toModel(): ConsentState = LoggedUser(
    firstName = firstName, lastName = lastName, currencyCode = currencyCode, languageCode = languageCode, token = token, balance = balance, lastKeepAliveTimestamp = lastKeepAliveTimestamp, playerId = playerId, loggedInTimestamp = loggedInTimestamp,
    isRestricted = isRestricted, lastLoginDate = lastLoginDate, complianceTrackingRequired = complianceTrackingRequired
  )

}
