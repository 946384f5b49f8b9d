/*
 * Whenever scrolling becomes idle, passes the layout manager's saved state to the holder's
 * restoreState; a missing layout manager or null state is skipped.
 */
package app.parcel

import androidx.recyclerview.widget.RecyclerView

class ScrollStateSaver(
  private val recyclerStateProvider: ParcelableStateHolder,
) : RecyclerView.OnScrollListener() {
  
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      recyclerView.layoutManager?.onSaveInstanceState()?.let { recyclerViewState ->
        recyclerStateProvider.restoreState(recyclerViewState)
      }
    }
  }
}
