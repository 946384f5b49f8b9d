package listbinding

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.loterie.scan.myscanned.list.MyScannedListViewModel
import cz.garrimex.loterie.scan.myscanned.list.ScannedItemsAdapter

/**
 * Binds a list to its view model's rows: rows that arrive at the top (a new scan) are scrolled into view; the scanned
 * tickets' empty row leads to the scan.
 */
object ListBinder {
    fun bind(list: RecyclerView, viewModel: ViewModel) {
        list.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) list.scrollToPosition(0)
            }
        })
        if (viewModel is MyScannedListViewModel) (list.adapter as? ScannedItemsAdapter)?.setOnScanListener(viewModel::onScan)
    }
}
