/*
 * Displays results items in a list with two row kinds chosen by each item's viewType: past draws
 * show date, time and numbers, and the single link row reports clicks to the listener.
 * getItemViewType asks the item for its type and onCreateViewHolder inflates the matching layout,
 * so the item constants and the numbers there must stay in step.
 */
package app.links

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.binding3.setLinkText
import app.databinding.layout.MultiTextBindingBase
import app.databinding.layout.TextBindingBase2
import app.locale.CzechLocaleZone
import app.lottery.LayoutIds
import app.lottery.StringIds
import java.time.format.DateTimeFormatter

class ResultsAdapter :
    ItemAdapter<ResultsItem>(LayoutIds.item_vsechno_nebo_nic_draw_history, ResultsDiffCallback) {
    private val dateFormatter = DateTimeFormatter.ofPattern("d. M.")
        .withLocale(CzechLocaleZone.locale)
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        .withLocale(CzechLocaleZone.locale)

    var listener: ResultsListener? = null

    private inner class BraraDexViewHolder(binding: TextBindingBase2) :
        BindingViewHolder(binding) {

        /**
         * bind receives Any from the base holder and casts it, so an item of the wrong type here
         * throws ClassCastException.
         */
        override fun bind(data: Any) {
            bindBraraDex(data as BraraDexResults)
        }

        fun bindBraraDex(data: BraraDexResults) {
            super.bind(data)
            val text = (binding as TextBindingBase2).text
            text.setLinkText(
                text.context.getString(StringIds.braraDexResults)
            )
            // The listener is read when the click happens, so it may be set after binding; while
            // it is null a click does nothing.
            text.setOnClickListener { listener?.onBraraDexClick() }
        }
    }

    inner class DrawViewHolder(binding: MultiTextBindingBase) :
        BindingViewHolder(binding) {

        override fun bind(data: Any) {
            bindDraw(data as PreviousDraw)
        }

        fun bindDraw(data: PreviousDraw) {
            super.bind(data)
            val binding = (binding as MultiTextBindingBase)
            // Date and time both come from drawDate; a draw at 14:05 on 3 June shows 3. 6. and
            // 14:05. The numbers are joined with a comma and a space.
            binding.dateText.text = dateFormatter.format(data.drawDate)
            binding.headerText.text = timeFormatter.format(data.drawDate)
            binding.resultText.text = data.winningNumbers.joinToString()
        }
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            // These numbers must match the VIEW_TYPE constants in PreviousDraw (1) and
            // BraraDexResults (2). Any other value throws.
            1 -> DrawViewHolder(
                inflateBinding(
                    parent,
                    LayoutIds.item_vsechno_nebo_nic_draw_history
                ) as MultiTextBindingBase
            )
            2 -> BraraDexViewHolder(
                inflateBinding(
                    parent,
                    LayoutIds.item_vnn_older_results
                ) as TextBindingBase2
            )
            else -> error("Unsupported viewType for this adapter")
        }
}
