/*
 * Shows each syndicate type as one radio row in a list. The adapter inflates its layout into an
 * AbstractRadioBinding, and each holder fills the row's title and subtitle from
 * SyndicateTypeLabels and its check state from the item.
 */
package app.syndicate4

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.resources3.SyndicateResourceIds
import app.ui.binding4.AbstractRadioBinding
import syndicate3.SyndicateTypeLabels
import ticketui.syndicate.SyndicateTypeItem

class TypeAndShareAdapter : ItemAdapter<SyndicateTypeItem>(SyndicateResourceIds.syndicateTypeItemLayout, DiffCallback) {


    /**-------------------------------METHODS------------------------------------------------*/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(inflateBinding(parent) as AbstractRadioBinding)


    /**-------------------------------INRNER CLASSES-----------------------------------------*/

    inner class ViewHolder(binding: AbstractRadioBinding) : BindingViewHolder(binding) {

        // Generic entry point from BindingViewHolder; the cast means any item that is not a
        // SyndicateTypeItem throws ClassCastException.
        override fun bindItem(item: Any?) = bind(item as SyndicateTypeItem)

        fun bind(item: SyndicateTypeItem) {
            // The base bindItem receives the same item before the radio button is filled.
            super.bindItem(item)
            val label = SyndicateTypeLabels(item.syndicateType)
            (binding as AbstractRadioBinding).radioButton.run {
                setTitle(label.getTitle(context))
                setSubtitle(label.getDescription(context))
                // The check state is set on every bind, so a recycled row never keeps the previous
                // row's selection.
                isChecked = item.selected
            }
        }
    }
}
