package app.cyrilia

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback of the subscription help rows: header, footer and listed steps are equal by value.
 */
object CyriLiaHeaderItem : DiffUtil.ItemCallback<SubscriptionHelpItem>() {

    override fun areItemsTheSame(oldItem: SubscriptionHelpItem, newItem: SubscriptionHelpItem) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SubscriptionHelpItem, newItem: SubscriptionHelpItem) = oldItem == newItem
}
