package app.productpage

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.format.SyndicateTicketText
import app.money.SyndicateItem
import app.cylalix.R
import app.ui.binding4.FragmentBinding

/**
 * Nested list of cylalix. Every row uses item_syndicate and gets the same referrer, whatever
 * its view type.
 */
internal class CylalixAdapter(private val referrer: String) : ItemAdapter<SyndicateItem, BindingViewHolder>(R.layout.item_syndicate, BaseBinding)  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = ReferrerViewHolder(parent.inflateBinding(R.layout.item_syndicate))

    inner class ReferrerViewHolder(viewBinding: FragmentBinding) : BindingViewHolder<SyndicateItem>(viewBinding) {

        override fun bindItem(data: SyndicateItem) {
            super.bindItem(data)
            (binding as FragmentBinding).run {
                item = SyndicateTicketText(context, data)
                // Qualified because inside run the plain name would resolve to the binding's own
                // referrer property.
                referrer = this@CylalixAdapter.referrer
            }
        }
    }
}
