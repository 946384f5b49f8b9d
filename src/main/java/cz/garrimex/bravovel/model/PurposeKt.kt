@file:JvmName("PurposeKt")

package cz.garrimex.bravovel.model

// The two ticket notification purposes depend on each other.
fun Purpose.getDependantPurpose(): Purpose? {
    // The mapping is symmetric. Every other purpose returns null, meaning it has no dependant.
    return when(this) {
        Purpose.NOTIFICATIONS_ALL_TICKETS -> Purpose.NOTIFICATIONS_WINNING_TICKETS
        Purpose.NOTIFICATIONS_WINNING_TICKETS -> Purpose.NOTIFICATIONS_ALL_TICKETS
        else -> null
    }
}
