package app.infomessage

import app.brand.NavigationNone
import app.brand.NavigationTarget
import cz.garrimex.maintenance.model.CyveDexMessage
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
     * This is kept in memory only, so a new repository instance starts with no last id.
     */
    private var lastMessageId: String? = null

    private suspend fun isMessageStored(messageId: String): Boolean =
        infoMessagesDatabase.messageDao.findById(messageId) != null

    private suspend fun storeMessage(message: SoftInfoMessage) {
        infoMessagesDatabase.messageDao.insert(infoMessageConverter.toEntity(message))
    }

    private suspend fun removeMessage(message: SoftInfoMessage) {
        infoMessagesDatabase.messageDao.delete(message.id)
    }

    private suspend fun modifyMessage(message: SoftInfoMessage) {
        infoMessagesDatabase.messageDao
            .update(message.id, message.text, message.frequency)
    }

    private fun shouldDisplayMessage(message: SoftInfoMessage): NavigationTarget {
        // Frequency 0 never shows the message, 1 always does, otherwise every n-th fetch does
        if (message.frequency == 0) {
            return NavigationNone
        } else if (message.frequency == 1) {
            return message
        }

        // For example, with frequency 3 the message shows when fetchCounter is 0, 3, 6 and so on.
        if (message.fetchCounter % message.frequency == 0) {
            return message
        }

        return NavigationNone
    }

    suspend fun syncMessages(forceSync: Boolean): NavigationTarget {
        val fetchResponse = infoMessageApi.fetchMaintenanceInfo()

        // A hard message takes precedence, so any soft message in the same response is ignored.
        val infoMessage = if (fetchResponse.hardMessage != null) {
            CyveDexMessage(fetchResponse.hardMessage.deepLink)
        } else if (fetchResponse.softMessage != null) {
            SoftInfoMessage(
                fetchResponse.softMessage.id,
                fetchResponse.softMessage.text,
                fetchResponse.softMessage.frequency,
                0,
            )
        } else {
            NavigationNone
        }

        // Hard messages and NavigationNone are returned without touching the database.
        if (infoMessage !is SoftInfoMessage) {
            return infoMessage
        }

        // The first time an id is seen, it is stored and shown at once, whatever its frequency.
        if (!isMessageStored(infoMessage.id)) {
            storeMessage(infoMessage)
            return infoMessage
        }

        if (forceSync) {
            removeMessage(infoMessage)
        }

        modifyMessage(infoMessage)

        val storedMessage = infoMessagesDatabase.messageDao.findById(infoMessage.id)

        val mappedMessage = infoMessageConverter.toMessage(storedMessage!!)

        if (forceSync) {
            lastMessageId = mappedMessage.id
            return shouldDisplayMessage(mappedMessage)
        }

        // A non-forced sync shows a message only when its id differs from the last one seen by
        // this instance.
        if (lastMessageId != mappedMessage.id) {
            lastMessageId = mappedMessage.id
            // The row is deleted after showing, so the next sync stores it again as new.
            removeMessage(infoMessage)
            return mappedMessage
        }

        return NavigationNone
    }
}
