package maintenance.message

/**
 * Room DAO of the soft_info_message table, implemented by SoftInfoMessageDaoImpl.
 */
interface SoftInfoMessageDao {

    suspend fun insertAll(vararg info: SoftInfoMessageEntity)

    suspend fun selectByApiId(apiId: String): SoftInfoMessageEntity?

    suspend fun updateTextAndFrequency(id: String, text: String, frequency: Int)

    suspend fun updateSeenCounter(id: String)
}
