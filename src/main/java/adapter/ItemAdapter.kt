package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ItemAdapter(
        private val layoutId: Int,
        diffCallback: DiffUtil.ItemCallback<*>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<Any>) {

    var onClickListener: ((Any) -> Unit)? = null
        private set

    protected fun inflateBinding(
            parent: ViewGroup,
            layoutId: Int = this.layoutId
    ): ViewDataBinding {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                layoutId,
                parent,
                false
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: every holder this adapter creates must extend BaseViewHolder, or binding
        // throws ClassCastException.
        holder as BaseViewHolder<Any>

        bindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        holder as BaseViewHolder<Any>

        bindViewHolderWithPayloads(holder, position, payloads)
    }

    open fun bindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        val item = (getItem(position))
        // The listener is read again at click time, so clearing it later stops clicks; the item is
        // captured when the row is bound.
        if (onClickListener != null) {
            holder.view.setOnClickListener { onClickListener?.invoke(item) }
        }

        holder.bind(item)
    }

    open fun bindViewHolderWithPayloads(
            holder: BaseViewHolder<Any>, position: Int, payloads: List<Any>
    ) {
        // Only non-empty payloads on a PayloadViewHolder get a partial rebind; otherwise the base
        // adapter falls back to the full two-argument bind.
        if (holder is PayloadViewHolder && payloads.isNotEmpty()) {
            holder.bindPayloads(payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setOnClickListener2(listener: ((Any) -> Unit)?) {
        onClickListener = listener
    }

}
