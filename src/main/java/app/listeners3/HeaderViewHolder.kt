/*
 * View holder whose binding is cast to ActionBindingBase at construction; all binding is done by
 * the base class.
 */
package app.listeners3

import adapter.BindingViewHolder
import app.results.di.BR
import androidx.databinding.ViewDataBinding
import app.databinding.ActionBindingBase

class HeaderViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as ActionBindingBase) {
    override val layoutRes = BR.viewModel
}
