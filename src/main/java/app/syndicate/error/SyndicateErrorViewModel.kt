/*
 * Holds the syndicate error dialog's current error code and two one-shot events. dispatchEvent
 * fires secondaryEvent for codes in nonRetryableErrors and primaryEvent for all others, so
 * setErrorCode should run before it.
 */
package app.syndicate.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode

class SyndicateErrorViewModel : ViewModel() {

	val primaryEvent = MutableLiveData<Event<Unit>>()
	val secondaryEvent = MutableLiveData<Event<Unit>>()
	val errorCodeLive = MutableLiveData<ErrorCode>()

	companion object {

		val nonRetryableErrors = (setOf(
			ErrorCode.DRAW_NOT_ACTIVE,
			ErrorCode.JOIN_TIME_EXPIRED,
			ErrorCode.CREATE_TIME_EXPIRED,
			ErrorCode.JOIN_GAME_UNMATCHED,
			ErrorCode.MAXIMUM_NUMBER_OF_CYLALIX_REACHED,
			ErrorCode.CYLALIX_SUPRESSED,
			ErrorCode.JOIN_DRAW_DAY_UNMATCHED)
		)
	}

	fun emitPrimaryEvent() {
		primaryEvent.value = Event(Unit)
	}

	fun dispatchEvent() {
		// If no code has been set, the value is null, which is not in the set, so the primary
		// event fires.
		if(nonRetryableErrors.contains(errorCodeLive.value)) {
			secondaryEvent.value = Event(Unit)
		} else {
			primaryEvent.value = Event(Unit)
		}
	}

	fun setErrorCode(errorCode: ErrorCode) {
		errorCodeLive.value = errorCode
	}
}
