/*
 * Rejects a withdrawal larger than the user's current balance, which is read once from the
 * repository's flow.
 */
package app.user

import kotlinx.coroutines.flow.first
import app.betting.error.ClosedStateException
import app.ids.UserSyncRepository
import java.math.BigDecimal

class WithdrawalLimitChecker(
    private val userRepository: UserSyncRepository
) {

    suspend fun checkAmount(withdrawalAmount: BigDecimal) {
        val channel = userRepository.observeUser()
        val balance : BigDecimal = channel.first()

          // The comparison is strict: with a balance of 100, a withdrawal of 100 passes but 100.01
          // throws ClosedStateException.
          if (withdrawalAmount > balance) throw ClosedStateException()
    }
}
