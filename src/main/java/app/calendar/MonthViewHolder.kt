/*
 * Binds one month grid into a prebuilt month layout. The optional header and footer use holders
 * from their binders, created on the first bind and reused after that. Each week row gets the
 * grid's week at the same index, or an empty list when the month has fewer weeks, which clears
 * that row. bindDay offers one day to the rows in turn and stops at the first row that accepts it.
 */
package app.calendar

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.WeekViewHolder
import com.kizitonwose.calendar.core.CalendarDay
import app.model.grid.b_2
import app.viewholder.f_2
import app.viewholder.h_2

class MonthViewHolder(
    rootLayout: ViewGroup,

    private val headerView: View?,

    private val footerView: View?,

    private val weekHolders: List<WeekViewHolder>,

    private val headerBinder: f_2?,

    private val footerBinder: f_2?
) : RecyclerView.ViewHolder(rootLayout) {

    private var monthHeaderHolder: h_2? = null
    private var monthFooterHolder: h_2? = null
    private var boundMonth: b_2? = null

    fun bindMonth(month: b_2) {
        boundMonth = month

        headerView?.let { headerView ->
            val holder = monthHeaderHolder ?: headerBinder!!.b(headerView).also {
                monthHeaderHolder = it
            }
            headerBinder?.a(holder, month)
        }

        weekHolders.forEachIndexed { index, weekViewHolder ->
            weekViewHolder.bindDays(month.a().elementAtOrNull(index).orEmpty())
        }

        footerView?.let { footerView ->
            val holder = monthFooterHolder ?: footerBinder!!.b(footerView).also {
                monthFooterHolder = it
            }
            footerBinder?.a(holder, month)
        }
    }

    fun bindDay(day: CalendarDay) {
        for (weekHolder in weekHolders) {
            if (weekHolder.tryBindDay(day)) break
        }
    }
}
