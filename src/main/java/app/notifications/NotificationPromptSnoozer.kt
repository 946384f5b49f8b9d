package app.notifications

import app.notification.NotificationPreferences
import java.time.LocalDateTime

class NotificationPromptSnoozer(
    private val dataStore: NotificationPreferences
) {

    suspend fun snoozePrompt(choice: LocationPromptChoice) {
        // A refusal postpones the prompt for six months, "maybe later" for one
        val monthsToAdd = when (choice) {
            LocationPromptChoice.NEGATIVE -> 6L
            LocationPromptChoice.MAYBE_LATER -> 1L
        }
        val now = LocalDateTime.now()
        // plusMonths clamps to the month's last valid day, so January 31 plus one month gives
        // February 28 or 29.
        val timestamp = now.plusMonths(monthsToAdd)
        dataStore.setPostponeTimestamp(timestamp)
    }
}
