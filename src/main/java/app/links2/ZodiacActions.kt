/*
 * Builds the dialog URI for an action and hands it to DialogBase through setUri when the object is
 * constructed.
 */
package app.links2

import android.net.Uri
import android.os.Bundle

import com.facebook.g_2

class ZodiacActions(action: String, bundle: Bundle?) : DialogBase(action, bundle) {
    companion object {

        fun buildUri(action: String, bundle: Bundle?): Uri {
            // OAuth requests use a fixed authorize path instead of the versioned dialog path
            return if (action == "oauth") {
                UriUtils.buildUri(PlacedBetNotifier.dialogAuthority(), "oauth/authorize", bundle)
            } else {
                // Any other action goes under the versioned path, so share becomes g_2.x()
                // followed by /dialog/share.
                UriUtils.buildUri(PlacedBetNotifier.dialogAuthority(), "${g_2.x()}/dialog/$action", bundle)
            }
        }
    }

    init {
        // A null bundle is replaced by an empty one before the URI is built.
        setUri(
            buildUri(action, bundle ?: Bundle())
        )
    }
}
