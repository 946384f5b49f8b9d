/*
 * Builds the navigation requests that leave the info screen. Complaints and settings are bare
 * action IDs wrapped in ActionOnlyNavDirections. The web view action carries a UrlWithHeaders in
 * its arguments Bundle under the "webArguments" key. All action IDs come from InfoNavIds.
 */
package cz.garrimex.loterie.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.info.InfoNavIds
import cz.garrimex.loterie.core.website.UrlWithHeaders
import java.io.Serializable

class InfoDirections private constructor() {
    /**
     * A data class, so two instances built from equal UrlWithHeaders values compare equal.
     */
    private data class ActionToWebView(
        private val webArguments: UrlWithHeaders
    ) : NavDirections {
        override val actionId: Int = InfoNavIds.actionToWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Decided by the declared class, so one branch applies to every call. If
                // UrlWithHeaders implements neither interface, reading arguments throws instead of
                // navigating without a URL.
                if (Parcelable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
                    result.putParcelable("webArguments", this.webArguments as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
                    result.putSerializable("webArguments", this.webArguments as Serializable)
                } else {
                    throw UnsupportedOperationException(UrlWithHeaders::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * These two actions carry no arguments, so their Bundle is empty.
         */
        public fun actionToComplaints(): NavDirections = ActionOnlyNavDirections(InfoNavIds.actionToComplaints)

        public fun actionToSettings(): NavDirections = ActionOnlyNavDirections(InfoNavIds.actionToSettings)

        public fun actionToWebView(webArguments: UrlWithHeaders): NavDirections = ActionToWebView(webArguments)
    }
}
