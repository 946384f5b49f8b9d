/*
 * Renders a flat list of Placement rows for draw results in a RecyclerView. getItemViewType reads
 * a number from each item, and onCreateViewHolder turns that number into one of sixteen holder
 * kinds, each wrapping its own inflated binding. Each holder's bind(Any) casts the item to its
 * concrete row class, then fills views from string and plural resources. Grid rows host a nested
 * RecyclerView whose cell views all draw from one pool owned by this adapter. Special-prize rows
 * hand taps to the TimeListener given at construction.
 */
package app.results

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.setLinkText
import databinding.ItemTableResultsKasickaKombiBinding as AmountsBinding
import app.databinding.CalendarDayBase
import databinding.ItemTableResultsRychla6SubGameHeaderBinding as ExtraBinding
import databinding.ItemTableResultsRowBinding as GridBinding
import app.databinding.ItemAmountBase
import app.databinding.ItemCardBase
import app.databinding.ItemCardHeaderBase
import app.databinding.ItemTotalsBase
import databinding.ItemTableResultsRychla6SubGameBinding as LabelBinding
import app.databinding.LabelBindingBase
import app.databinding.MaterialCardBinding as LayoutBinding
import databinding.ItemTableResultsRychla6MainGameWinBinding as LayoutBinding2
import databinding.ItemTableResultsRychla6MainGameHeaderBinding as SpacerBinding
import databinding.ItemTableResultsSpecialPrizePagingBinding as SpecialPrizeBinding
import app.databinding.TextOnlyBindingBase
import databinding.ItemTableResultsKasickaNumbersBinding as ThreeValuesBinding
import app.decoration2.EdgeInsetDecoration
import app.defaults.format
import app.draw.DrawSchedule
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import app.layout.CollapsingHeaderItem
import app.layout.DateHeaderItem
import app.layout.LannoriaHeaderItem
import app.layout.KasickaHeaderItem
import app.layout.KasickaTableCombiItem
import app.layout.KasickaTableNumbersItem
import app.layout.PickMode
import app.layout.Placement
import app.layout.R6SubGameItem
import app.layout.RowItem
import app.layout.SpecialPrizePagingItem
import app.layout.StaticHeaderItem
import app.listeners3.bindSpecialPrize
import app.listeners3.TimeListener
import app.locale.CzechLocaleZone
import app.res2.DimenIds
import app.results.di.ColorRes
import app.results.di.LayoutRes
import app.results.di.StringRes
import java.time.format.DateTimeFormatter
import app.lottery.util2.getLotteryTagSubtitle

/**
 * Passes a default header layout and ResultsDiffCallback to ItemAdapter; clickListener is used
 * only by SpecialPrizeViewHolder.
 */
