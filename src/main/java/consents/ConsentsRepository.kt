package consents

/**
 * The texts of the trusted-device prompt.
 */
data class ConsentsRepository(val title: String, val message: String)
