package listbinding

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

/** Binds a list to its view model's rows: rows that arrive at the top (a new scan) are scrolled into view. */
object ListBinder {
    fun bind(list: RecyclerView, viewModel: ViewModel) {
        list.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) list.scrollToPosition(0)
            }
        })
    }
}
