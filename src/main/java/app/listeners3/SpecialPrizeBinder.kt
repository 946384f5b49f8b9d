/*
 * Sets up page controls from a zero-based count and a page limit. The requested page goes out
 * through the listener's onTick, and the binder never changes the displayed page itself.
 */
package app.listeners3

import android.view.View
import app.draw3.Timed
import databinding.LayoutSpecialPrizePagingControlsBinding
import kotlin.math.max
import kotlin.math.min

fun LayoutSpecialPrizePagingControlsBinding.bindSpecialPrize(
    data: Timed,
    clickListener: TimeListener,
) {
    // For example, count 2 with limit 3 shows 3 of 3 with next disabled, and count 0 disables
    // previous.
    nextButton.isEnabled = data.count != (data.limit - 1)
    nextButton.setOnClickListener { onNextClick(clickListener, data, it) }
    previousButton.isEnabled = data.count != 0
    previousButton.setOnClickListener { onPreviousClick(clickListener, data, it) }
    currentPage.text = (data.count + 1).toString()
    totalPage.text = data.limit.toString()
}

private fun onNextClick(clickListener: TimeListener, item: Timed, view: View) {
    clickListener.onTick(item.timestamp, min(item.count + 1, item.limit - 1))
}

private fun onPreviousClick(clickListener: TimeListener, item: Timed, view: View) {
    clickListener.onTick(item.timestamp, max(item.count - 1, 0))
}
