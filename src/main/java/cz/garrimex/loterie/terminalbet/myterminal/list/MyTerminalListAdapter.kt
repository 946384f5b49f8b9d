/*
 * Shows a list that mixes one header type with bet rows. The view type is chosen from the item's
 * class. The header is built in code with fixed button ids, while bets inflate a row layout.
 * Binding looks those ids up and attaches the stored click lambdas, which are set through the
 * setters, and the diff callback matches bets by ticket id.
 */
package cz.garrimex.loterie.terminalbet.myterminal.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.lottery.util2.getLotteryTagName
import cz.garrimex.loterie.ticket.Ticket
import terminalbet.R

/** My terminal bets' rows: the header's filter and add buttons, then a bet each (its lottery and boards). */
class MyTerminalListAdapter : ListAdapter<MyTerminalListItem, RecyclerView.ViewHolder>(Diff) {
    /**
     * The listeners do nothing until set. Each click handler reads its field when tapped, so a
     * setter called after binding still takes effect.
     */
    private var onItemClick: (Ticket) -> Unit = {}
    private var onAddTicketClick: () -> Unit = {}
    private var onFilterClick: () -> Unit = {}

    fun setOnItemClick(listener: (Ticket) -> Unit) {
        onItemClick = listener
    }

    fun setOnAddTicketClick(listener: () -> Unit) {
        onAddTicketClick = listener
    }

    fun setOnFilterClick(listener: () -> Unit) {
        onFilterClick = listener
    }

    /**
     * Any item that is not a Bet gets the header view type.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is MyTerminalListItem.Bet) BET else HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The header's button ids are assigned in code so that `onBindViewHolder` can find them
        // with findViewById, the same way it finds views in the inflated bet row.
        val view = if (viewType == BET) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_row, parent, false)
        } else {
            LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(Button(context).apply { id = R.id.terminalRowFilter; setText(R.string.my_terminal_filter) })
                addView(Button(context).apply { id = R.id.terminalRowAdd; setText(R.string.my_terminal_add) })
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is MyTerminalListItem.Bet -> {
                // The `!!` throws if the row layout lacks these ids; the board count fills the
                // string's format argument.
                view.findViewById<TextView>(R.id.ticketRowLabel)!!.text = item.ticket.lotteryTag.getLotteryTagName(view.context)
                view.findViewById<TextView>(R.id.ticketRowValue)!!.text =
                    view.context.getString(R.string.my_terminal_board, item.ticket.boards.size)
                view.setOnClickListener { onItemClick(item.ticket) }
            }
            // Header is matched as a single object, so every header row binds the same filter and
            // add listeners.
            MyTerminalListItem.Header -> {
                view.findViewById<Button>(R.id.terminalRowFilter)!!.setOnClickListener { onFilterClick() }
                view.findViewById<Button>(R.id.terminalRowAdd)!!.setOnClickListener { onAddTicketClick() }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<MyTerminalListItem>() {
        /**
         * Two items are the same when they are equal, or when both are bets with the same ticket
         * id. An edited bet then shows as a change rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: MyTerminalListItem, newItem: MyTerminalListItem) =
            oldItem == newItem || oldItem is MyTerminalListItem.Bet && newItem is MyTerminalListItem.Bet &&
                oldItem.ticket.id == newItem.ticket.id

        /**
         * Content equality uses equals, so any change in a bet's ticket, as its equals sees it,
         * rebinds the row.
         */
        override fun areContentsTheSame(oldItem: MyTerminalListItem, newItem: MyTerminalListItem) = oldItem == newItem
    }

    private companion object {
        /**
         * View type codes; `getItemViewType` returns them and `onCreateViewHolder` branches on
         * them.
         */
        const val HEADER = 1
        const val BET = 2
    }
}
