/*
 * Holds game codes and prices, both as plain strings, for tracking.
 */
package tracking

data class MelveDorImpressData(val gameCodes: String, val prices: String)
