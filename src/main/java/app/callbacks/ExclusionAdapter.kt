package app.callbacks

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding3.setLinkText
import app.databinding.layout.CubeGridBindingBase
import app.defaults.format
import app.defaults.normalize
import app.lottery.CubeAdapter
import app.lottery.DrawableIds
import app.lottery.LayoutIds
import app.lottery.NumberSelection
import app.lottery.StringIds
import app.callefen.CalleFenInfoItem
import java.math.BigDecimal
import androidx.core.content.ContextCompat

// Adapter listing repeat bet draws, each with a selectable check box and a grid of numbers
class ExclusionAdapter : ItemAdapter<CalleFenInfoItem>(LayoutIds.item_previous_bet, ExclusionItemHandler.instance) {
    // Listener for check box changes
    var listener: ResultCallback? = null
    // Override onCreateViewHolder to use custom ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The cast fails if the inflated layout's binding is not a CubeGridBindingBase, and this
        // holder needs its fields.
        return ViewHolderImpl(inflateBinding(parent, LayoutIds.item_previous_bet) as CubeGridBindingBase)
    }

    // Custom ViewHolder class extending BindingViewHolder
    inner class ViewHolderImpl(binding: CubeGridBindingBase) :
        BindingViewHolder(binding) {
        // Adapter for the grid of bet numbers
        private val periodAdapter = CubeAdapter()

        /**
         * This runs once per holder, so the grid adapter and six-column layout are reused across
         * rebinds. Only the items change.
         */
        init {
            // Set up the period adapter
            binding.recyclerView.setAdapter(periodAdapter)
            // Set up the grid layout
            binding.recyclerView.setLayoutManager(
                GridLayoutManager(
                    binding.recyclerView.context,
                    6
                )
            )
            // Disable change animations
            (binding.recyclerView.itemAnimator as SimpleItemAnimator)
                .setSupportsChangeAnimations(false)
        }

        /**
         * Any item other than a CalleFenInfoItem throws ClassCastException here.
         */
        override fun bind(data: Any) {
            bindData(data as CalleFenInfoItem)
        }

        fun bindData(data: CalleFenInfoItem) {
            super.bind(data)
            val binding = binding as CubeGridBindingBase
            // Captured so the check box handler reads the listener when the box is clicked, not
            // when the row is bound.
            val adapter = this@ExclusionAdapter
            // Set text fields with date and time information
            binding.thirdText.setText(data.drawDate)
            binding.fourthText.setText(data.drawTime)
            // Set check box state based on data
            binding.checkBox.setChecked(data.isSelected)
            binding.checkBox.setEnabled(data.isEnabled)

            // Format and display bet amount
            val amount = data.betAmount.normalize()
            binding.secondText.setText(
                context.getString(
                    StringIds.betAmountFormat,
                    amount.format(context)
                )
            )

            // Handle displaying win amount or 'no winnings' text
            val winTextView = binding.fifthText
            // Each branch assigns both values, so a recycled row never keeps stale text or icon.
            val winText: String
            val winDrawable: Drawable?
            if (data.winnings.compareTo(BigDecimal.ZERO) != 0) {
                val total = data.winnings.normalize()
                winText = winTextView.context.getString(
                    StringIds.winningsFormat,
                    total.format(winTextView.context)
                )
                winDrawable = ContextCompat.getDrawable(
                    winTextView.context,
                    DrawableIds.winningsIcon
                )
            } else {
                winText = winTextView.context.getString(StringIds.noWinnings)
                // Null clears the icon that a recycled row may still show from an earlier winning
                // item.
                winDrawable = null
            }
            winTextView.setLinkText(winText)
            winTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(winDrawable, null, null, null)

            // Display the number of draws
            binding.firstText.setText(
                context.getString(
                    StringIds.drawCount,
                    data.amountOfDraws
                )
            )

            // Handle check box change listener
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (binding.checkBox.isPressed) {
                    // Only user presses are reported. The setChecked call above fires while an
                    // earlier row's listener is still attached, and isPressed is false then.
                    adapter.listener?.onResult(isChecked, data)
                }
            }
            // Set period adapter with data numbers
            periodAdapter.submitList(data.numbers.map { NumberSelection(it, true) })
        }
    }
}
