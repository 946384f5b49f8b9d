package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding.Database
import app.draw3.DrawErrorItem

class ActionCardViewHolder(
    binding: ViewDataBinding,
    private val onClick: ((unit: Unit) -> Unit)?
) : BindingViewHolder(binding as Database) {
    override fun bind(obj: Any) {
        bindData(obj as DrawErrorItem)
    }

    fun bindData(drawErrorItem: DrawErrorItem) {
        super.bind(drawErrorItem)
        (binding as Database).setErrorMapper(ContextErrorMapper(context))
        with(binding as Database) {
            // The listener is replaced on each bind. With a null onClick, a tap does nothing.
            buttonRetry.setOnClickListener { onClick?.invoke(Unit) }
        }
    }
}
