package rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely

/**
 * The questionnaire's form (RatingDialog, FormBinding): a score from 0 to 10 and a comment, sent for the
 * questionnaire that the alert queue opened. Once opened, the questionnaire is stored as asked for this player.
 */
class RatingViewModel(
    private val repository: RatingRepository
) : ViewModel() {

    private lateinit var ratingId: String

    val ratings = MutableLiveData<List<RatingItem>>()
    val selectedCount = MutableLiveData<Int?>()
    val noSelectionError = MutableLiveData(false)
    val comment = MutableLiveData("")
    val loading = MutableLiveData(false)
    val submitted = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val closeEvent: LiveData<Event<Unit>> = MutableLiveData()

    fun setRatingId(id: String) {
        ratingId = id
    }

    fun loadRating() {
        ratings.value = (0..MAX_RATING).map { RatingItem(it, false) }
        viewModelScope.launchSafely { repository.saveRatingUser(ratingId) }
    }

    fun onRatingItemClicked(item: RatingItem) {
        ratings.value = ratings.value?.map { it.copy(positive = it.value == item.value) }
        selectedCount.value = item.value
        noSelectionError.value = false
    }

    fun onSubmitClicked() {
        val rating = selectedCount.value
        if (rating == null) {
            noSelectionError.value = true
            return
        }
        loading.value = true
        viewModelScope.launchSafely(onError = { hasError.value = true; loading.value = false }) {
            repository.sendRating(comment.value.orEmpty(), ratingId, rating)
            loading.value = false
            submitted.value = true
        }
    }

    fun requestClose() {
        (closeEvent as MutableLiveData).value = Event(Unit)
    }

    private companion object {
        const val MAX_RATING = 10
    }
}

/** One score of the questionnaire's row; positive is the one chosen. */
data class RatingItem(val value: Int, val positive: Boolean)
