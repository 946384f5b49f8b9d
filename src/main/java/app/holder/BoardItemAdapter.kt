/*
 * Shows one row of four buttons for a BoardControlButtons item and passes taps to an optional
 * BoardActionListener. onCreateViewHolder turns the single layout into a holder backed by
 * FourButtonBinding. bindData sets the click handlers each time an item is bound. Each handler
 * reads the adapter's listener when it is clicked, so the listener can be set or replaced after
 * binding.
 */
package app.holder

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.model.title.BoardControlButtons
import app.resources.RawIds
import app.ui.FourButtonBinding

class BoardItemAdapter : ItemAdapter<BoardControlButtons>(
    RawIds.fourButtonLayout,
    DiffCallback
) {

    /**
     * This is read on every click rather than at bind time. While it is null, taps do nothing.
     */
    var listener: BoardActionListener? = null

    /**
     * Every position maps to the one layout id, which also serves as the viewType passed to
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = RawIds.fourButtonLayout

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder = BoardItemViewHolder(
        inflateBinding(parent) as FourButtonBinding
    )

    inner class BoardItemViewHolder(binding: FourButtonBinding) :
        BindingViewHolder(binding) {

        override fun bind(data: Any) = bindData(data as BoardControlButtons)

        fun bindData(data: BoardControlButtons) {
            super.bind(data)
            val binding = binding as FourButtonBinding
            listOf(
                binding.secondButton,
                binding.fourthButton,
            ).forEach {
                // The second and fourth buttons both call onConfirmClicked. The third clears and
                // the first picks at random.
                it.setOnClickListener { view -> onConfirmButtonClick(this@BoardItemAdapter, view) }
            }
            binding.thirdButton.setOnClickListener { view ->
                onClearButtonClick(
                    this@BoardItemAdapter,
                    view
                )
            }
            binding.firstButton.setOnClickListener { view ->
                onRandomButtonClick(
                    this@BoardItemAdapter,
                    view
                )
            }
        }

        // The elvis to Unit keeps the body's type Unit whether or not a listener is set.
        private fun onConfirmButtonClick(adapter: BoardItemAdapter, view: View) =
            adapter.listener?.onConfirmClicked() ?: Unit

        private fun onClearButtonClick(adapter: BoardItemAdapter, view: View) =
            adapter.listener?.onClearClicked() ?: Unit

        private fun onRandomButtonClick(adapter: BoardItemAdapter, view: View) =
            adapter.listener?.onRandomClicked() ?: Unit
    }

    /** The list holds the one button row: its state alone changes. */
    private object DiffCallback : DiffUtil.ItemCallback<BoardControlButtons>() {
        /**
         * This is always true, so any old item matches any new one. Only the equality check below
         * decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: BoardControlButtons, newItem: BoardControlButtons) = true

        override fun areContentsTheSame(oldItem: BoardControlButtons, newItem: BoardControlButtons) = oldItem == newItem
    }

    interface BoardActionListener {

        fun onClearClicked()

        fun onRandomClicked()

        fun onConfirmClicked()
    }
}
