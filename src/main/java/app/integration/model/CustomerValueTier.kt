/*
 * Holds four string tier values, one per named product field.
 */
package app.integration.model

data class CustomerValueTier(
    val sports: String,
    val lotteries: String,
    val games: String,
    val ralverex: String
)
