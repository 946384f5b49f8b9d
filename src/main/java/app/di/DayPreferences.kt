/*
 * Calls the receiver's h0 with true for each of the two day ids.
 */
package app.di

import l2.o_2

fun o_2.enableDays() {
    setOf(R.id.day_one, R.id.day_two)
        .forEach {
            h0(
                it,
                true
            )
        }
}
