package app.toolbar

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

/** Opens the link outside the app, in the browser or the app that handles it. */
fun FragmentActivity.openExternalLink(link: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}