class ResultsAdapter(
    private val clickListener: TimeListener
) : ItemAdapter<Placement>(LayoutRes.item_table_results_header, ResultsDiffCallback) {

    // Shared pool for the nested RecyclerViews
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * The item must be a Placement. Its viewType has to be one of 1..16, or onCreateViewHolder
     * throws for that row.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as Placement).viewType
    }

    /**
     * Each branch pairs a layout with the binding class it is cast to. If a layout and its binding
     * class do not match, the `as` cast throws ClassCastException when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            1 -> DateViewHolder(inflateBinding(parent, LayoutRes.item_table_results_header) as ItemAmountBase)
            2 -> DividerViewHolder(inflateBinding(parent, LayoutRes.item_table_results_subheader) as LabelBindingBase)
            3 -> SimpleViewHolder(inflateBinding(parent, LayoutRes.item_table_results_jackpot) as ItemTotalsBase)
            4 -> GridViewHolder(inflateBinding(parent, LayoutRes.item_table_results_row) as GridBinding)
            5 -> SpacerViewHolder(inflateBinding(parent, LayoutRes.item_table_results_rychla_6_main_game_header) as SpacerBinding)
            6 -> ThreeValuesViewHolder(inflateBinding(parent, LayoutRes.item_table_results_kasicka_numbers) as ThreeValuesBinding)
            7 -> AmountsViewHolder(inflateBinding(parent, LayoutRes.item_table_results_kasicka_kombi) as AmountsBinding)
            8 -> CountViewHolder(inflateBinding(parent, LayoutRes.item_table_results_collapsing_header) as ItemCardHeaderBase)
            9 -> HeaderViewHolder(inflateBinding(parent, LayoutRes.item_table_results_lannoria_header) as ItemCardBase)
            10 -> TableTitleViewHolder(inflateBinding(parent, LayoutRes.item_table_results_kasicka_header) as CalendarDayBase)
            11 -> ColumnHeaderViewHolder(inflateBinding(parent, LayoutRes.item_table_results_static_header) as TextOnlyBindingBase)
            12 -> LayoutViewHolder(inflateBinding(parent, LayoutRes.item_table_results_stastne_datum) as LayoutBinding)
            13 -> R6MainGameWinViewHolder(inflateBinding(parent, LayoutRes.item_table_results_rychla_6_main_game_win) as LayoutBinding2)
            14 -> ExtraViewHolder(inflateBinding(parent, LayoutRes.item_table_results_rychla_6_sub_game_header) as ExtraBinding)
            15 -> LabelViewHolder(inflateBinding(parent, LayoutRes.item_table_results_rychla_6_sub_game) as LabelBinding)
            16 -> SpecialPrizeViewHolder(inflateBinding(parent, LayoutRes.item_table_results_special_prize_paging) as SpecialPrizeBinding)
            else -> throw IllegalStateException("ViewType: $viewType not supported")
        }
    }

    private inner class DateViewHolder(
        viewBinding: ItemAmountBase
    ) : BindingViewHolder(viewBinding) {

        /**
         * Built once per holder and reused on every bind. It prints day and month without zero
         * padding, with the Czech locale applied.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("d. M. yyyy")
            .withLocale(CzechLocaleZone.locale)

        override fun bind(item: Any) {
            bind(item as DateHeaderItem)
        }

        /**
         * Only NOON and EVENING yield a label, and any other schedule gives an empty string.
         * Because takeIf already filters the value, the inner else branch never runs.
         */
        private fun getTimeOfDayLabel(data: DateHeaderItem): String {
            return data.drawInfoPattern
                .takeIf { it == DrawSchedule.NOON || it == DrawSchedule.EVENING }
                ?.let { schedule ->
                    when (schedule) {
                        DrawSchedule.NOON -> StringRes.drawTimeNoon
                        DrawSchedule.EVENING -> StringRes.drawTimeEvening
                        else -> null
                    }
                }?.let { resId ->
                    context2.getString(resId)
                } ?: ""
        }

        /**
         * Fills the three resultDateHeader placeholders in a fixed order: lottery subtitle,
         * formatted date, time-of-day label.
         */
        fun bind(data: DateHeaderItem) {
            super.bind(data)
            with(binding as ItemAmountBase) {
                // drawDateTime must carry day, month and year fields; otherwise
                // DateTimeFormatter.format throws.
                val formattedDate = dateFormatter.format(data.drawDateTime)
                val timeOfDayLabel = getTimeOfDayLabel(data)
                val lotteryName = data.lotteryTag.getLotteryTagSubtitle(context2)

                valueText.setText(
                    context2.getString(
                        StringRes.resultDateHeader,
                        lotteryName,
                        formattedDate,
                        timeOfDayLabel
                    )
                )
            }
        }
    }

    /**
     * Has no bind override, so the row shows only what the base BindingViewHolder binds.
     */
    private inner class SimpleViewHolder(
        viewBinding: ItemTotalsBase
    ) : BindingViewHolder(viewBinding)

    private inner class HeaderViewHolder(
        viewBinding: ItemCardBase
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as LannoriaHeaderItem)
        }

        fun bind(data: LannoriaHeaderItem) {
            super.bind(data)
            with(binding as ItemCardBase) {
                // The when covers every LannoriaHeaderType with no else, so adding an enum value
                // stops this from compiling until a string is chosen.
                val guessedCount = when (data.type) {
                    LannoriaHeaderItem.LannoriaHeaderType.SUMS -> StringRes.lannoriaHeaderSums
                    LannoriaHeaderItem.LannoriaHeaderType.FIGURES -> StringRes.lannoriaHeaderFigures
                }

                labelText.setLinkText(context2.getString(guessedCount), false)
            }
        }
    }

    private inner class TableTitleViewHolder(
        viewBinding: CalendarDayBase
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as KasickaHeaderItem)
        }

        fun bind(data: KasickaHeaderItem) {
            super.bind(data)
            with(binding as CalendarDayBase) {
                // Exhaustive over PickMode. NUMBERS and COMBINATIONS each select their own header
                // string.
                val guessedCount = when (data.type) {
                    PickMode.NUMBERS -> StringRes.kasickaHeaderNumbers
                    PickMode.COMBINATIONS -> StringRes.kasickaHeaderCombinations
                }

                dayText.setLinkText(context2.getString(guessedCount), false)
            }
        }
    }

    private inner class AmountsViewHolder(
        viewBinding: AmountsBinding
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as KasickaTableCombiItem)
        }

        fun bind(data: KasickaTableCombiItem) {
            super.bind(data)
            with(binding as AmountsBinding) {
                // The same guessedCount fills both the title and subtitle format strings.
                titleText.setText(context2.getString(StringRes.kasickaCombiTitle, data.guessedCount))
                subtitleText.setText(context2.getString(StringRes.kasickaCombiSubtitle, data.guessedCount))

                // The layout has exactly five slots. A list with three multipliers shows them in
                // amount1..amount3 and the not-available text in amount4 and amount5, and entries
                // past index 4 are never shown.
                amount1.setText(formatAmount(data, 0))
                amount2.setText(formatAmount(data, 1))
                amount3.setText(formatAmount(data, 2))
                amount4.setText(formatAmount(data, 3))
                amount5.setText(formatAmount(data, 4))
            }
        }

        /**
         * getOrNull keeps a short multipliers list from throwing; a missing index falls back to
         * the valueNotAvailable string.
         */
        private fun formatAmount(data: KasickaTableCombiItem, index: Int): String {
            return data.multipliers.getOrNull(index)?.let {
                it.format(context2, StringRes.kasickaMultiplierFormat)
            } ?: context2.getString(StringRes.valueNotAvailable)
        }
    }

    private inner class ThreeValuesViewHolder(
        viewBinding: ThreeValuesBinding
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as KasickaTableNumbersItem)
        }

        fun bind(data: KasickaTableNumbersItem) {
            super.bind(data)
            with(binding as ThreeValuesBinding) {
                // guessedCount both picks the plural form and fills the format argument, so a
                // count of 1 and a count of 3 can read differently.
                titleText.setText(context2.resources.getQuantityString(ColorRes.guessedNumbersCount, data.guessedCount, data.guessedCount))

                // Three fixed slots. Any missing amount shows the not-available text, and amounts
                // past index 2 are ignored.
                value1.setText(formatPrice(data, 0))
                value2.setText(formatPrice(data, 1))
                value3.setText(formatPrice(data, 2))
            }
        }

        private fun formatPrice(data: KasickaTableNumbersItem, index: Int): String {
            return data.amounts.getOrNull(index)?.let {
                it.format(context2)
            } ?: context2.getString(StringRes.valueNotAvailable)
        }
    }

    private inner class LayoutViewHolder(
        viewBinding: LayoutBinding
    ) : BindingViewHolder(viewBinding)

    private inner class R6MainGameWinViewHolder(
        viewBinding: LayoutBinding2
    ) : BindingViewHolder(viewBinding)

    private inner class ExtraViewHolder(
        viewBinding: ExtraBinding
    ) : BindingViewHolder(viewBinding)

    /**
     * Unlike the other holders it is not private, since RowSpanSizeLookup is nested inside it.
     */
    inner class GridViewHolder(
        viewBinding: GridBinding
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as RowItem)
        }

        fun bind(data: RowItem) {
            super.bind(data)

            // A fresh inner adapter and layout manager are made on every bind, so a recycled
            // holder never keeps cells from the row it showed before.
            val adapter = ResultAdapter()
            val topMarginDecoration = EdgeInsetDecoration(context2.resources.getDimension(DimenIds.resultGridInset).toInt())

            with((binding as GridBinding).recyclerView) {
                // Span count is the number of values plus the strategy's extra columns. For
                // example, 4 values with a column count of 2 give 6 spans, divided among cells by
                // their weights.
                layoutManager = GridLayoutManager(
                    context,
                    data.values.size + data.columnStrategy.getColumnCount()
                ).apply {
                    setSpanSizeLookup(RowSpanSizeLookup(data))
                }

                this.adapter = adapter

                // remove the old decoration before adding the new one
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                // The removal just before this keeps exactly one inset decoration on a recycled
                // holder; without it, each rebind would stack another inset.
                addItemDecoration(topMarginDecoration)
                // Sharing the adapter-wide pool lets cell views from one grid row be reused by
                // every other grid row.
                setRecycledViewPool(recycledViewPool)
            }

            // Called last, once the layout manager, adapter and decoration are in place, so the
            // first layout pass uses the new spans.
            adapter.submitList(data.values)
        }

        /**
         * Each cell's span comes from columnStrategy.getColumnWeight. GridLayoutManager throws if
         * a single weight exceeds the span count set above.
         */
        inner class RowSpanSizeLookup(
            private val data: RowItem
        ) : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = data.columnStrategy.getColumnWeight(position)
        }
    }

    private inner class LabelViewHolder(
        viewBinding: LabelBinding
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as R6SubGameItem)
        }

        /**
         * Smart casts on subGameData work only because it is a stable property. A subgame of
         * another class, or an unmatched type, falls to subGameOther.
         */
        fun bind(data: R6SubGameItem) {
            super.bind(data)
            with(binding as LabelBinding) {
                val stringRes = when {
                    data.subGameData is EvenOddSubGame && data.subGameData.type == EvenOddSubGame.EvenOddType.EVEN -> StringRes.subGameEven
                    data.subGameData is EvenOddSubGame && data.subGameData.type == EvenOddSubGame.EvenOddType.ODD -> StringRes.subGameOdd
                    data.subGameData is SmallHighSubGame && data.subGameData.type == SmallHighSubGame.SmallHighType.SMALL -> StringRes.subGameSmall
                    data.subGameData is SmallHighSubGame && data.subGameData.type == SmallHighSubGame.SmallHighType.HIGH -> StringRes.subGameHigh
                    else -> StringRes.subGameOther
                }

                textView.setText(context2.getString(stringRes))
            }
        }
    }

    private inner class SpecialPrizeViewHolder(
        viewBinding: SpecialPrizeBinding
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as SpecialPrizePagingItem)
        }

        fun bind(data: SpecialPrizePagingItem) {
            super.bind(data)
            with(binding as SpecialPrizeBinding) {
                // All drawing and tap handling for the prize block is delegated, and the adapter's
                // clickListener is passed through.
                this.layoutSpecialPrize.bindSpecialPrize(data, clickListener)
            }
        }
    }

    /**
     * No bind override, so only the base binding applies.
     */
    private inner class SpacerViewHolder(
        viewBinding: SpacerBinding
    ) : BindingViewHolder(viewBinding)

    private inner class ColumnHeaderViewHolder(
        viewBinding: TextOnlyBindingBase
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as StaticHeaderItem)
        }

        fun bind(data: StaticHeaderItem) {
            super.bind(data)
            with(binding as TextOnlyBindingBase) {
                val guessedCount = when (data.type) {
                    StaticHeaderItem.HeaderType.HOW_MUCH -> StringRes.staticHeaderHowMuch
                    StaticHeaderItem.HeaderType.EVEN_ODD -> StringRes.staticHeaderEvenOdd
                    StaticHeaderItem.HeaderType.LOW_HIGH -> StringRes.staticHeaderLowHigh
                }

                // Reads the string through the TextView's own context instead of context2.
                textView.setLinkText(textView.context.getString(guessedCount), false)
            }
        }
    }

    private inner class CountViewHolder(
        viewBinding: ItemCardHeaderBase
    ) : BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            bind(item as CollapsingHeaderItem)
        }

        fun bind(data: CollapsingHeaderItem) {
            super.bind(data)
            with(binding as ItemCardHeaderBase) {
                // spot both selects the plural form and is the number shown.
                label.setText(
                    context2.resources.getQuantityString(
                        ColorRes.collapsingHeaderCount,
                        data.spot,
                        data.spot
                    )
                )
                // The badge stays upright (0°) when the section is expanded and is flipped (180°)
                // when collapsed.
                badgeImage.rotation = if (data.isExpanded) 0F else 180F
            }
        }
    }

    /**
     * No bind override, so only the base binding applies.
     */
    private inner class DividerViewHolder(
        viewBinding: LabelBindingBase
    ) : BindingViewHolder(viewBinding)
}
