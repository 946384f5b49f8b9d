/*
 * Advances a ViewPager2 to its next page three seconds after creation and again after each page
 * selection, wrapping from the last page to the first. Every selection disposes the pending timer
 * and starts a new one, so the automatic page change itself restarts the countdown.
 */
package app.lottery.ui2

import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AutoScrollListener(private val viewPager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
    private var timerDisposable: Disposable? = null
    /**
     * With take(1) the interval emits a single tick after three seconds and completes, so each
     * subscription acts as a one-shot delay.
     */
    private val timer =
        Observable.interval(3, 3, TimeUnit.SECONDS)
            .take(1)
            .observeOn(Schedulers.io())

    init {
        scheduleAutoScroll()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        scheduleAutoScroll()
    }

    private fun scheduleAutoScroll() {
        timerDisposable?.dispose()
        timerDisposable = timer
            .subscribe { viewPager.post {
                // The tick arrives on an io thread, so the change is posted to the view. Example:
                // with 4 pages on page 3, (3 + 1) % 4 = 0; with no adapter the divisor is 1,
                // giving 0.
                val nextItem = (viewPager.currentItem + 1) % (
                    viewPager.getAdapter()?.itemCount ?: 1
                )
                viewPager.setCurrentItem(nextItem, true)
            } }
    }
}
