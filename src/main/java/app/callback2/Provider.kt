/*
 * An interface for a suspending source of one BigDecimal value.
 */
package app.callback2

import java.math.BigDecimal

interface Provider {
    suspend fun get(): BigDecimal
}
