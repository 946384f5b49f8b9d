package app.notifications

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One DataStore per process for the file (a second active one for it would throw). */
private val Context.unreadMessagesDataStore: DataStore<Preferences> by preferencesDataStore(name = "unread_messages")

/**
 * The number of unread notification-centre messages, kept for the news badge (GetUnreadCountUseCase reads it).
 */
class UnreadMessagesStore(private val context: Context) {

    private val unreadCountKey = intPreferencesKey("unread_count")

    fun observeUnreadCount(): Flow<Int> = context.unreadMessagesDataStore.data.map { it[unreadCountKey] ?: 0 }

    suspend fun setUnreadCount(count: Int) {
        context.unreadMessagesDataStore.edit { it[unreadCountKey] = count }
    }
}
