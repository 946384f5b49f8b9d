/*
 * Pairs each auth key type with a string key, which App reuses.
 */
package cz.garrimex.bravovel.model

enum class AuthKeyType(val key: String) {
  GARRIMEX_BET("sbapp"),
  LOTERIE("dehapp"),
  GARRIMEX_HRY("sgapp"),
  GARRIMEX_KLUB("retailapp"),
  WEBSITE("website"),
  DEVICE("device")
}
