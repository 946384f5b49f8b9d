/*
 * Groups the base URL, app id and integer theme used by chat.
 */
package chat.config

data class ChatConfiguration(
    val baseUrl: String,
    val appId: String,
    val theme: Int,
)
