package dao

/** The player's loyalty card, kept on the device: one row at most. */
data class LoyaltyCardEntity(val number: String)

/** The loyalty card's table (`loyalty_card`) of LoyaltyDatabase. */
interface LoyaltyCardDao {
    suspend fun card(): LoyaltyCardEntity?

    /** Stores the card in place of any card stored before. */
    suspend fun replace(card: LoyaltyCardEntity)

    suspend fun delete()
}
