/*
 * Exposes three LiveData events that the rating UI fires for the review, positive and negative
 * choices. As soon as it is created, it records in the data store that the rating dialog was
 * shown.
 */
package app.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.rating2.GooglePlayRatingDataStore

class RatingViewModel(
    googlePlayRatingDataStore: GooglePlayRatingDataStore,
) : ViewModel() {
    val reviewRequestEvent = MutableLiveData<Event<Unit>>()
    val positiveFeedbackEvent = MutableLiveData<Event<Unit>>()
    val negativeFeedbackEvent = MutableLiveData<Event<Unit>>()

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not record the showing again.
        viewModelScope.launchSafely {
            googlePlayRatingDataStore.markRatingDialogShown()
        }
    }

    fun triggerReviewRequest() {
        reviewRequestEvent.value = Event(Unit)
    }

    fun triggerPositiveFeedback() {
        positiveFeedbackEvent.value = Event(Unit)
    }

    fun triggerNegativeFeedback() {
        negativeFeedbackEvent.value = Event(Unit)
    }

}
