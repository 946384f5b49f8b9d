package app.registration2

class RegistrationRepository(private val api: RegistrationApi) {

    // Falls back to the in-app web view when the config cannot be loaded.
    suspend fun fetchRegistrationConfig(): OpenInTarget {
        // Any Throwable yields WEB_VIEW, so callers never receive an exception.
        return try {
            api.getRegistrationConfig().openIn
        } catch (e: Throwable) {
            OpenInTarget.WEB_VIEW
        }
    }
}
