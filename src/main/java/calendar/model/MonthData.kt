/*
 * Lays out one month as weeks of CalendarDay cells, padded with inDays days of the previous month
 * before it and outDays days of the next month after it. Each cell is labeled by the month it
 * falls in.
 */
package calendar.model

import app.model.grid.CalendarDay
import app.model.grid.CalendarGrid
import app.model.grid.DateKind
import app.model.grid.firstDayOf
import app.model.grid.monthOf
import app.model.grid.nextMonth
import app.model.grid.previousMonth
import java.time.LocalDate
import java.time.YearMonth

data class MonthData(
    val month : YearMonth,
    val inDays: Int,
    val outDays: Int,
){
    /**
     * Example: a 30-day month with inDays 2 and outDays 3 gives 35 cells, or five weeks.
     */
    private val totalDays =  month.lengthOfMonth() + inDays + outDays
    private val gridStart: LocalDate = firstDayOf(month).minusDays(inDays.toLong())
    private val weeks = (0 until totalDays).chunked(7)
    private val inMonth = previousMonth(month)
    private val outMonth = nextMonth(month)

    private fun dayAt(i: Int): CalendarDay {
        val date = gridStart.plusDays(i.toLong())
        val dateMonth = monthOf(date)

        val kind = when (dateMonth) {
            month -> DateKind.MonthDate
            inMonth -> DateKind.InDate
            outMonth -> DateKind.OutDate
            else -> throw IllegalArgumentException("Invalid date: $date in month: $month")
        }

        return CalendarDay(date, kind)
    }

    /**
     * Must stay after the fields dayAt reads, because they are initialized in declaration order.
     */
    val grid:CalendarGrid = CalendarGrid(month,
        weeks.map { week ->
            week.map(::dayAt)
        }
    )

}
