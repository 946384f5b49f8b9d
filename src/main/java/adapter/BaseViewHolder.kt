package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the item view so adapters can attach click listeners to it.
 */
abstract class BaseViewHolder<T>(
        val view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)

    // Hook for subclasses, invoked while the item is being bound.
    open fun onBind(item: T) {}

}
