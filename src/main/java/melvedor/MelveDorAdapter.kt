package melvedor

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.binding.BetActionsBinding
import app.binding.IconTextBaseBinding
import app.binding.ListDialogBinding
import lottery.melvedor.MelveDor
import lottery.melvedor.MelveDorDateItem
import lottery.melvedor.MelveDorDefaultItem

open class MelveDorAdapter(private val clickListener: OnBetClickListener) :
    ItemAdapter(R.layout.quick_bet_item, DiffUtilItemCallback) {

    /**
     * The item decides its view type. Only 1, 2 and 3 are handled; any other value fails in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as MelveDor).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            // Type 2 items must be MelveDorDateItem, because InfoViewHolder casts to it.
            2 -> InfoViewHolder(
                inflateBinding(
                    parent,
                    R.layout.quick_bet_item_action
                )
            )
            // Type 1 items must be MelveDorDefaultItem, because NestedRowViewHolder casts to it.
            1 -> NestedRowViewHolder(
                inflateBinding(
                    parent,
                    R.layout.quick_bet_item
                )
            )
            // Spacers use the base bind only and take no click listener.
            3 -> SpacerViewHolder(
                inflateBinding(
                    parent,
                    R.layout.quick_bet_spacer
                )
            )
            else -> error("ViewType: $viewType not supported")
        }
    }

    inner class NestedRowViewHolder(viewBinding: ListDialogBinding) : BindingViewHolder(viewBinding) {

        /**
         * The nested adapter is created once per holder and reused when the holder is recycled. A
         * bind only submits a new list.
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
            // Set again on each bind so the click reports the item currently shown, not an earlier
            // one.
            rowBinding.container.setOnClickListener { clickListener.onBetClick(data) }
            val adapter = rowBinding.tile.adapter as MelveDorRowAdapter
            adapter.submitList(data.infos)
        }

    }

    inner class InfoViewHolder(viewBinding: BetActionsBinding) : BindingViewHolder(viewBinding) {

        override fun bind(data: Any) = bindInfo(data as MelveDorDateItem)

        fun bindInfo(data: MelveDorDateItem) {
            super.bind(data)
            (binding as BetActionsBinding).actionButton.setOnClickListener { clickListener.onBetClick(data) }
        }

    }

    inner class SpacerViewHolder(viewBinding: IconTextBaseBinding) : BindingViewHolder(viewBinding)

    interface OnBetClickListener {

        fun onBetClick(bet: MelveDor)

    }

}
