package app.lottery.ui2

import Ap.c_2
import Qp.a_2
import androidx.viewpager2.widget.ViewPager2
import zp.d_2
import java.util.concurrent.TimeUnit

class AutoScrollListener(private val viewPager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    private var timerDisposable: c_2? = null
    private val timer =
        d_2.c(3, 3, TimeUnit.SECONDS)
            .k(1)
            .i(a_2.b())

    init {
        scheduleAutoScroll()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        scheduleAutoScroll()
    }

    /**
     * The previous subscription is disposed first, so only one is active at a time. A page change
     * restarts it.
     */
    private fun scheduleAutoScroll() {
        timerDisposable?.dispose()
        timerDisposable = timer
            .e {
                // Wraps to the first page after the last. For example, item 4 of 5 gives 0. With
                // no adapter the modulus is 1, so the result is 0.
                val nextItem = (viewPager.currentItem + 1) % (
                    viewPager.getAdapter()?.itemCount ?: 1
                )
                viewPager.j(nextItem, true)
            }
    }
}
