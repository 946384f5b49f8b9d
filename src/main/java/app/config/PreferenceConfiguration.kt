package app.config

/**
 * The application whose notification settings the preference screen opens.
 */
class PreferenceConfiguration(private val appId: String) {
    fun getPushStatus(): String = appId
}
