/*
 * Checks whether a newer app version is available and reports the outcome to observers through
 * LiveData. The loading flag is true while a check runs. An update to offer is posted to
 * updateResult. The "nothing to offer" case goes to noUpdateEvent, and each outcome is wrapped in
 * an Event.
 */
package app.update.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.update.UpdateRepository
import cz.garrimex.loterie.update.model.DistributionPageUpdate
import cz.garrimex.loterie.update.model.DownloadApkUpdate
import cz.garrimex.loterie.update.model.NoUpdate
import cz.garrimex.loterie.update.model.Update
import cz.garrimex.loterie.update.model.UpdateTimeout

class UpdateViewModel(
    private val updateRepository: UpdateRepository,
) : ViewModel() {
    val loading = MutableLiveData(false)

    val updateResult = MutableLiveData<Event<Update>>()
    val noUpdateEvent = MutableLiveData<Event<Unit>>()

    fun checkForUpdate(versionCode: Int) {
        // The onError block resets loading so that the flag does not stay true after a failed
        // check.
        viewModelScope.launchSafely(
            onError = {
                // Failures of the listed types are not reported as "no update"
                if (UpdateRepository.getRetryableExceptions().none { exceptionClass -> exceptionClass == it::class }) {
                    this.noUpdateEvent.value = Event(Unit)
                }
                loading.value = false
            },
        ) {
            loading.value = true

            // The when covers all four results, and a timeout posts neither event.
            when (val update = updateRepository.checkForUpdate(versionCode)) {
                is DistributionPageUpdate, is DownloadApkUpdate -> updateResult.value = Event(update)
                NoUpdate -> noUpdateEvent.value = Event(Unit)
                // The timeout screen stays, with its button to check again.
                UpdateTimeout -> Unit
            }

            loading.value = false
        }
    }
}
