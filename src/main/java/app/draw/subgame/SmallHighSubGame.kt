/*
 * Wraps a small/high sub-game choice. fromCode maps 1 to SMALL, 2 to SAME and 3 to HIGH; any other
 * code, or null, gives null.
 */
package app.draw.subgame

data class SmallHighSubGame(
  val type: SmallHighType,
) : SubGame {

  enum class SmallHighType {
    SMALL, SAME, HIGH;

    companion object {
      fun fromCode(code: Int?): SmallHighType? {
        return when (code) {
          1 -> SMALL
          2 -> SAME
          3 -> HIGH
          else -> null
        }
      }
    }
  }
}
