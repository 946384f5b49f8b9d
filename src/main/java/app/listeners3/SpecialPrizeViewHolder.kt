/*
 * Binds a paged special-prize row. After the base bind, it sets up the nested paging controls from
 * the same item and forwards their clicks to the listener given at construction.
 */
package app.listeners3

import androidx.databinding.ViewDataBinding
import app.databinding.ItemPrizePagingBase
import app.draw3.SpecialPrizePagingItem
import adapter.BindingViewHolder
import app.results.di.BR

class SpecialPrizeViewHolder(
    binding: ViewDataBinding,
    private val clickListener: TimeListener,
) : BindingViewHolder(binding as ItemPrizePagingBase) {
    override val layoutRes = BR.viewModel


    override fun bind(item: Any) = bindData(item as SpecialPrizePagingItem)

    fun bindData(data: SpecialPrizePagingItem) {
        super.bind(data)

        val ctx = (binding as ItemPrizePagingBase).pagingControls
        ctx.bindSpecialPrize(data, clickListener)
    }
}
