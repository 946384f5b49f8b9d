package binding

import app.navigation3.DrawableIds
import garmedor.TalsaVoState

class StateResourceMapper(private val state: TalsaVoState) {
  /**
   * There is no else branch, so a new TalsaVoState will not compile until it is mapped here.
   */
  val stateResource: Int get() = when (state) {
    TalsaVoState.PLACED -> DrawableIds.placedState
    TalsaVoState.NORMAL,
    TalsaVoState.CONFIRM,
    TalsaVoState.PLACING -> DrawableIds.defaultState
  }
}
