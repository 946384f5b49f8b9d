package app.firebase

/**
 * An object representing the Firebase Installation ID and its associated authentication token.
 *
 * @param fid A unique identifier for a Firebase Installation, or null.
 * @param authToken A token used to authenticate requests for a particular Firebase Installation, or null.
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
