/*
 * Checks that a snackbar made from a fragment lets its text view show a multi-line message in
 * full. A FragmentActivity with a Material Components theme hosts a fragment whose view is a bare
 * FrameLayout, and the snackbar is built from that attached fragment.
 */
package app.snackbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnackbarUtilsTest {
    class PlainFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun fragmentSnackbarShowsEveryLineOfItsMessage() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is applied before setup so the activity is created with it; Material snackbar
        // views require a Material Components theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val fragment = PlainFragment()
        // commitNow attaches the fragment synchronously, so it has a view before the snackbar is
        // made.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val snackbar = fragment.makeSnackbarWithText("first line\nsecond line\nthird line")

        val text = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // Int.MAX_VALUE means the line count is not capped, so all three lines can show.
        assertEquals(Int.MAX_VALUE, text!!.maxLines)
    }
}
