/*
 * Drives the Play in-app review prompt. A delayed policy check raises a LiveData event,
 * checkDailyLimit saves a day-based timestamp, and requestReview runs the two-step Play Core
 * review flow. initialize must run before scheduleReviewPrompt or checkDailyLimit, because both
 * launch on the lateinit coroutineScope and would otherwise throw
 * UninitializedPropertyAccessException. requestReview needs no scope because it works through Task
 * listeners.
 */
package app.rating

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.common.event.Event
import app.di7.launchSafely
import app.rating2.GooglePlayRatingDataStore
import app.rating2.RatingPromptPolicy
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import timber.log.Timber

class GooglePlayReviewManager(
    private val googlePlayRatingDataStore: GooglePlayRatingDataStore,
    private val googlePlayRatingRepository: RatingPromptPolicy,
) {
    val reviewPromptEvent = MutableLiveData<Event<Unit>>()

    private lateinit var coroutineScope: CoroutineScope

    fun scheduleReviewPrompt(
        delayMillis: Long,
    ) {
        coroutineScope.launchSafely {
            // If the scope is cancelled during the wait, nothing is checked or emitted.
            delay(delayMillis)

            // first() reads only the policy's current value, so a later change in the flow does
            // not raise the prompt again.
            if (googlePlayRatingRepository.observeShouldShowPrompt().first()) {
                // The LiveData value setter must run on the main thread, so the scope passed to
                // initialize has to dispatch there.
                reviewPromptEvent.value = Event(Unit)
            }
        }
    }

    fun initialize(scope: CoroutineScope) {
        coroutineScope = scope
    }

    fun checkDailyLimit() {
        // Save dismiss timestamp
        val currentTimestamp = LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

        coroutineScope.launchSafely {
            googlePlayRatingDataStore.saveDismissTimestamp(currentTimestamp)
        }
    }

    fun requestReview(activity: FragmentActivity) {
        // The lazy value is read on the next line, so a new ReviewManager is created on every call
        // and none is kept between calls.
        val manager by lazy { createReviewManager(activity) }
        manager.requestReviewFlow().addOnCompleteListener { reviewInfo ->
            if (reviewInfo.isSuccessful) {
                onReviewInfoReceived(activity, manager, reviewInfo)
            } else {
                // A failed request is only logged, with no retry and no event.
                Timber.e(reviewInfo.exception)
            }
        }
    }

    private fun createReviewManager(activity: FragmentActivity): ReviewManager =
        ReviewManagerFactory.create(activity)

    private fun onReviewInfoReceived(
        activity: FragmentActivity,
        manager: ReviewManager,
        reviewInfo: Task<ReviewInfo>
    ) =
        manager.launchReviewFlow(activity, reviewInfo.result)
            .addOnFailureListener { exception ->
                Timber.e(exception)
            }
}
