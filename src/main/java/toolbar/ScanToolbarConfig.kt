package toolbar

import android.content.Context
import resources.R

/** The scanned tickets' screens' toolbar: its title, and the context that their messages are read from. */
class ScanToolbarConfig(val context: Context) {
    val title: String = context.getString(R.string.my_scanned_title)
}
