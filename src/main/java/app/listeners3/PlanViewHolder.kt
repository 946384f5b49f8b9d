/*
 * Holds a draw-info row whose content comes only from the base class binding, with no binding
 * logic of its own.
 */
package app.listeners3

import androidx.databinding.ViewDataBinding
import adapter.BindingViewHolder
import app.results.di.BR
import app.databinding.ItemDrawInfoBase

class PlanViewHolder(
    binding: ViewDataBinding,
) : BindingViewHolder(binding as ItemDrawInfoBase) {
    override val layoutRes = BR.viewModel
}
