package app.productpage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the link in the app that handles it. Returns false when no app on the device handles it,
 * so the caller can fall back to its own screen.
 */
fun openLink(context: Context, link: String): Boolean =
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
