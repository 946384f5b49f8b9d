/*
 * Styles a TabLayout tab's label by finding the first TextView child of the tab view and applying
 * a text appearance to it.
 */
package app.defaults

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout

/** First TextView child of the tab's view, if any. */
fun TabLayout.Tab.findTabTextView(): TextView? {
    // Searches direct children only, not nested views.
    val tabView = view as ViewGroup
    return tabView.children.firstOrNull { it is TextView } as? TextView
}

fun TabLayout.Tab.setTabTextStyle(@StyleRes styleResId: Int) {
    findTabTextView()?.let {
        TextViewCompat.setTextAppearance(it, styleResId)
    }
}
