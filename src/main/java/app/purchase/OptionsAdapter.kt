/*
 * Shows DefaultBettingMode items in a list, with every row inflated from the same option layout.
 * Rows are diffed by plain equality. Tapping any row runs the single shared listener callback.
 */
package app.purchase

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.model.sort.DefaultBettingMode
import app.resources.RawIds
import app.ui.ImageTextBinding

internal class OptionsAdapter :
    ItemAdapter<Any>(RawIds.item_option, DefaultOnClickListener) {

    /**
     * This is read when a tap happens, so it can be set after rows are bound. While it is null,
     * taps do nothing. Every row shares it, so the callback cannot tell which row was tapped.
     */
    var listener: Callback? = null

    override fun getItemViewType(position: Int): Int {
        // Only the default betting mode row is accepted; any other item throws IllegalStateException.
        val res = when (getItem(position)) {
            is DefaultBettingMode -> RawIds.item_option
            else -> error("Unknown view type: ${getItem(position)}")
        }
        return res
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = when (viewType) {
            // The cast assumes this layout inflates to ImageTextBinding. Any other binding type
            // fails with ClassCastException.
            RawIds.item_option -> OptionViewHolder(
                inflateBinding(parent, viewType) as ImageTextBinding
            )
            else -> error("Unknown view type: $viewType")
        }
        return holder
    }

    inner class OptionViewHolder(binding: ImageTextBinding) : BindingViewHolder(binding) {
        /**
         * This is the generic entry point from the base holder. The cast is safe only because
         * getItemViewType rejects every type other than DefaultBettingMode.
         */
        override fun bind(item: Any) {
            bind(item as DefaultBettingMode)
        }

        fun bind(data: DefaultBettingMode) {
            // The base holder binds the item first, and the click listener is attached after that.
            super.bindItem(data)
            (binding as ImageTextBinding).root.setOnClickListener {
                listener?.run()
            }
        }
    }

    /**
     * Both checks use equals. So an item whose equality changes is seen as a removed item plus a
     * new one, not as an updated item.
     */
    private object DefaultOnClickListener : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        /**
         * The suppression silences the lint warning about calling equals on Any in a content
         * comparison.
         */
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
