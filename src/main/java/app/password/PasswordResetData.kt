package app.password

/** What the login screen hands to the password reset when the server asks for a new password. */
data class PasswordResetData(
    val email: String,
    val password: String,
    val phoneNumber: String,
)
