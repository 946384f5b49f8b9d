package results

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ItemButtonBase
import app.results.di.LayoutRes
import results2.MoreResultsItem

/**
 * An adapter for use with RecycleView with type safe `ResultsViewHolder` as wrapper for View
 */
class ResultsAdapter : ItemAdapter<MoreResultsItem>(
    layoutId = LayoutRes.layoutSlot19,
    diffCallback = MoreResultsDiffCallback
) {
    /**
     * Every row uses one layout, so this value is always the layout id, which
     * ItemSpacingDecoration also matches on.
     */
    override fun getItemViewType(position: Int): Int {
        return LayoutRes.layoutSlot19
    }

    /** Creates a new instance of `ResultsViewHolder`, to wrap inflated view of `ItemButtonBase`. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The cast throws ClassCastException if inflateBinding returns anything other than
        // ItemButtonBase.
        val binding = inflateBinding(parent) as ItemButtonBase
        return ResultsViewHolder(binding)
    }

    /**
     * Holds the inflated `ItemButtonBase` binding.
     */
    inner class ResultsViewHolder(binding: ItemButtonBase) : BindingViewHolder(binding)

    /** One row per last draw: the same draw id is the same row. */
    private object MoreResultsDiffCallback : DiffUtil.ItemCallback<MoreResultsItem>() {
        override fun areItemsTheSame(oldItem: MoreResultsItem, newItem: MoreResultsItem) =
            oldItem.lastDrawId == newItem.lastDrawId

        override fun areContentsTheSame(oldItem: MoreResultsItem, newItem: MoreResultsItem) = oldItem == newItem
    }
}
