package geolocation

/**
 * The blocked-location screen's state: whether the location check (its message and retry button) is offered.
 */
data class BetPayableException(val enabled: Boolean)
