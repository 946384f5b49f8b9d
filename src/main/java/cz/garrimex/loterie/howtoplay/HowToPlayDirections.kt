/*
 * Builds the navigation request that opens a web view from the how-to-play screen. The companion
 * factory wraps a UrlWithHeaders in a private NavDirections whose action ID comes from ViewIds.
 * Its arguments Bundle is rebuilt on each read, and callers see only the NavDirections interface.
 */
package cz.garrimex.loterie.howtoplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.lottery.ui3.ViewIds
import cz.garrimex.loterie.core.website.UrlWithHeaders
import java.io.Serializable

class HowToPlayDirections private constructor() {
    private data class ActionToWebView(
        private val webArguments: UrlWithHeaders
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionToWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not the instance, so every call takes the
                // same branch. The value always goes under "webArguments", which is the key the
                // receiving destination reads back.
                if (Parcelable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
                    result.putParcelable("webArguments", this.webArguments as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
                    result.putSerializable("webArguments", this.webArguments as Serializable)
                } else {
                    // Reached only if UrlWithHeaders implements neither interface; then every read
                    // of arguments throws instead of dropping the URL.
                    throw UnsupportedOperationException(UrlWithHeaders::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        public fun actionToWebView(webArguments: UrlWithHeaders): NavDirections = ActionToWebView(webArguments)
    }
}
