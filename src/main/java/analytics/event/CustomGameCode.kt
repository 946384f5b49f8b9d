/*
 * Wraps a free-form string as a game code, passing it unchanged as the base code and using it
 * alone for equality, hashing and text.
 */
package analytics.event

class CustomGameCode(private val gameCode: String) : GameCode(gameCode) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomGameCode) return false

        if (gameCode != other.gameCode) return false

        return true
    }

    override fun hashCode(): Int {
        return gameCode.hashCode()
    }

    override fun toString(): String {
        return "Custom(gameCode=$gameCode)"
    }
}
