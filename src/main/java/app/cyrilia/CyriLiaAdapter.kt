/*
 * Renders help items in a single two-text row layout. The first text shows a step label for listed
 * items only. The second shows header, footer or step text as link text.
 */
package app.cyrilia

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import app.binding3.setLinkText
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.StringIds
import app.ui.TwoTextBinding2

class CyriLiaAdapter : ItemAdapter<SubscriptionHelpItem>(RawIds.item_subscription_help_message, CyriLiaHeaderItem) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CyriLiaViewHolder(inflateBinding(parent, RawIds.item_subscription_help_message) as TwoTextBinding2)

    inner class CyriLiaViewHolder(viewBinding: TwoTextBinding2) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bindItem(item as SubscriptionHelpItem)
        }

        fun bindItem(item: SubscriptionHelpItem) {
            super.bind(item)
            val binding = binding as TwoTextBinding2

            binding.firstTextView.visibility = when (item) {
                is ListedSubscriptionHelpItem -> {
                    // Labels count from one, so an item with order 0 shows step 1.
                    binding.firstTextView.text = context.getString(StringIds.how_to_order_step_number, item.order + 1)
                    View.VISIBLE
                }
                else -> View.GONE
            }
            binding.secondTextView.setLinkText(
                when (item) {
                    CyriLiaFooterItem -> context.getString(StringIds.how_to_order_footer)
                    is HeaderSubscriptionHelpItem -> context.getString(StringIds.how_to_order_header)
                    is ListedSubscriptionHelpItem -> context.resources.getStringArray(LayoutIds.how_to_order_steps)[item.order]
                    else -> null
                },
            )
        }
    }
}
