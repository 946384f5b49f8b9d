/*
 * Binds a row that shows two draws of numbers, each with a label and a nested wrapping list. The
 * constructor casts the binding and puts one spacing decoration on both nested lists. Each bind
 * then sets both labels, highlighting a label when any of its numbers is the last guessed. It also
 * gives each nested list a fresh adapter that shares the optional view pool.
 */
package app.listeners3

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.BindingViewHolder
import databinding.ItemTwoDrawnNumbersBinding
import app.results.di.BR
import app.draw3.ColoredNumber
import app.draw3.SealedItemBase
import app.draw3.Selectable
import app.draw3.LastNumberTextItem
import app.draw3.OrderTextItem
import app.draw3.TwoDrawnNumbersItem
import lottery.list.LotteryAdapter
import app.res2.R as CommonR
import app.results.R as ResultsR
import app.ui.decoration.SpacingItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import cz.garrimex.loterie.lottery.LotteryTag

class DrawnNumbersViewHolder(
    binding: ViewDataBinding,
    private val recycledViewPool: RecyclerView.RecycledViewPool?,
) : BindingViewHolder(binding as ItemTwoDrawnNumbersBinding) {
    override val layoutRes = BR.viewModel


    private val itemDecoration: SpacingItemDecoration = SpacingItemDecoration(
        context.resources.getDimension(ResultsR.dimen.drawn_numbers_spacing).toInt(),
        0,
    )

    /**
     * Decorations are added here rather than in bindData, so rebinding a recycled holder does not
     * stack extra spacing on the nested lists.
     */
    init {
        (binding as ItemTwoDrawnNumbersBinding).run {
            listOf(viewFirstDraw, viewSecondDraw).forEach {
                it.addItemDecoration(itemDecoration)
            }
        }
    }

    private fun setupRecycler(recyclerView: RecyclerView, items: List<Selectable>, lotteryTag: LotteryTag) {
        val adapter = LotteryAdapter(lotteryTag)
        // When a pool is given, the nested lists of different rows reuse the same number views
        // instead of each inflating its own.
        recycledViewPool?.run {
            recyclerView.setRecycledViewPool(this)
        }
        // Row direction with wrapping lays the numbers out left to right and breaks onto a new
        // line when a row fills.
        recyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        recyclerView.adapter = adapter
        adapter.submitList(items)
    }

    private fun bindNumbersLabel(view: TextView, block: SealedItemBase, isSpecialGuess: Boolean) {
        // Used as an expression, this when must be exhaustive, so the two branches cover every
        // SealedItemBase case; OrderTextItem fills its order into the string.
        val typeText = when (block) {
            is LastNumberTextItem -> view.context.getString(ResultsR.string.label_last_numbers)
            is OrderTextItem -> view.context.getString(ResultsR.string.label_order_numbers, block.order)
        }

        view.text = typeText

        val padding = if (isSpecialGuess) CommonR.dimen.padding_label_highlighted else CommonR.dimen.padding_label
        val paddingHorizontal = view.context.resources.getDimensionPixelSize(padding)

        @DrawableRes val drawableResourceId = ResultsR.drawable.bg_number_label_highlighted
        val drawable = ContextCompat.getDrawable(view.context, drawableResourceId)

        // Clearing the background to null when there is no highlight removes a highlight left by
        // an earlier bind of a recycled view.
        view.background = if (isSpecialGuess) drawable else null
        // Only horizontal padding changes, and top and bottom keep their current values. This runs
        // after the background is set because a background can bring its own padding.
        view.setPadding(paddingHorizontal, view.paddingTop, paddingHorizontal, view.paddingBottom)
    }

    override fun bind(item: Any) {
        bindData(item as TwoDrawnNumbersItem)
    }

    fun bindData(data: TwoDrawnNumbersItem) {
        super.bind(data)

        val ctx = binding as ItemTwoDrawnNumbersBinding

        listOf(
            ItemData(ctx.textTwoDrawnLiFirstNumbers, data.firstText, data.firstNumbers),
            ItemData(ctx.textTwoDrawnLiSecondNumbers, data.secondText, data.secondNumbers),
        ).forEach {
            // Only ColoredNumber entries can set the highlight, and other Selectable types count
            // as false; for example, [ColoredNumber(lastGuessed=false),
            // ColoredNumber(lastGuessed=true)] gives true.
            val isSpecialGuess =
                it.numbers.any { selectable -> (selectable as? ColoredNumber)?.lastGuessed ?: false }
            bindNumbersLabel(it.textView, it.textItem, isSpecialGuess)
        }

        listOf(
            ctx.viewFirstDraw to data.firstNumbers,
            ctx.viewSecondDraw to data.secondNumbers,
        ).forEach {
            setupRecycler(it.first, it.second, data.lotteryTag)
        }
    }
}
