/*
 * Feeds Slot items into holders built by ViewHolderFactory. Each slot's position field is mapped
 * to a layout id that serves as the view type, so the same id is inflated and then picks the
 * holder class. One RecycledViewPool per adapter is handed to every holder that takes one.
 */
package lottery.list

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.draw3.Slot
import app.listeners3.TimeListener
import app.results.di.LayoutRes
import app.wincheck.viewmodel.PrizeResultsDiffCallbacks

internal class PrizeListAdapter(
    private val specialPrizeClickListener: TimeListener
) : ItemAdapter<Slot>(LayoutRes.itemDate, PrizeResultsDiffCallbacks) {

    private val viewPool = RecycledViewPool()
    private var onItemClick: ((Any) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return ViewHolderFactory.viewTypeMapper(getItem(position).position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return ViewHolderFactory.createViewHolder(
            viewType = viewType,
            binding = inflateBinding(parent, viewType),
            viewPool = viewPool,
            specialPrizeClickListener = specialPrizeClickListener,
            onItemClick = onItemClick
        )
    }

    /**
     * Holders get the callback value that is current when they are created, so set it before the
     * list first lays out; holders created earlier keep the old value.
     */
    fun setOnItemClick(onItemClick: ((Any) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
