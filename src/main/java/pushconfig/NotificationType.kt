package pushconfig

/**
 * The kinds of lottery notification a user can switch on or off.
 */
enum class NotificationType {
    RESULTS,
    REMIND,
    EXTRA_REMIND,
}
