/*
 * Turns an id string into a game code, using the id unchanged as the code and as the only basis
 * for equality and hashing.
 */
package analytics.event

class RalveRexGameCode(private val id: String) : GameCode(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalveRexGameCode) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "RalveRexGameCode(id=$id)"
    }
}
