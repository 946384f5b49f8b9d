package config

import android.content.Context
import android.util.TypedValue

/** How the scanned ticket's list lays out its rows: the space between two rows. */
class ScanListConfig(context: Context) {
    val itemSpacing: Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
}
