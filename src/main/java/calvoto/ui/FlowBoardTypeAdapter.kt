package calvoto.ui

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import android.widget.Button
import boardtype.BoardTypeItem
import databinding.ItemFlowBoardTypeLargeBinding
import databinding.ItemFlowBoardTypeSmallBinding
import ui.ticket.BoardTypeLabel
import lotteries.R

/**
 * The small layout is only the base default. The real layout per row comes from getItemViewType.
 */
class FlowBoardTypeAdapter :
    ItemAdapter<BoardTypeItem>(R.layout.item_flow_board_type_small, BoardTypeClickListener) {

    inner class SmallBoardTypeHolder(binding: ItemFlowBoardTypeSmallBinding) :
        BindingViewHolder<BoardTypeItem>(binding) {
        override fun bind(data: BoardTypeItem) {
            // Base binding runs first, then the button label is set.
            super.bind(data)
            (binding as ItemFlowBoardTypeSmallBinding).buttonFlowBoardType.bindButton(data)
        }
    }

    inner class LargeBoardTypeHolder(binding: ItemFlowBoardTypeLargeBinding) :
        BindingViewHolder<BoardTypeItem>(binding) {
        override fun bind(data: BoardTypeItem) {
            super.bind(data)
            (binding as ItemFlowBoardTypeLargeBinding).buttonFlowBoardType.bindButton(data)
        }
    }


    /**
     * Only view types 1 (small) and 2 (large) are handled; any other value throws in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BoardTypeItem> {
        return when (viewType) {
            1 -> SmallBoardTypeHolder(parent.inflateBinding(R.layout.item_flow_board_type_small))
            2 -> LargeBoardTypeHolder(parent.inflateBinding(R.layout.item_flow_board_type_large))
            else -> throw IllegalStateException("Unsupported view type: $viewType")
        }
    }

    /**
     * The label also goes into contentDescription, so accessibility services read the same text
     * that is shown.
     */
    private fun Button.bindButton(item: BoardTypeItem) {
        val text = BoardTypeLabel(item).resolve(context)
        this.text = text
        contentDescription = text
    }
}
