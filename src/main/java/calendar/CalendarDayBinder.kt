package calendar

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import cz.garrimex.loterie.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * The days of the draw-date calendar: a day with a draw shows in the lottery's colours and opens on a tap;
 * the other days of the month are plain, and days of the neighbouring months stay empty.
 */
class CalendarDayBinder(
    private val textColor: Int,
    private val backgroundColor: Int
) : MonthDayBinder<CalendarDayBinder.DayContainer> {

    private var availableDates: Set<LocalDate> = emptySet()
    private var onDateClick: ((LocalDate) -> Unit)? = null
    private var selectedDate: LocalDate? = null

    fun setOnDateClickListener(listener: (LocalDate) -> Unit) {
        onDateClick = listener
    }

    fun setAvailableDates(dates: Set<LocalDate>) {
        availableDates = dates
    }

    /** Marks the picked day (its colours swapped), or unmarks it when picked again. */
    fun toggleDate(date: LocalDate) {
        selectedDate = if (selectedDate == date) null else date
    }

    override fun create(view: View) = DayContainer(view)

    override fun bind(container: DayContainer, data: CalendarDay) {
        val text = container.text
        val inMonth = data.position == DayPosition.MonthDate
        text.text = if (inMonth) data.date.dayOfMonth.toString() else ""
        val available = inMonth && data.date in availableDates
        text.isEnabled = available
        text.setOnClickListener(if (available) View.OnClickListener { onDateClick?.invoke(data.date) } else null)
        if (available && data.date == selectedDate) {
            text.setTextColor(backgroundColor)
            text.setBackgroundColor(textColor)
        } else if (available) {
            text.setTextColor(textColor)
            text.setBackgroundColor(backgroundColor)
        } else {
            text.setTextColor(text.context.getColor(R.color.calendar_day_without_draw))
            text.background = null
        }
    }

    class DayContainer(view: View) : ViewContainer(view) {
        val text: TextView = view as TextView
    }
}

/** Shows the months of the last year up to this one, Monday first, with [binder]'s days (the layout names their view); month scrolls go to [onMonthScrolled]. */
fun CalendarView.bindCalendar(binder: CalendarDayBinder, onMonthScrolled: (CalendarMonth) -> Unit) {
    dayBinder = binder
    monthScrollListener = onMonthScrolled
    val now = YearMonth.now()
    setup(now.minusYears(1), now, DayOfWeek.MONDAY)
}
