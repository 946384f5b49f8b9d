/*
 * Shows TicketItem rows followed by one footer, built in code, with a check box and a button; the
 * footer is present even for an empty list. The footer's checked state lives in the adapter, so
 * rebinding restores it. Both click paths read their listener fields at click time, so listeners
 * set after binding still take effect.
 */
package ticketlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import items.TicketItem
import resources.R

/** What the list's last row reports: its check box and its button. */
interface TicketListListener {
    fun onCheckedChanged(checked: Boolean)

    fun onButtonClicked()
}

/**
 * A terminal bet's rows (label and value; a tap goes to the item click listener), then a row with a check box and a
 * button (their words given) that report to the listener.
 */
class TicketItemsAdapter(
    @StringRes private val checkLabel: Int,
    @StringRes private val buttonLabel: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<TicketItem> = emptyList()
    private var onItemClick: (TicketItem) -> Unit = {}
    private var listener: TicketListListener? = null
    /**
     * Survives view recycling; only the footer's check box changes it.
     */
    private var checked = false

    fun setOnItemClickListener(listener: (TicketItem) -> Unit) {
        onItemClick = listener
    }

    fun setListener(listener: TicketListListener) {
        this.listener = listener
    }

    fun submitList(list: List<TicketItem>?) {
        items = list.orEmpty()
        // Rebinds every row and the footer, which re-applies checked.
        notifyDataSetChanged()
    }

    /**
     * One extra position is added for the footer: three items give four positions, with the footer
     * at position 3, and an empty list gives the footer alone.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position < items.size) ROW else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == ROW) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_row, parent, false)
        } else {
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // Built without inflate, so it needs RecyclerView layout params to fill the list's
                // width.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(CheckBox(context).apply { id = R.id.terminalFooterCheck; setText(checkLabel) })
                addView(Button(context).apply { id = R.id.terminalFooterButton; setText(buttonLabel) })
            }
        }
        // A bare holder: binding finds views by id each time instead of caching them.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position < items.size) {
            val item = items[position]
            view.findViewById<TextView>(R.id.ticketRowLabel)!!.text = item.label
            view.findViewById<TextView>(R.id.ticketRowValue)!!.text = item.value
            view.setOnClickListener { onItemClick(item) }
        } else {
            val check = view.findViewById<CheckBox>(R.id.terminalFooterCheck)!!
            // Detached first, so restoring checked does not report a change to the listener.
            check.setOnCheckedChangeListener(null)
            check.isChecked = checked
            check.setOnCheckedChangeListener { _, isChecked ->
                checked = isChecked
                listener?.onCheckedChanged(isChecked)
            }
            view.findViewById<Button>(R.id.terminalFooterButton)!!.setOnClickListener { listener?.onButtonClicked() }
        }
    }

    private companion object {
        /**
         * Any two distinct values work; they only tell the two view types apart.
         */
        const val ROW = 1
        const val FOOTER = 2
    }
}
