/*
 * Wraps an even/odd sub-game choice. fromCode maps 1 to ODD, 2 to SAME and 3 to EVEN; any other
 * code, or null, gives null.
 */
package app.draw.subgame

data class EvenOddSubGame(
  val type: EvenOddType,
) : SubGame {

  enum class EvenOddType {
    EVEN, SAME, ODD;

    companion object {
      fun fromCode(code: Int?): EvenOddType? {
        return when (code) {
          1 -> ODD
          2 -> SAME
          3 -> EVEN
          else -> null
        }
      }
    }
  }
}
