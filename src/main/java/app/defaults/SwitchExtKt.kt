package app.defaults

import android.view.MotionEvent
import com.google.android.material.switchmaterial.SwitchMaterial

/** Consumes move events so the switch can't be dragged. */
fun SwitchMaterial.setOnMoveTouchListener() {
    // Consuming only ACTION_MOVE lets taps still toggle the switch.
    setOnTouchListener { _, event ->
        return@setOnTouchListener event.actionMasked == MotionEvent.ACTION_MOVE
    }
}
