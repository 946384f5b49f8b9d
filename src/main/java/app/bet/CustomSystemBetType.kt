/*
 * Data class that wraps a free-form string as a SystemBetType value.
 */
package app.bet

data class CustomSystemBetType(override val value: String) : SystemBetType
