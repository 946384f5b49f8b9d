/*
 * Declares, without implementation, what subclasses must supply: depositing a Long amount,
 * withdrawing a BigDecimal, placing a bet for a UserEntity, loading and refreshing, and two flows.
 */
package app.user.data

import app.integration.model.UserEntity
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

abstract class TicketRepository {
    abstract suspend fun depositAmount(amount: Long)

    abstract suspend fun loadTickets()

    abstract fun getResultsFlow(): Flow<UserEntity?>

    abstract suspend fun placeBet(userEntity: UserEntity)

    abstract suspend fun refreshTickets(): UserEntity?

    abstract suspend fun withdrawAmount(bigDecimal: BigDecimal)

    abstract fun getTicketsFlow(): Flow<BigDecimal?>
}
