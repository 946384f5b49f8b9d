/*
 * Shows TicketItem rows, each a label and a value, through ListAdapter, which diffs each submitted
 * list against the last with Diff. A row's click listener is read from onItemClick when the row
 * binds, so rows bound before setOnItemClick stay untappable until they are bound again.
 */
package scannedtickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import items.TicketItem
import resources.R

/** Lists a ticket's rows (label and value); a tapped row goes to the listener that setOnItemClick gives. */
class ScannedTicketAdapter : ListAdapter<TicketItem, ScannedTicketAdapter.RowHolder>(Diff) {

    private var onItemClick: ((TicketItem) -> Unit)? = null

    fun setOnItemClick(listener: (TicketItem) -> Unit) {
        onItemClick = listener
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById<TextView>(R.id.ticketRowLabel)!!
        val value: TextView = view.findViewById<TextView>(R.id.ticketRowValue)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_row, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        holder.label.text = item.label
        holder.value.text = item.value
        // Null when no listener is set, which also clears a listener left on a recycled view.
        holder.itemView.setOnClickListener(onItemClick?.let { listener -> View.OnClickListener { listener(item) } })
    }

    private object Diff : DiffUtil.ItemCallback<TicketItem>() {
        /**
         * Rows with equal labels count as the same item, so a changed value updates that row in
         * place.
         */
        override fun areItemsTheSame(oldItem: TicketItem, newItem: TicketItem) = oldItem.label == newItem.label
        override fun areContentsTheSame(oldItem: TicketItem, newItem: TicketItem) = oldItem == newItem
    }
}
