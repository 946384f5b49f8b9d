package views

import android.view.View
import androidx.core.view.isVisible

/**
 * Shows the view, or hides it so that it takes no space (GONE), as the container cards' empty
 * subtitles need.
 */
fun View.setVisible(visible: Boolean) {
    isVisible = visible
}
