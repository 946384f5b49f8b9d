/*
 * Adapter for drawn numbers that shows Int items in a single layout.
 */
package app.lottery

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.databinding.layout.IntegerBindingBase

class TextItemAdapter : ItemAdapter<Int>(LayoutIds.item_vsechno_nebo_nic_drawn_number, IntDiffCallback.INSTANCE) {
    /**
     * The viewType is ignored, so every item gets a TextItemViewHolder and the base holder does
     * all the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        TextItemViewHolder(inflateBinding(parent) as IntegerBindingBase)

    inner class TextItemViewHolder(binding: IntegerBindingBase) : BindingViewHolder(binding)
}
