package app.consent4

/**
 * Gives the push settings of every lottery, as the consent synchronisation reports them.
 */
interface NotificationConfigProvider {
    suspend fun syncTopics(): List<NotificationConfig>
}
