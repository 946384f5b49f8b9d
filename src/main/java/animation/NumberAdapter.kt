/*
 * Shows each string in the tick item layout through a plain BindingViewHolder, and backs the
 * generator's one-row scale.
 */
package animation

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.lottery.ui2.SortingMode
import app.navigation3.LayoutIds

class NumberAdapter : ItemAdapter<String>(LayoutIds.item_mini_renta_generator_tick, SortingMode) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(inflateBinding(parent))
    }
}
