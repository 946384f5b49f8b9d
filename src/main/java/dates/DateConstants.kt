/*
 * Exposes one fixed far-future LocalDate, and createFarFutureDate returns that same immutable
 * instance on every call.
 */
package dates

import java.time.LocalDate

internal abstract class DateConstants private constructor() {
    companion object {
        val farFutureDate: LocalDate = LocalDate.of(2099, 1, 1)

        fun createFarFutureDate(): LocalDate = farFutureDate
    }
}
