package animation

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.navigation3.LayoutIds

/**
 * Every number uses one layout, so the viewType argument is not used here.
 */
class NumberAdapter : ItemAdapter<String>(LayoutIds.miniRentaNumberItem, NumberDiffCallbacks) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(inflateBinding(parent))
    }
}
