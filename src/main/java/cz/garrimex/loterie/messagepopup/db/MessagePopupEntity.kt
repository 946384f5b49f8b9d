package cz.garrimex.loterie.messagepopup.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message pop-up that the server gave (the columns of MessagePopupDatabase_Impl's `message_popup`): its pictures'
 * addresses (one a line), how many times it may show (frequency) and how many times it has shown (displayCount), and
 * its call to action's text and link.
 */
@Entity(tableName = "message_popup")
data class MessagePopupEntity(
    @PrimaryKey val id: String,
    val images: String,
    val frequency: Int,
    val onboardedBefore: String?,
    val displayCount: Int,
    val text: String?,
    val deeplink: String?,
)
