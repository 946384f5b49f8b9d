/*
 * Shows the report rows followed by one extra row holding a send button. With 3 items there are 4
 * positions: 0 to 2 are label/value rows and 3 is the button. An empty list shows only the button.
 * The button's text and click handler (viewModel.onSendClick) are set once, when its holder is
 * created.
 */
package cz.garrimex.loterie.info.report

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.loterie.R

/** The report's rows (label over value), then its send button. */
class ReportAdapter(private val viewModel: ReportViewModel) :
    ListAdapter<ReportItem, RecyclerView.ViewHolder>(DIFF) {

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = currentList.size + 1

    /**
     * Any position at or past the list size is the send row. getItemCount makes that exactly one
     * position.
     */
    override fun getItemViewType(position: Int): Int = if (position < currentList.size) ROW else SEND

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ROW) {
            // The platform's two-line layout provides the text1 and text2 views that
            // onBindViewHolder fills.
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))
        } else {
            Holder(Button(parent.context).apply {
                setText(R.string.report_send)
                setOnClickListener { viewModel.onSendClick() }
            })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The send row has nothing to bind. Returning here also keeps getItem from being called
        // with an index past the list.
        if (position >= currentList.size) return
        val item = getItem(position)
        // label is a string resource id, so it goes through setText(int).
        ViewCompat.requireViewById<TextView>(holder.itemView, android.R.id.text1).setText(item.label)
        ViewCompat.requireViewById<TextView>(holder.itemView, android.R.id.text2).text = item.value
    }

    private companion object {
        const val ROW = 0
        const val SEND = 1

        val DIFF = object : DiffUtil.ItemCallback<ReportItem>() {
            // Rows with the same label count as the same item. A changed value then fails the
            // data-class equality check, and the row is rebound.
            override fun areItemsTheSame(oldItem: ReportItem, newItem: ReportItem) = oldItem.label == newItem.label
            override fun areContentsTheSame(oldItem: ReportItem, newItem: ReportItem) = oldItem == newItem
        }
    }
}
