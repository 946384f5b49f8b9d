/*
 * Posts an event to its LiveData each time the logged-user flow emits a ConsentDeclined value;
 * observeAndNavigateHome can observe that LiveData and pop the back stack.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.common.event.Event
import app.ids.UserSyncRepository
import app.preferences.ConsentDeclined
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class WinCheckViewModel(val userRepository: UserSyncRepository) : LiveDataOwner {

    override val liveData = MutableLiveData<Event<Unit>>()

    fun observeUserChanges(scope: CoroutineScope) {
        // Collection runs until the given scope is cancelled, and setting value must happen on the
        // main thread, so the scope has to dispatch there.
        scope.launch {
            with(userRepository) {
                observeLoggedUserFlow()
                        .filter { it is ConsentDeclined }
                        .collect { liveData.value = Event(Unit) }
            }
        }
    }
}
