/*
 * Holds a name and a boolean flag as an immutable value whose equality, hash and text form all
 * depend on both fields.
 */
package app.gatekeeper

class GateKeeper(
    name: String,
    value: Boolean
) {

    val name: String = name

    val value: Boolean = value

    override fun equals(other: Any?): Boolean {
        return this === other || other is GateKeeper &&
                this.name == other.name &&
                this.value == other.value
    }

    override fun hashCode(): Int {
        // A name hashing to h gives h*31+1 when value is true and h*31 when false.
        return this.name.hashCode() * 31 + if (this.value) 1 else 0
    }

    override fun toString(): String {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")"
    }
}
