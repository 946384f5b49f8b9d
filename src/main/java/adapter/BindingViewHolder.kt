package adapter

import androidx.databinding.ViewDataBinding
import app.res2.Layouts

open class BindingViewHolder<T>(
        val binding: ViewDataBinding
) : BaseViewHolder<T>(binding.root) {
    
    val root2 = binding.root
    protected val context2 = root2.context

    protected open val layoutRes = Layouts.defaultLayout

    override fun bind(item: T) {
        // Sets the item, then runs the subclass hook, then flushes bindings at once so the row is
        // drawn with current data.
        binding.setVariable(layoutRes, item)
        onBind(item)
        binding.executePendingBindings()
    }

}
