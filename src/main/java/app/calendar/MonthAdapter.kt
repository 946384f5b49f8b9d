/*
 * Feeds a calendar view's RecyclerView one item per month from startMonth to endMonth. Month grids
 * are built by position through CalendarMonths and kept in monthCache, and setDateRange replaces
 * the range, count and cache together before it notifies a full change. updateVisibleMonth follows
 * the first visible position and reports each new month to calView.monthScrollListener. It runs
 * once after attach through a posted call, and it defers itself through the item animator while
 * calView.H0() is true. Binds with payloads rebind single days instead of whole months.
 */
package app.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.MonthViewFactory
import calendar.model.CalendarMonths
import calendar.model.ComputeMap
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.internal.monthcalendar.MonthCalendarLayoutManager
import java.time.DayOfWeek
import java.time.YearMonth
import app.model.grid.b_2
import app.model.grid.e_2

class MonthAdapter(
    private val calView: CalendarView,
    private var outDateStyle: e_2,
    private var startMonth: YearMonth,
    private var endMonth: YearMonth,
    private var firstDayOfWeek: DayOfWeek
) : RecyclerView.Adapter<MonthViewHolder>() {
    /**
     * Must stay in step with the range; setDateRange recomputes it.
     */
    private var monthCount = CalendarMonths.countMonths(startMonth, endMonth)
    /**
     * The month last reported to the scroll listener; it is compared by equality so the listener
     * fires only on a change.
     */
    private var currentMonth: b_2? = null
    /**
     * Maps a position to the grid of buildMonth; setDateRange clears it because positions then
     * stand for other months.
     */
    private val monthCache =
        ComputeMap { i: Int -> buildMonth(i).grid }
    init {
        // Stable ids come from getItemId, which hashes the month's b() value.
        setHasStableIds(true)
    }

    private fun buildMonth(position: Int) =
        CalendarMonths.buildMonth(startMonth, position, firstDayOfWeek, outDateStyle)

    private fun getFirstVisiblePosition(): Int {
        // updateVisibleMonth treats -1 as no visible item and then does nothing.
        return getCalendarLayoutManager().x2()
    }

    private fun getMonth(position: Int): b_2 {
        return monthCache[position]
    }
    private fun getCalendarLayoutManager(): MonthCalendarLayoutManager {
        return calView.getLayoutManager() as MonthCalendarLayoutManager
    }

    private fun isCalendarAdapter(): Boolean {
        // Another adapter may be set on the view; only the attached adapter reports scroll
        // changes.
        return this.calView.getAdapter() === this
    }

    private fun updateMonthAfterAnimation(monthAdapter: MonthAdapter) {
        monthAdapter.updateVisibleMonth()
    }

    private fun updateMonthOnAttach(monthAdapter: MonthAdapter) {
        monthAdapter.updateVisibleMonth()
    }

    override fun getItemCount(): Int {
        return monthCount
    }

    override fun getItemId(position: Int): Long {
        // Two months whose b() values hash alike would get the same id.
        return getMonth(position).b().hashCode().toLong()
    }

    fun getMonthPosition(month: YearMonth): Int {
        return CalendarMonths.monthPosition(startMonth, month)
    }

    fun updateVisibleMonth() {
        if (isCalendarAdapter()) {
            // When H0() is true and an animator exists, the update reruns from the animator's q
            // callback and stops here. When H0() is true and there is no animator, nothing
            // happens.
            if (calView.H0()) {
                val itemAnimator = calView.getItemAnimator()
                if (itemAnimator != null) {
                    itemAnimator.q({
                        updateMonthAfterAnimation(this@MonthAdapter)
                        Unit
                    })
                    return
                }
            } else {
                val firstVisiblePosition = getFirstVisiblePosition()
                if (firstVisiblePosition != -1) {
                    val month = getMonth(firstVisiblePosition)
                    // Equal months are skipped, so scrolling within one month neither calls the
                    // listener nor forces a layout.
                    if (month != this.currentMonth) {
                        this.currentMonth = month
                        val lazyMonth = this.calView.monthScrollListener
                        if (lazyMonth != null) {
                            lazyMonth.invoke(month)
                        }
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
                        if (calView.scrollPaged && calView.getLayoutParams().height == -2) {
                            val viewHolder = calView.d0(firstVisiblePosition)
                            if (viewHolder != null) {
                                viewHolder.itemView.requestLayout()
                            }
                        }
                    }
                }
            }
        }
    }

    fun bindMonth(holder: MonthViewHolder, position: Int) {
        holder.bindMonth(getMonth(position))
    }

    public override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Posted so it runs after the view has laid out, when the layout manager can give a first
        // visible position.
        this.calView.post({ updateMonthOnAttach(this@MonthAdapter) })
    }

    public override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        bindMonth(holder, position)
    }

    fun bindMonthPayloads(holder: MonthViewHolder, position: Int, payloads: List<Any?>) {
        // With no payloads, the superclass falls back to the full onBindViewHolder(holder,
        // position).
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val iterator = payloads.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Every payload must be a CalendarDay; any other type throws ClassCastException.
            holder.bindDay(next as CalendarDay)
        }
    }

    public override fun onBindViewHolder(
        holder: MonthViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        bindMonthPayloads(holder, position, payloads)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val monthMargins = this.calView.monthMargins
        val daySize = this.calView.daySize
        val context = this.calView.getContext()
        val dayViewResource = this.calView.dayViewResource
        val monthHeaderResource = this.calView.monthHeaderResource
        val monthFooterResource = this.calView.monthFooterResource
        val monthViewClass = this.calView.monthViewClass
        // Throws ClassCastException if the view's dayBinder is not a MonthDayBinder.
        val calendarDayBinder = this.calView.dayBinder as MonthDayBinder<*>
        val create = MonthViewFactory.createMonthViews(
            monthMargins,
            daySize,
            context,
            dayViewResource,
            monthHeaderResource,
            monthFooterResource,
            6,
            monthViewClass,
            calendarDayBinder
        )
        return MonthViewHolder(
            create.rootLayout,
            create.headerView,
            create.footerView,
            create.weekHolders,
            this.calView.monthHeaderBinder,
            this.calView.monthFooterBinder
        )
    }

    fun refreshMonths() {
        // Rebinds every position without payloads but keeps monthCache, so the same grids are
        // drawn again.
        notifyItemRangeChanged(0, monthCount)
    }

    fun setDateRange(
        startMonth: YearMonth,
        endMonth: YearMonth,
        outDateStyle: e_2,
        firstDayOfWeek: DayOfWeek
    ) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.outDateStyle = outDateStyle
        this.firstDayOfWeek = firstDayOfWeek
        this.monthCount = CalendarMonths.countMonths(startMonth, endMonth)
        // Clearing the cache before notifying keeps rebinds from showing grids of the old range.
        this.monthCache.clear()
        notifyDataSetChanged()
    }
}
