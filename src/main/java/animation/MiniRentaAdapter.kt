/*
 * Shows two kinds of rows, a price generator and a horizontal strip of MelveDor items, and sends
 * every tap or slider event to one Listener. getItemViewType picks a layout id from the item's
 * type. onCreateViewHolder builds the matching holder from that id, and each holder's bind casts
 * the item back and wires its views. The generator row works out day and week prices from its item
 * and the slider position, while the strip hands its list to a nested MelveDorAdapter. The adapter
 * keeps no selection state of its own; changes come back as new items.
 */
package animation

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MiniRentaBinding
import app.binding.RecyclerBinding
import app.defaults.formatAmount
import app.navigation3.LayoutIds
import app.navigation3.StringIds
import app.ui.slider.SeekBarListener
import lottery.melvedor.MelveDor
import melvedor.MelveDorAdapter
import app.talsavo.ItemSpacingDecoration as SpacingDecoration
import java.math.BigDecimal
import kotlin.math.roundToInt

class MiniRentaAdapter(private val listener: Listener) : ItemAdapter<DiffItem>(LayoutIds.item_mini_renta_generator, BetDiffCallbacks) {

    interface Listener {
        fun onMelveDorSelected(melveDor: MelveDor)

        fun onEndValueSelected(endValue: Int)
        fun onCancel()
        fun onButtonSelected(buttonState: ButtonState)

        fun onPlaceBet(buttonState: SelectedButtonState)
    }

