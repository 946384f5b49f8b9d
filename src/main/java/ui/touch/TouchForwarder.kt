package ui.touch

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * OnItemTouchListener that forwards every touch event to the [parentView],
 * when given to a child RecyclerView.
 * */
class TouchForwarder(private val parentView: View) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        //Forward every touch event to the parent view
        parentView.onTouchEvent(e)
        // Returning false never intercepts, so the RecyclerView and its children still handle each
        // event after the parent has seen it.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, motionEvent: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
