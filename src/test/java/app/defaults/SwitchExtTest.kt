/*
 * Checks that setOnMoveTouchListener makes a SwitchMaterial consume a move gesture without
 * changing its checked state, while a click still toggles it.
 */
package app.defaults

import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwitchExtTest {
    /**
     * The down time and the event time are both now, the touch is at (5, 5), and there is no meta
     * state.
     */
    private fun event(action: Int) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5f, 5f, 0)

    @Test
    fun dragIsConsumedWhileTapStillToggles() {
        // SwitchMaterial needs a MaterialComponents theme, so the application context is wrapped
        // in one.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val switch = SwitchMaterial(context)
        switch.setOnMoveTouchListener()

        // A dispatch result of true means the move was consumed, and the switch stays unchecked.
        assertEquals(true, switch.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE)))
        assertEquals(false, switch.isChecked)

        switch.performClick()
        assertEquals(true, switch.isChecked)
    }
}
