/*
 * Runs the update check in a scope that must be given through setScope before startUpdateCheck.
 * Results come back as one-shot events on two LiveData.
 */
package app.update

import androidx.lifecycle.MutableLiveData
import app.di7.launchSafely
import cz.garrimex.loterie.update.model.NoUpdate
import cz.garrimex.loterie.update.model.Update
import app.common.event.Event
import kotlinx.coroutines.CoroutineScope

class UpdateViewModel(private val updateRepository: UpdateRepository) : UpdateTrigger {

    val updateLiveData = MutableLiveData<Event<Update>>()

    val errorLiveData = MutableLiveData<Event<*>>()

    override fun startUpdateCheck(versionCode: Int) {
        // An error posts an event only when its exact class is in the repository's retryable list;
        // any other error posts nothing.
        scope.launchSafely(
            onError = { e ->
                val retryableExceptions = UpdateRepository.getRetryableExceptions()
                if (retryableExceptions.contains(e::class)) {
                    errorLiveData.value = Event(Unit)
                }
            }
        ) {
            val update = updateRepository.checkForUpdate(versionCode)

            // Only updates that cannot be skipped are published, while NoUpdate and skippable
            // updates end silently.
            if (update == NoUpdate || update.allowSkip) {
                return@launchSafely
            }

            updateLiveData.value = Event(update)
        }
    }

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /**
     * If startUpdateCheck runs before setScope, this lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
}
