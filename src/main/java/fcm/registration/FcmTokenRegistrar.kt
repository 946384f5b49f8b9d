/*
 * Keeps the server's copy of the device's messaging token in step with the one stored locally. The
 * stored token is updated only after a successful PUT, so a failed call is tried again on the next
 * sync.
 */
package fcm.registration

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

internal class FcmTokenRegistrar(
    private val fcmRegistrationApi: FcmRegistrationApi,
    private val fcmTokenStore: FcmTokenStore
) {
    suspend fun syncToken(playerId: String) {
        val currentToken = FirebaseMessaging.getInstance().token.await()
        // first() takes one current value from the store; a match skips the network call.
        if (fcmTokenStore.getTokenFlow().first() == currentToken) return

        val response = fcmRegistrationApi.registerToken(playerId, currentToken!!)
        if (response.isSuccessful) {
            fcmTokenStore.saveToken(currentToken)
        }
    }

    suspend fun clearToken() {
        // This stores an empty string, so the next syncToken sees a mismatch and registers again.
        fcmTokenStore.saveToken(null)
    }
}
