/*
 * Infix date test: true when this date equals or follows other.
 */
package app.defaults

import java.time.LocalDate

infix fun LocalDate.isOnOrAfter(other: LocalDate): Boolean {
    return this >= other
}
