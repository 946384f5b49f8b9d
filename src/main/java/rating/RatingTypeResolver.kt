/*
 * Buckets a score: 0 to 6 is low, 7 to 8 is medium, and any other value, negatives included, is
 * high.
 */
package rating

class RatingTypeResolver {
    fun ratingTypeFor(value: Int): Int =
        when (value) {
            in 0 until 7 -> RatingType.low
            in 7..8 -> RatingType.medium
            else -> RatingType.high
        }

    companion object

}
