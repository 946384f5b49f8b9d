/*
 * Shows TorlaLinNumbersItem rows, each bound to a layout binding and two helper binders, one for
 * status and one for numbers, which receive the adapter's listeners. The listeners are public
 * fields that the owner sets. A holder reads them when it lazily creates its helpers on its first
 * bind. The three nested fun interfaces define the callbacks for selected numbers, received draw
 * results and time changes.
 */
package app.lottery.ui2

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.di4.ViewTypes
import app.draw.Draw
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import app.draw.model.TorlaLinNumbersItem
import app.torlalin.TorlaLinBinder
import app.torlalin.TorlaLinStatusBinder
import app.listeners3.ContextErrorMapper
import app.ui.binding3.ContentBaseBinding

internal class LotteryDrawAdapter() :
    ItemAdapter<TorlaLinNumbersItem>(ViewTypes.itemLotteryDraw, SequenceDiffCallback) {
    /**
     * Set these before rows are first bound; each holder's binders capture whatever value, null
     * included, the field holds at that moment.
     */
    var numbersListener: NumbersListener? = null
    var resultListener: ResultListener? = null
    var timeListener: TimeListener? = null

    inner class DrawViewHolder(
        binding: ContentBaseBinding,
    ) : BindingViewHolder(binding) {
        /**
         * Lazy, so the listener fields are read at first bind, not when the holder is created;
         * listeners changed after that do not reach this holder's binders.
         */
        private val sequencePicker by lazy { createSequencePicker(binding, this@LotteryDrawAdapter) }
        private val numbersView by lazy { createNumbersView(binding, this@LotteryDrawAdapter) }

        private fun createSequencePicker(
            binding: ContentBaseBinding,
            listAdapter: LotteryDrawAdapter,
        ): TorlaLinStatusBinder =
            TorlaLinStatusBinder(
                binding = binding,
                listener = listAdapter.timeListener,
            )

        private fun createNumbersView(
            binding: ContentBaseBinding,
            listAdapter: LotteryDrawAdapter,
        ): TorlaLinBinder =
            TorlaLinBinder(
                binding,
                listAdapter.numbersListener,
                listAdapter.resultListener,
            )

        /**
         * Throws ClassCastException for anything other than TorlaLinNumbersItem.
         */
        override fun bindItem(data: Any?) {
            bind(data as TorlaLinNumbersItem)
        }

        fun bind(data: TorlaLinNumbersItem) {
            val binding = binding as ContentBaseBinding
            // A new mapper is made on every bind, tied to this holder's context. It is set before the item is bound,
            // whose pending bindings hand the mapper's mappings to the error views.
            val state = ContextErrorMapper(context)
            binding.setState(state)
            super.bindItem(data)
            sequencePicker.bind(data)
            numbersView.bind(data)
        }
    }

    override fun getItemViewType(position: Int): Int = ViewTypes.itemLotteryDraw

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder {
        // There is only one layout, so viewType is not consulted.
        val binding = inflateBinding(parent) as ContentBaseBinding
        return DrawViewHolder(binding)
    }

    fun interface NumbersListener {
        fun onNumbersSelected(
            numbers: List<DrawPreview>,
            index: Int,
        )
    }

    fun interface ResultListener {
        fun onResultReceived(draw: Draw)
    }

    fun interface TimeListener {
        fun onTimeChanged(time: Long?)
    }
}
