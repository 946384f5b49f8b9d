/*
 * Holds an id, a code name and an Orientation for one detail entry.
 */
package ralverex.detail

data class RalverexDetail(
    val id: String,
    val codeName: String,
    val orientation: Orientation,
)
