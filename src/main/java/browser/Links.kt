package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link outside the app (the browser, or the app that takes the link). */
fun Context.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
