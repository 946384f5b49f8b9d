/*
 * Sets a URI's query to authKeys fetched for the current user, then adds the division system code
 * as key and a fixed cs-CZ locale.
 */
package app.consent2

import android.net.Uri
import app.ids.UserSyncRepository
import app.webview.chooser.UriPart
import consent.service.ConsentRepository
import consent.service.BravoVelConfiguration

class AuthQueryStrategy(private val bravoVel: ConsentRepository,
                        private val config: BravoVelConfiguration,
                        private val userRepository: UserSyncRepository) : UriPart {
    override suspend fun apply(uriBuilder: Uri.Builder) {
        // Replaces any earlier query without encoding it, so it must come before the appends; a
        // null lookup leaves authKeys empty.
        uriBuilder.encodedQuery("authKeys=${bravoVel.findDataAndVerification(
            userRepository.getCurrentUser()).orEmpty()}")
        uriBuilder.appendQueryParameter("key", config.app.divisionSystemCode)
        uriBuilder.appendQueryParameter("locale", "cs-CZ")
    }

}
