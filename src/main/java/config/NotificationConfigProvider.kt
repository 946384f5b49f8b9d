package config

/**
 * The SignalR settings: the base URL of the token API (SignalrJwtApi, built by SignalrApiModule)
 * and the URL of the hub that SignalrConnectionManager connects to.
 */
class NotificationConfigProvider(
        private val baseUrl: String,
        private val hubUrl: String
) {

    fun baseUrl(): String = baseUrl

    fun hubUrl(): String = hubUrl

}
