package insets

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * The activity draws edge to edge (BindingActivity), so the nav host keeps its content above the
 * soft keyboard by taking the keyboard's height as bottom padding.
 */
class NavHostInsetsHandler(activity: Activity, navHost: View) {
    init {
        ViewCompat.setOnApplyWindowInsetsListener(navHost) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            insets
        }
    }
}
