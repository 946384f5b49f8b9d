/*
 * Sends one NestedScrollView scroll event on to every listener kept in its list, so a single
 * scroll view can serve several observers.
 */
package app.navigation

import androidx.core.widget.NestedScrollView

/**
 * Calls [NestedScrollView.OnScrollChangeListener.onScrollChange] for each listener in [scrollChangeListeners]
 */
class ScrollListenerList : NestedScrollView.OnScrollChangeListener {
    private val scrollChangeListeners: MutableList<NestedScrollView.OnScrollChangeListener> = ArrayList()

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Each listener gets the same five arguments, in list order. With an empty list the call
        // does nothing.
        scrollChangeListeners.forEach { it.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY) }
    }
}
