/*
 * View holder whose binding is cast to LotteryTagButtonBindingBase at construction; all binding is
 * done by the base class.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding.LotteryTagButtonBindingBase
import app.results.di.BR

class EmptyViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as LotteryTagButtonBindingBase) {
    override val layoutRes = BR.viewModel
}
