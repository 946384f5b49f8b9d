/*
 * Resets a user when called back: in the given scope it unmaps the user, then posts a login event
 * if the auto-login manager says auto-login should be shown.
 */
package app.callback

import androidx.lifecycle.MutableLiveData
import app.common.event.Event
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.login.AutoLoginManager
import kotlinx.coroutines.CoroutineScope

internal class AutoLoginResetHandler(
    private val userRepository: UserSyncRepository,
    private val automaticLoginRepository: AutoLoginManager,
    private val coroutineScope: CoroutineScope,
) : Callback {

    val loginEvent = MutableLiveData<Event<Unit>>()

    override fun onComplete() {
        coroutineScope.launchSafely {
            userRepository.unmapUser()
            if (automaticLoginRepository.shouldShowAutoLogin()) {
                // Setting value rather than posting it requires the scope to run this on the main
                // thread.
                loginEvent.value = Event(Unit)
            }
        }
    }
}
