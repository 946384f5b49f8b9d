package sharing

import android.content.Context
import android.content.Intent

/**
 * Offers the text (a syndicate's link) to the apps that send it on, under the chooser's title.
 */
fun Context.shareByEmail(text: Any, title: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text.toString())
    startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
