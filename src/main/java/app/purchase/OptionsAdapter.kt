package app.purchase

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.model.items.AdapterItem
import app.model.items.OptionItem
import app.resources.RawIds
import app.ui.ImageTextBinding

/**
 * Supports a single row layout, item_option.
 */
internal class OptionsAdapter :
    ItemAdapter(RawIds.item_option, DefaultOnClickListener) {

    var listener: Callback? = null

    override fun getItemViewType(position: Int): Int {
        // Only view type 0 is accepted; any other value throws IllegalStateException.
        val res = when ((getItem(position) as AdapterItem).viewType) {
            0 -> RawIds.item_option
            else -> error("Unknown view type: ${(getItem(position) as AdapterItem).viewType}")
        }
        return res
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = when (viewType) {
            RawIds.item_option -> OptionViewHolder(
                inflateBinding(parent, viewType) as ImageTextBinding
            )
            else -> error("Unknown view type: $viewType")
        }
        return holder
    }

    inner class OptionViewHolder(binding: ImageTextBinding) : BindingViewHolder(binding) {
        override fun bind(item: Any) {
            bind(item as OptionItem)
        }

        fun bind(data: OptionItem) {
            super.bind(data)
            (binding as ImageTextBinding).container.setOnClickListener {
                // The listener is read when the click happens, so assigning it later still reaches
                // rows already bound. While it is null, clicks do nothing.
                listener?.onClick()
            }
        }
    }
}
