package app.chat2

import java.time.LocalDateTime

/**
 * The stored user as the chat names it in its session request.
 */
data class UserInfo(
    val playerId: String?,
    val lastLoginDate: LocalDateTime?,
    val email: String?,
    val sessionKey: String? = null,
)
