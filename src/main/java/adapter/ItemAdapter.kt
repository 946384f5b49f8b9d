/*
 * Base list adapter: it inflates data-binding rows, hands each position's item to a
 * BaseViewHolder, and, when payloads arrive, lets payload-aware holders update partially before
 * falling back to a full bind.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ItemAdapter<T>(
        private val layoutId: Int,
        diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    var onClickListener: ((T) -> Unit)? = null
        private set

    protected fun inflateBinding(
            parent: ViewGroup,
            layoutId: Int = this.layoutId
    ): ViewDataBinding {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast, so any other holder type throws ClassCastException.
        holder as BaseViewHolder<T>

        bindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        holder as BaseViewHolder<T>

        bindViewHolderWithPayloads(holder, position, payloads)
    }

    open fun bindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = (getItem(position))
        // The listener is attached only if it is set before binding, and the lambda captures this
        // item, not the position.
        if (onClickListener != null) {
            holder.view.setOnClickListener { onClickListener?.invoke(item) }
        }

        holder.bind(item)
    }

    open fun bindViewHolderWithPayloads(
            holder: BaseViewHolder<T>, position: Int, payloads: List<Any>
    ) {
        // Empty payloads and other holders go to super, which calls the two-argument
        // onBindViewHolder and so reaches bindViewHolder.
        if (holder is PayloadViewHolder && payloads.isNotEmpty()) {
            holder.bindPayloads(payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /** Shows these items, the list's differ working out what changed. */
    fun setItems(items: List<T>) = submitList(items)

    /**
     * Passing null makes click handlers that are already attached do nothing.
     */
    fun setOnClickListener2(listener: ((T) -> Unit)?) {
        onClickListener = listener
    }

}
