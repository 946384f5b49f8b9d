/*
 * Polls the user balance through the ScreenLifecycle calls. onHidden starts a loop that launches a
 * balance sync every 30 seconds for as long as the switch stays enabled, and onShown cancels that
 * loop. A failure reaches errors only when it is an ApiException for which isIgnoredError returns
 * true.
 */
package app.main

import androidx.lifecycle.MutableLiveData
import app.auth.isIgnoredError
import app.common.event.Event
import app.consent3.ApiException
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.lottery.SwitchState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class BalancePoller(
  private val userRepository: UserSyncRepository,
  private val balanceFetchingBlocker: SwitchState,
  private val coroutineScope: CoroutineScope
) : ScreenLifecycle {

  private var job: Job? = null
  val errors = MutableLiveData<Event<Throwable>>()

  private fun postError(e: Throwable) {
    if (e is ApiException && e.isIgnoredError())
      errors.value = Event(e)
  }

  private fun startBalanceFetch() = coroutineScope.launchSafely(
    onError = this::postError
  ) {
    userRepository.syncBalance()
  }

  fun cancelJob() {
    job?.cancel()
  }

  override fun onShown() {
    cancelJob()
    job = null
  }

  override fun onHidden() {
    // Cancels any loop already running, so repeated calls never leave two loops polling.
    onShown()
    job = coroutineScope.launchSafely {
      while (balanceFetchingBlocker.isEnabled()) {
        startBalanceFetch()
        delay(balanceRefreshInterval)
      }
    }
  }

  internal companion object {
    private val balanceRefreshInterval = 30.seconds
  }
}
