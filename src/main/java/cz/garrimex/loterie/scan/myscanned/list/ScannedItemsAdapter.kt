/*
 * Drives the scanned tickets' RecyclerView from a list of ScannedListItem, diffing each list it is
 * given. Each row kind maps to a view type and a layout. The holder is a bare ViewHolder, and each
 * bind looks up the row's views by id. Clicks go to lambdas that the screen sets, and these do
 * nothing until set.
 */
package cz.garrimex.loterie.scan.myscanned.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.locale.CzechLocaleZone
import cz.garrimex.loterie.scan.db.model.ScannedTicket
import resources.R
import java.text.DateFormat
import java.util.Date

/**
 * The rows of the scanned tickets' list: a scanned ticket each, the empty list's row with its scan button, or the failed
 * load's row with its retry button.
 */
class ScannedItemsAdapter : ListAdapter<ScannedListItem, RecyclerView.ViewHolder>(Diff) {
    /**
     * Read when a row is clicked, not at bind time, so a listener set later still reaches rows
     * that are already bound.
     */
    private var onItemClick: (ScannedTicket) -> Unit = {}
    private var onRetry: () -> Unit = {}
    private var onRefresh: () -> Unit = {}
    private var onScan: () -> Unit = {}

    fun setItemClickListener(listener: (ScannedTicket) -> Unit) {
        onItemClick = listener
    }

    fun setOnRetryListener(listener: () -> Unit) {
        onRetry = listener
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
    }

    fun setOnScanListener(listener: () -> Unit) {
        onScan = listener
    }

    /**
     * The when covers every subclass of the sealed class, so a new row kind does not compile until
     * it gets a type.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ScannedListItem.Ticket -> TICKET
        ScannedListItem.Empty -> EMPTY
        ScannedListItem.Error -> ERROR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // ERROR falls into else, which also takes any other type.
        val layout = when (viewType) {
            TICKET -> R.layout.item_scanned_ticket
            EMPTY -> R.layout.item_scanned_empty
            else -> R.layout.item_scanned_error
        }
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is ScannedListItem.Ticket -> {
                // Listeners are set again on every bind because holders are reused across
                // positions; the !! fails at once if a layout lacks the id.
                view.findViewById<TextView>(R.id.scannedSerialNumber)!!.text = item.ticket.serialNumber
                view.findViewById<TextView>(R.id.scannedTime)!!.text =
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, CzechLocaleZone.locale).format(Date(item.ticket.timestamp))
                view.setOnClickListener { onItemClick(item.ticket) }
            }
            ScannedListItem.Empty -> view.findViewById<Button>(R.id.scannedScan)!!.setOnClickListener { onScan() }
            is ScannedListItem.Error -> {
                view.findViewById<Button>(R.id.scannedRetry)!!.setOnClickListener { onRetry() }
                view.findViewById<Button>(R.id.scannedRefresh)!!.setOnClickListener { onRefresh() }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ScannedListItem>() {
        /**
         * Empty and Error are single objects, so equality matches each only with itself; two
         * tickets are the same row when their ticketId matches, even if other fields changed.
         */
        override fun areItemsTheSame(oldItem: ScannedListItem, newItem: ScannedListItem) =
            oldItem == newItem || oldItem is ScannedListItem.Ticket && newItem is ScannedListItem.Ticket &&
                oldItem.ticket.ticketId == newItem.ticket.ticketId

        /**
         * Data-class equality: a ticket whose serial number or time changed is rebound in place.
         */
        override fun areContentsTheSame(oldItem: ScannedListItem, newItem: ScannedListItem) = oldItem == newItem
    }

    private companion object {
        /**
         * The values only need to differ from one another; they are not positions.
         */
        const val TICKET = 1
        const val ERROR = 2
        const val EMPTY = 3
    }
}

/** A row of the scanned tickets' list. */
sealed class ScannedListItem {
    data class Ticket(val ticket: ScannedTicket) : ScannedListItem()
    object Error : ScannedListItem()
    object Empty : ScannedListItem()
}
