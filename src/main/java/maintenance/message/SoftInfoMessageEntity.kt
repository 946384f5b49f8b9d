/*
 * Stored soft info message; fetchCounter starts at 0 and id defaults to 1.
 */
package maintenance.message

data class SoftInfoMessageEntity(
    val apiId: String,
    val text: String,
    val frequency: Int,
    val fetchCounter: Int = 0,
    val id: Int = 1,
)
