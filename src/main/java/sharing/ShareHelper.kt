package sharing

import android.content.Intent
import androidx.fragment.app.Fragment

/** Hands a text to the apps that share it, through the system's chooser. */
object ShareHelper {
    fun share(fragment: Fragment, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(send, null))
    }
}
