/*
 * Binds an error card and wires its retry button to the optional onClick callback, which receives
 * Unit.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.results.di.BR
import app.draw3.DrawErrorItem
import databinding.ItemDrawErrorBinding

class ActionCardViewHolder(
    binding: ViewDataBinding,
    private val onClick: ((unit: Unit) -> Unit)?
) : BindingViewHolder(binding as ItemDrawErrorBinding) {
    override val layoutRes = BR.viewModel

    override fun bind(obj: Any) {
        bindData(obj as DrawErrorItem)
    }

    fun bindData(drawErrorItem: DrawErrorItem) {
        super.bind(drawErrorItem)
        (binding as ItemDrawErrorBinding).setErrorMapper(ContextErrorMapper(context))
        with(binding) {
            // The listener is replaced on every bind; when onClick is null, a click does nothing.
            buttonRetry.setOnClickListener { onClick?.invoke(Unit) }
        }
    }
}
