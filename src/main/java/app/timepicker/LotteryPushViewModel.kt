/*
 * Loads push settings for one lottery and exposes them as a PushConfigResult. It keeps the user's
 * chosen value and saves it through PushRepository on refresh, signalling completion via
 * eventData.
 */
package app.timepicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.lottery.push.numberCount
import app.push.PushRepository
import cz.garrimex.loterie.lottery.LotteryTag
import pushconfig.PushConfigResult

class LotteryPushViewModel(private val pushRepository: PushRepository) : ViewModel() {
  /**
   * Set by selectLottery, so calling refresh first throws UninitializedPropertyAccessException.
   */
  lateinit var lotteryTag: LotteryTag
  private var selectedShares = 0
  val eventData = MutableLiveData<Event<Unit>>()
  val resultData = MutableLiveData<PushConfigResult>()
  fun selectLottery(lotteryTag: LotteryTag) {
    this.lotteryTag = lotteryTag
    viewModelScope.launchSafely {
      val pushConfig = pushRepository.loadSettings(lotteryTag)
      // Seeds the selection with the loaded hour, so refresh without setShares saves it back
      // unchanged.
      selectedShares = pushConfig.hour
      resultData.value = PushConfigResult(
          pushConfig.hour, 2, lotteryTag.numberCount
      )
    }
  }

  fun dismiss() {
    eventData.value = Event(Unit)
  }

  fun refresh() {
    viewModelScope.launchSafely(
        onError = { eventData.postValue(Event(Unit)) }
    ) {
      pushRepository.handlePositionChange(lotteryTag, selectedShares)
      // eventData fires on success and on error alike, so observers get one event in either case.
      eventData.postValue(Event(Unit))
    }
  }

  fun setShares(newValue: Int) {
    selectedShares = newValue
  }
}
