package app.toolbar

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a page's link (a Uri or its text) outside the app, in the browser or the app that takes it. */
fun openExternalUrl(context: Context, url: Any) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
