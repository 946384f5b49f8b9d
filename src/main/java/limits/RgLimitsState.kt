package limits

/**
 * What the responsible-gaming limits bar shows: all limits set, some set, none set, unknown (the
 * limits could not be loaded), or no bar.
 */
enum class RgLimitsState {
    RG_LIMITS_SET_FULL,
    RG_LIMITS_SET_PARTIAL,
    RG_LIMITS_UNSET,
    UNKNOWN,
    HIDDEN,
}
