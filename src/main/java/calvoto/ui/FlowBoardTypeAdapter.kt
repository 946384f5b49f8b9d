/*
 * Shows BoardTypeItem rows as buttons and picks a small or large button layout for each item. The
 * item's rowCount doubles as the view type, so onCreateViewHolder maps 1 to the small holder and 2
 * to the large one. Any other count throws when a holder is created. Both holders cast the generic
 * binding and item back to their concrete types and share bindButton to set the label.
 */
package calvoto.ui

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import boardtype.BoardTypeItem
import databinding.ItemFlowBoardTypeLargeBinding
import databinding.ItemFlowBoardTypeSmallBinding
import ui.ticket.BoardTypeLabel
import lotteries.R

class FlowBoardTypeAdapter :
    ItemAdapter<BoardTypeItem>(R.layout.item_flow_board_type_small, BoardTypeClickListener) {

    inner class SmallBoardTypeHolder(binding: ItemFlowBoardTypeSmallBinding) :
        BindingViewHolder(binding) {
        override fun onBind(item: Any) {
            (binding as ItemFlowBoardTypeSmallBinding).buttonFlowBoardType.bindButton(item as BoardTypeItem)
        }
    }

    inner class LargeBoardTypeHolder(binding: ItemFlowBoardTypeLargeBinding) :
        BindingViewHolder(binding) {
        override fun onBind(item: Any) {
            (binding as ItemFlowBoardTypeLargeBinding).buttonFlowBoardType.bindButton(item as BoardTypeItem)
        }
    }


    override fun getItemViewType(position: Int): Int {
        return getItem(position).rowCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SmallBoardTypeHolder(inflateBinding(parent, R.layout.item_flow_board_type_small) as ItemFlowBoardTypeSmallBinding)
            2 -> LargeBoardTypeHolder(inflateBinding(parent, R.layout.item_flow_board_type_large) as ItemFlowBoardTypeLargeBinding)
            else -> throw IllegalStateException("Unsupported view type: $viewType")
        }
    }

    private fun Button.bindButton(item: BoardTypeItem) {
        // The resolved label is used for both the visible text and contentDescription, so screen
        // readers announce the same string that is shown.
        val text = BoardTypeLabel(item).resolve(context)
        this.text = text
        contentDescription = text
    }
}
