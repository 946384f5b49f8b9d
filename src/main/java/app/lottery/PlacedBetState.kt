package app.lottery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lottery.bet.PlaceBetResult

/**
 * Holds the placed bet and acts as an event hub for it.
 * */
class PlacedBetState {
  /**
   * Starts as null, so collectors see null until the first publishBet.
   */
  private val placedBetState = MutableStateFlow<PlaceBetResult?>(null)
  val placedBetFlow: Flow<PlaceBetResult?>
    get() = placedBetState.asStateFlow()

  fun publishBet(placedBet: PlaceBetResult) {
    placedBetState.value = placedBet
  }
}
