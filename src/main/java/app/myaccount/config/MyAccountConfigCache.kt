package app.myaccount.config

/**
 * The last loaded my-account switch for the new responsible-gaming limits; off until it is loaded.
 */
class MyAccountConfigCache {
    @Volatile
    private var rgLimitsEnabled = false

    fun setRgLimitsEnabled(enabled: Boolean) {
        rgLimitsEnabled = enabled
    }

    fun isRgLimitsEnabled(): Boolean = rgLimitsEnabled
}
