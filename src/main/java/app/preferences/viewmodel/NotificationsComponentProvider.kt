/*
 * Declares one suspending call whose implementer returns a Boolean.
 */
package app.preferences.viewmodel

interface NotificationsComponentProvider {
    suspend fun provide(): Boolean
}
