/*
 * Keeps a RecyclerView's scroll position in a ParcelableStateHolder, storing layout state when
 * scrolling stops and reapplying it on the first insertion.
 */
package app.parcel

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.bindStateProvider(stateProvider: ParcelableStateHolder) {
  addOnScrollListener(ScrollStateSaver(stateProvider))
  restoreOnDataChange(this, stateProvider)
}

// Applies the stored layout state once, on the first item insertion.
private fun restoreOnDataChange(
  recyclerView: RecyclerView,
  stateProvider: ParcelableStateHolder,
) {
  // If no adapter is attached yet, no observer is registered and nothing is restored.
  recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      recyclerView.layoutManager?.onRestoreInstanceState(stateProvider.saveState())
      recyclerView.adapter?.unregisterAdapterDataObserver(this)
    }
  })
}
