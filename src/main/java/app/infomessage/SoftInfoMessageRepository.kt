/*
 * Fetches maintenance info from the server and decides which message, if any, the caller should
 * navigate to. A CyveDex message or an empty response is returned at once. A soft info message is
 * saved the first time it is seen. After that, its stored text and frequency are refreshed, and
 * the stored copy read back through the mapper decides the result. lastMessageId is per-instance
 * state kept across calls, so a non-forced sync returns a stored message only when its id differs
 * from the last one recorded.
 */
package app.infomessage

import app.brand.NavigationNone
import app.brand.NavigationTarget
import cz.garrimex.loterie.maintenance.model.CyveDexMessage
import cz.garrimex.maintenance.model.SoftInfoMessage
import cz.garrimex.maintenance.persistance.SoftInfoMessagesDatabase
import maintenance.message.SoftInfoMessageMapper
import maintenance.network.MaintenanceHttpClient

class SoftInfoMessageRepository(
    private val infoMessageApi: MaintenanceHttpClient,
    private val infoMessageConverter: SoftInfoMessageMapper,
    private val infoMessagesDatabase: SoftInfoMessagesDatabase,
) {
    /**
     * Starts as null, so the first non-forced sync of an already stored message always returns it.
     */
    private var lastMessageId: String? = null

    private suspend fun isMessageStored(messageId: String): Boolean =
        infoMessagesDatabase.getMessageDao().selectByApiId(messageId) != null

    private suspend fun storeMessage(message: SoftInfoMessage) {
        infoMessagesDatabase.getMessageDao().insertAll(infoMessageConverter.toEntity(message))
    }

    private suspend fun removeMessage(message: SoftInfoMessage) {
        // No row is deleted here; the only effect is the updateSeenCounter call for the message
        // id.
        infoMessagesDatabase.getMessageDao().updateSeenCounter(message.id)
    }

    private suspend fun modifyMessage(message: SoftInfoMessage) {
        infoMessagesDatabase.getMessageDao()
            .updateTextAndFrequency(message.id, message.text, message.frequency)
    }

    private fun shouldDisplayMessage(message: SoftInfoMessage): NavigationTarget {
        // Frequency 0 never shows the message, 1 always does, otherwise every n-th fetch does
        if (message.frequency == 0) {
            return NavigationNone.INSTANCE
        } else if (message.frequency == 1) {
            return message
        }

        // The counter comes from the stored row. For example, with frequency 3, counters 0, 3 and
        // 6 show the message, while 1, 2, 4 and 5 do not.
        if (message.fetchCounter % message.frequency == 0) {
            return message
        }

        return NavigationNone.INSTANCE
    }

    suspend fun syncMessages(forceSync: Boolean): NavigationTarget {
        val fetchResponse = infoMessageApi.fetchMaintenanceInfo()

        val infoMessage = if (fetchResponse.cyveDexMessage != null) {
            CyveDexMessage(fetchResponse.cyveDexMessage.text)
        } else if (fetchResponse.softInfoMessage != null) {
            // The counter of 0 is only a placeholder. On later syncs the real counter is read back
            // from the database, because modifyMessage touches only text and frequency.
            SoftInfoMessage(
                fetchResponse.softInfoMessage.id,
                fetchResponse.softInfoMessage.text,
                fetchResponse.softInfoMessage.frequency,
                0,
            )
        } else {
            NavigationNone.INSTANCE
        }

        if (infoMessage !is SoftInfoMessage) {
            return infoMessage
        }

        // A first-seen message is returned regardless of its frequency, even 0, and lastMessageId
        // is left unchanged.
        if (!isMessageStored(infoMessage.id)) {
            storeMessage(infoMessage)
            return infoMessage
        }

        // On a forced sync the seen counter is bumped before the row is re-read, so the frequency
        // check below sees the new value.
        if (forceSync) {
            removeMessage(infoMessage)
        }

        modifyMessage(infoMessage)

        val storedMessage = infoMessagesDatabase.getMessageDao().selectByApiId(infoMessage.id)

        // The row must exist, because isMessageStored found it earlier in this call.
        val mappedMessage = infoMessageConverter.toMessage(storedMessage!!)

        if (forceSync) {
            lastMessageId = mappedMessage.id
            return shouldDisplayMessage(mappedMessage)
        }

        // This path ignores frequency. The counter is bumped after the read, so the returned
        // message still carries the earlier count.
        if (lastMessageId != mappedMessage.id) {
            lastMessageId = mappedMessage.id
            // The message counts as seen once more after showing.
            removeMessage(infoMessage)
            return mappedMessage
        }

        return NavigationNone.INSTANCE
    }
}
