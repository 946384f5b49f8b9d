package spacing

import android.content.Context

/** The space under a list's last row, so the last row can scroll clear of the screen's bottom edge. */
class ListPadding(context: Context) {
    val bottom: Int = (LIST_BOTTOM_DP * context.resources.displayMetrics.density).toInt()

    private companion object {
        const val LIST_BOTTOM_DP = 80
    }
}
