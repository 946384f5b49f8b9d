/*
 * Pads a drawer header's top edge by the system-bar inset whenever the drawer receives window
 * insets, and passes the insets on unchanged.
 */
package app.ui.util

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.attachHeaderInsets(
    headerView: View
) {
    setOnApplyWindowInsetsListener { _, insets ->
        applyHeaderInsets(headerView, insets)
    }
}

private fun applyHeaderInsets(
    headerView: View,
    insets: WindowInsets
): WindowInsets {
    val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
    val systemInsets = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars())

    // Only the top padding is replaced; the other sides keep their current values.
    headerView.updatePadding(top = systemInsets.top)

    // The insets are returned as received, not consumed.
    return insets
}
