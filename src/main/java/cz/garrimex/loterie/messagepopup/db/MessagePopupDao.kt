/*
 * Declares Room operations on stored message pop-ups: get one by id, returning null when absent,
 * and insert one, replacing any row with the same id.
 */
package cz.garrimex.loterie.messagepopup.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MessagePopupDao {
    @Query("SELECT * FROM message_popup WHERE id = ?")
    suspend fun get(id: String): MessagePopupEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: MessagePopupEntity)
}