    /**
     * With no else branch, this when has to cover every DiffItem subtype, so a new subtype also
     * needs a view type here and a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MiniRentaGenerator -> LayoutIds.item_mini_renta_generator
        is MiniRentaGalleVan -> LayoutIds.item_mini_renta_quick_bets
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
        // The cast depends on the layout for this id inflating to MiniRentaBinding; a mismatch
        // fails at runtime with ClassCastException.
        LayoutIds.item_mini_renta_generator -> GeneratorViewHolder(inflateBinding(parent, viewType) as MiniRentaBinding)
        LayoutIds.item_mini_renta_quick_bets -> GalleVanViewHolder(inflateBinding(parent, viewType) as RecyclerBinding)
        else -> error("ViewType: $viewType not supported")
    }

    inner class GeneratorViewHolder(viewBinding: MiniRentaBinding) : BindingViewHolder(viewBinding) {
        private val numberAdapter = NumberAdapter()

        init {
            // Even numbers from 1 to 16, with a dot in place of each odd one
            val items = List(16) {
                if (it % 2 == 0) "\u2022" else it.inc().toString()
            }
            with((binding as MiniRentaBinding).recyclerView) {
                // Sixteen spans for sixteen items puts the whole scale on one row.
                layoutManager = GridLayoutManager(context, 16)
                adapter = numberAdapter
                numberAdapter.submitList(items)
            }
            // The composition is disposed when the view is detached or when the RecyclerView pool
            // drops the holder, so recycled rows do not keep stale compositions.
            binding.seekBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        }

        private fun formatDayPrice(price: BigDecimal): String {
            val priceFormatted = price.formatAmount(context)

            return context.getString(StringIds.miniRentaDayPrice, priceFormatted)
        }

        private fun formatWeekPrice(price: BigDecimal): String {
            val priceFormatted = price.formatAmount(context)

            return context.getString(StringIds.miniRentaWeekPrice, priceFormatted)
        }

        private fun updateButtons(button: View, selectedButton: View, text: View, progress: View, state: ButtonState) {
            // The main button keeps its space (INVISIBLE) in every non-default state, while the
            // other views collapse to GONE when hidden.
            button.isInvisible = state !is DefaultButtonState
            selectedButton.isVisible = state is SelectedButtonState
            text.isVisible = state is SelectedState
            progress.isVisible = state is LoadingButtonState
        }

        private fun onDayBetClicked(data: MiniRentaGenerator, view: View) {
            // Index 0 makes createButtonState use the day price, for a 1-day duration; the week
            // handler passes 7 and index 1.
            listener.onPlaceBet(data.createButtonState(1, 0))
        }

        private fun onWeekBetClicked(data: MiniRentaGenerator, view: View) {
            listener.onPlaceBet(data.createButtonState(7, 1))
        }

        private fun onDaySelectedClicked(data: MiniRentaGenerator, view: View) {
            // The first state belongs to the day button and the last to the week button, so
            // buttonStates must not be empty, or first() and last() throw.
            listener.onButtonSelected(data.buttonStates.first())
        }

        private fun onWeekSelectedClicked(data: MiniRentaGenerator, view: View) {
            listener.onButtonSelected(data.buttonStates.last())
        }

        override fun bind(data: Any) {
            bindGenerator(data as MiniRentaGenerator)
        }

        fun bindGenerator(data: MiniRentaGenerator) {
            super.bind(data)
            with(binding as MiniRentaBinding) {
                // With a single-element list, both button groups show the same state.
                updateButtons(decreaseButton, upperSecondaryButton, upperMessageText, progressBar, data.buttonStates.first())
                updateButtons(lowerPrimaryButton, lowerSecondaryButton, lowerMessageText, lowerProgressBar, data.buttonStates.last())
                decreaseButton.setText(formatDayPrice(data.dayPrice()))
                lowerPrimaryButton.setText(formatWeekPrice(data.weekPrice()))
                // Click handlers are set again on each bind, so they capture the item bound most
                // recently, not one from an earlier position.
                decreaseButton.setOnClickListener { onDayBetClicked(data, it) }
                lowerPrimaryButton.setOnClickListener { onWeekBetClicked(data, it) }
                upperSecondaryButton.setOnClickListener { onDaySelectedClicked(data, it) }
                lowerSecondaryButton.setOnClickListener { onWeekSelectedClicked(data, it) }
                // The slider is set from the item's column count, which is also the default
                // multiplier in dayPrice and weekPrice.
                seekBar.setProgress(data.numberOfColumns.toFloat())
                seekBar.setEndValue(data.endValue)
                seekBar.onSeekBarActionListener = object : SeekBarListener {
                    override fun onProgressChanged(value: Float) {
                        // Dragging only refreshes the labels locally. A value of 2.6 rounds to 3
                        // and shows basePrice × 3 and basePrice × 21, and the listener is not
                        // called.
                        decreaseButton.setText(formatDayPrice(data.dayPrice(value.roundToInt())))
                        lowerPrimaryButton.setText(formatWeekPrice(data.weekPrice(value.roundToInt())))
                    }

                    override fun onProgressStopped(value: Float) {
                        // The rounded value goes out only when the drag stops, so the owner can
                        // send a new item with that column count.
                        listener.onEndValueSelected(value.roundToInt())
                    }

                    override fun onSeekFinished() {
                        listener.onCancel()
                    }
                }
                seekBar.setShouldAnimate(data.showAnimation)
            }
        }
    }

    private inner class GalleVanViewHolder(viewBinding: RecyclerBinding) : BindingViewHolder(viewBinding) {

        private val melveDorAdapter = MelveDorAdapter(::onMelveDorClick)

        init {
            with((binding as RecyclerBinding).recyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = melveDorAdapter
                addItemDecoration(SpacingDecoration())
                // A null animator turns off item change animations when the strip's list is
                // resubmitted.
                itemAnimator = null
            }
        }

        private fun onMelveDorClick(melveDorItem: MelveDor) {
            listener.onMelveDorSelected(melveDorItem)
        }

        override fun bind(data: Any) {
            bindItems(data as MiniRentaGalleVan)
        }

        fun bindItems(data: MiniRentaGalleVan) {
            super.bind(data)
            melveDorAdapter.submitList(data.items)
        }
    }
}
