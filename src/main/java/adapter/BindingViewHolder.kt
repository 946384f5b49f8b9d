/*
 * Binds any item to a data-binding layout through one variable, then runs the onBind hook.
 */
package adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.res2.BR

open class BindingViewHolder(
        val binding: ViewDataBinding
) : BaseViewHolder<Any>(binding.root) {
    
    val root2 = binding.root
    val context: Context = root2.context
    protected val context2 = context

    protected open val layoutRes = BR.item

    override fun bind(item: Any) = bindItem(item)

    open fun bindItem(data: Any?) {
        binding.setVariable(layoutRes, data)
        if (data != null) onBind(data)
        // Applies the bindings now, so a recycled row never shows the previous item.
        binding.executePendingBindings()
    }

}
