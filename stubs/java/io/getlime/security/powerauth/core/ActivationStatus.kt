// Stand-in for the PowerAuth mobile SDK (io.getlime.security.powerauth), which no registry serves:
// only the members the app calls.
package io.getlime.security.powerauth.core

/** State of the activation with its counters of failed password attempts. */
class ActivationStatus(val state: Int, val failCount: Int, val maxFailCount: Int) {
    companion object {
        const val State_Created = 1
        const val State_Active = 3
        const val State_Blocked = 4
        const val State_Removed = 5
    }
}
