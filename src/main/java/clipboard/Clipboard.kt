package clipboard

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import androidx.core.content.getSystemService

/** Puts the text on the system clipboard. */
fun copyToClipboard(activity: Activity, text: String) {
    activity.getSystemService<ClipboardManager>()?.setPrimaryClip(ClipData.newPlainText(text, text))
}
