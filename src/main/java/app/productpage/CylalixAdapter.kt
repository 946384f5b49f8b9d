package app.productpage

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.format.SyndicateTicketText
import app.money.SyndicateItem
import androidx.recyclerview.widget.DiffUtil
import app.resources3.LayoutIds
import app.ui.binding4.SyndicateBaseBinding

/**
 * Nested list of cylalix. Every row uses item_syndicate and gets the same referrer, whatever
 * its view type.
 */
internal class CylalixAdapter(private val referrer: String) : ItemAdapter<SyndicateItem>(LayoutIds.item_syndicate, SyndicateDiffCallback)  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = ReferrerViewHolder(inflateBinding(parent, LayoutIds.item_syndicate) as SyndicateBaseBinding)

    inner class ReferrerViewHolder(viewBinding: SyndicateBaseBinding) : BindingViewHolder(viewBinding) {

        override fun onBind(data: Any) {
            (binding as SyndicateBaseBinding).run {
                setCardModel(SyndicateTicketText(context, data as SyndicateItem))
                // Qualified because inside run the plain name would resolve to the binding's own
                // referrer property.
                setSyndicateTitle(this@CylalixAdapter.referrer)
            }
        }
    }
}

/** A syndicate is the same row when its wager is; an equal syndicate has the same contents. */
object SyndicateDiffCallback : DiffUtil.ItemCallback<SyndicateItem>() {
    override fun areItemsTheSame(oldItem: SyndicateItem, newItem: SyndicateItem): Boolean = oldItem.wagerId == newItem.wagerId

    override fun areContentsTheSame(oldItem: SyndicateItem, newItem: SyndicateItem): Boolean = oldItem == newItem
}
