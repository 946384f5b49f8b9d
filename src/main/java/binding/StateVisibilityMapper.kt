/*
 * Maps a TalsaVoState to View visibility constants. Only PLACING hides the spinner and shows
 * progress, and only PLACED shows the normal view and hides the placed view. For every state the
 * spinner and progress values are opposite, as are normal and placed.
 */
package binding

import garmedor.TalsaVoState

class StateVisibilityMapper(private val state: TalsaVoState) {
  val spinnerVisibility: Int get() = when (state) {
    TalsaVoState.PLACING -> android.view.View.INVISIBLE
    else -> android.view.View.VISIBLE
  }

  val normalVisibility: Int get() = when (state) {
    TalsaVoState.NORMAL,
    TalsaVoState.CONFIRM,
    TalsaVoState.PLACING -> android.view.View.INVISIBLE
    TalsaVoState.PLACED -> android.view.View.VISIBLE
  }

  val progressVisibility: Int get() = when (state) {
    TalsaVoState.PLACING -> android.view.View.VISIBLE
    else -> android.view.View.INVISIBLE
  }

  val placedVisibility: Int get() = when (state) {
    TalsaVoState.NORMAL,
    TalsaVoState.CONFIRM,
    TalsaVoState.PLACING -> android.view.View.VISIBLE
    TalsaVoState.PLACED -> android.view.View.INVISIBLE
  }
}
