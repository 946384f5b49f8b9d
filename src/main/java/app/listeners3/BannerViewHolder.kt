/*
 * View holder whose binding is cast to ButtonBindingBase at construction; all binding is done by
 * the base class.
 */
package app.listeners3

import adapter.BindingViewHolder
import app.results.di.BR
import androidx.databinding.ViewDataBinding
import app.databinding.ButtonBindingBase

class BannerViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as ButtonBindingBase) {
    override val layoutRes = BR.viewModel
}
