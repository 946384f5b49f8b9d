/*
 * Binds a row of drawn-number chips into a nested RecyclerView. Each bind creates a new
 * LotteryAdapter for the item's lottery tag and reattaches the spacing decoration. It then
 * installs a new single-row Flexbox layout manager and submits the numbers.
 */
package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.draw3.DrawnNumbersItem
import app.results.di.BR
import app.results.di.DimenRes
import app.ui.decoration.SpacingItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.ItemDrawnNumbersBinding
import lottery.list.LotteryAdapter

class ChipListViewHolder(
    binding: ViewDataBinding,
    private val recycledViewPool: RecyclerView.RecycledViewPool?
) : BindingViewHolder(binding as ItemDrawnNumbersBinding) {
    override val layoutRes = BR.viewModel


    /**
     * Created once per holder so the same instance can be removed and re-added on every bind. The
     * pixel dimension is truncated to an Int.
     */
    private val spacingDecoration =
        SpacingItemDecoration(context.resources.getDimension(DimenRes.dimen4).toInt(), 0)

    override fun bind(obj: Any) {
        bindChips(obj as DrawnNumbersItem)
    }

    fun bindChips(item: DrawnNumbersItem) {
        super.bind(item)
        val numberAdapter = LotteryAdapter(item.lotteryTag)
        (binding as ItemDrawnNumbersBinding).recyclerNumbers.apply {
            // An optional pool from the parent lets chip views be reused across rows.
            if (recycledViewPool != null) {
                setRecycledViewPool(recycledViewPool)
            }
            // Remove first so the decoration is not added twice on rebind
            removeItemDecoration(spacingDecoration)
            addItemDecoration(spacingDecoration)
            // NOWRAP keeps the chips on a single line.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
            adapter = numberAdapter
        }
        numberAdapter.submitList(item.numbers)
    }
}
