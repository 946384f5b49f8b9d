/*
 * Binds MelveDor items to three row layouts chosen by each item's viewType and forwards taps to
 * the OnBetClickListener. Type 1 rows hold a nested list of strings shown through a
 * MelveDorRowAdapter. Type 2 rows wire an action button. Type 3 rows get only the base binding.
 */
package melvedor

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation3.LayoutIds
import app.binding.BetActionsBinding
import app.binding.IconTextBaseBinding
import app.binding.ListDialogBinding
import lottery.melvedor.MelveDor
import lottery.melvedor.MelveDorStastneDatumItem
import lottery.melvedor.MelveDorDefaultItem

open class MelveDorAdapter(private val clickListener: OnBetClickListener) :
    ItemAdapter<MelveDor>(LayoutIds.item_quick_bet_default, DiffUtilItemCallback) {

    /**
     * This uses getItem, so a subclass that wraps positions, as the looping adapter does, still
     * gets the right type for each position.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Any viewType other than 1, 2 or 3 throws an IllegalStateException through error.
        return when (viewType) {
            // Type 2 items must be MelveDorDateItem, because InfoViewHolder casts to it.
            2 -> InfoViewHolder(
                inflateBinding(
                    parent,
                    LayoutIds.item_quick_bet_stastne_datum
                ) as BetActionsBinding
            )
            // Type 1 items must be MelveDorDefaultItem, because NestedRowViewHolder casts to it.
            1 -> NestedRowViewHolder(
                inflateBinding(
                    parent,
                    LayoutIds.item_quick_bet_default
                ) as ListDialogBinding
            )
            3 -> SpacerViewHolder(
                inflateBinding(
                    parent,
                    LayoutIds.item_quick_bet_expired
                ) as IconTextBaseBinding
            )
            else -> error("ViewType: $viewType not supported")
        }
    }

    inner class NestedRowViewHolder(viewBinding: ListDialogBinding) : BindingViewHolder(viewBinding) {

        /**
         * The nested list and its adapter are created once per holder. Later binds reuse them and
         * only replace the submitted list.
         */
        init {
            (binding as ListDialogBinding).tile.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = MelveDorRowAdapter()
            }
        }

        override fun bind(data: Any) = bindRow(data as MelveDorDefaultItem)

        fun bindRow(data: MelveDorDefaultItem) {
            super.bind(data)
            val rowBinding = binding as ListDialogBinding
            // A click passes the whole item, not one of its nested strings.
            rowBinding.container.setOnClickListener { clickListener.onBetClick(data) }
            val adapter = rowBinding.tile.adapter as MelveDorRowAdapter
            adapter.submitList(data.infos)
        }

    }

    inner class InfoViewHolder(viewBinding: BetActionsBinding) : BindingViewHolder(viewBinding) {

        override fun bind(data: Any) = bindInfo(data as MelveDorStastneDatumItem)

        fun bindInfo(data: MelveDorStastneDatumItem) {
            super.bind(data)
            (binding as BetActionsBinding).actionButton.setOnClickListener { clickListener.onBetClick(data) }
        }

    }

    /**
     * It adds no bind logic, so type 3 rows get only what BindingViewHolder.bind does and have no
     * click handling.
     */
    inner class SpacerViewHolder(viewBinding: IconTextBaseBinding) : BindingViewHolder(viewBinding)

    /**
     * Because this is a fun interface, callers can pass a lambda. The bet is the bound item for
     * both clickable row types.
     */
    fun interface OnBetClickListener {

        fun onBetClick(bet: MelveDor)

    }

}
