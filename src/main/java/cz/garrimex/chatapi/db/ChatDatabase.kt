/*
 * Room database base exposing the chat DAO as a property.
 */
package cz.garrimex.chatapi.db

import androidx.room.RoomDatabase
import chat.ChatDao

abstract class ChatDatabase: RoomDatabase() {
    abstract val chatDao: ChatDao
}
