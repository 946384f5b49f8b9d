/*
 * Fills a ContentBaseBinding from one TorlaLinNumbersItem with two parts. One is a spinner of draw
 * previews with the current draw preselected. The other is a non-wrapping row of ball items for
 * that draw's numbers. bind returns early unless both the current draw and the preview list are
 * present, and it binds the spinner before the numbers. The spinner's tag holds the position set
 * in code, so the selection listener reports only other positions. When either listener is null,
 * its callback is simply not installed.
 */
package app.torlalin

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.draw.Draw
import app.draw.model.TorlaLinNumbersItem
import app.draw.paging.createBallItems
import app.lottery.ui2.DrawPreviewAdapter
import app.lottery.ui2.LotteryDrawAdapter
import app.results.di.DimenRes
import app.ui.binding3.ContentBaseBinding
import app.ui.decoration.SpacingItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.draw.SpecialDraw
import lottery.list.LotteryAdapter

internal class TorlaLinBinder(
    private val binding: ContentBaseBinding,
    private val spinnerListener: LotteryDrawAdapter.NumbersListener?,
    private val clickListener: LotteryDrawAdapter.ResultListener?
) {
    private val context = binding.root.context
    /**
     * Owned by the binder, so every bind call reuses the same pool and the same decoration
     * instance.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    private val itemDecoration = SpacingItemDecoration(
        context.resources.getDimension(DimenRes.dimenSlot4).toInt(), 0
    )

    private class SpinnerSelectionListener(
        private val spinner: AppCompatSpinner,
        private val listener: LotteryDrawAdapter.NumbersListener,
        private val draws: List<DrawPreview>
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // setSelection during binding can deliver the position stored in tag. Skipping it
            // keeps the programmatic selection from being reported as a user choice.
            if (spinner.tag != position) {
                listener.onNumbersSelected(draws, position)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private fun bindNumbers(draw: Draw) {
        val adapter = LotteryAdapter(draw.lotteryTag)
        // Only a SpecialDraw primary draw supplies numbers. Any other kind gives an empty row.
        val numbers = (draw.primaryDraw as? SpecialDraw)?.numbers ?: emptyList()

        with(binding.recyclerView) {
            setRecycledViewPool(this@TorlaLinBinder.recycledViewPool)

            // Removing the decoration first keeps it from being added twice when the same
            // RecyclerView is bound again.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            layoutManager = FlexboxLayoutManager(this.context, FlexDirection.ROW, FlexWrap.NOWRAP)
            this.adapter = adapter
            // The ball items are always built with EXTRA_RENTA, whatever the draw's own lotteryTag
            // is.
            adapter.submitList(
                createBallItems(numbers, lotteryTag = LotteryTag.EXTRA_RENTA)
            )
        }
    }

    private fun setSpinnerListener(spinner: AppCompatSpinner, draws: List<DrawPreview>) {
        spinnerListener?.also {
            spinner.onItemSelectedListener = SpinnerSelectionListener(spinner, it, draws)
        }
    }

    private fun bindSpinner(draw: Draw, draws: List<DrawPreview>) {
        val adapter = DrawPreviewAdapter(context, draws)
        // If the current draw is not in the list, indexOfFirst gives -1, and that value is both
        // selected and stored as the tag.
        val position = draws.indexOfFirst { it.drawId == draw.drawId }

        with(binding.sortSpinner) {
            // The old listener is cleared before the adapter and selection change, so it cannot
            // react to the new list before the tag is updated.
            onItemSelectedListener = null
            this.adapter = adapter
            setSelection(position)
            tag = position
            // The new listener is attached only after the tag is set, so the check in
            // SpinnerSelectionListener compares against the current position.
            setSpinnerListener(this, draws)
        }

        clickListener?.also { listener ->
            binding.secondaryButton.setOnClickListener { notifyClick(listener, draw, it) }
        }
    }

    private fun notifyClick(listener: LotteryDrawAdapter.ResultListener, draw: Draw, v: View) {
        listener.onResultReceived(draw)
    }

    fun bind(data: TorlaLinNumbersItem) {
        val selected = data.currentDraw ?: return
        val draws = data.drawPreviews ?: return

        with(data) {
            bindSpinner(selected, draws)
            bindNumbers(selected)
        }
    }
}
