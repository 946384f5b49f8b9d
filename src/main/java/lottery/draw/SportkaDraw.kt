/*
 * Holds up to two draw sets, either of which may be null.
 */
package lottery.draw

data class SportkaDraw(
        val firstDrawSet: DrawSet?,
        val secondDrawSet: DrawSet?
) : Draw
