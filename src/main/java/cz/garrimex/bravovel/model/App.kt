package cz.garrimex.bravovel.model

enum class App(val type: AuthKeyType) {
  GARRIMEX_BET(AuthKeyType.GARRIMEX_BET),
  LOTERIE(AuthKeyType.LOTERIE),
  GARRIMEX_HRY(AuthKeyType.GARRIMEX_HRY),
  GARRIMEX_KLUB(AuthKeyType.GARRIMEX_KLUB);

  val key = type.key
  /**
   * GARRIMEX_KLUB is the only app with its own codes; the other three share them.
   */
  val divisionSystemCode
    get() =
      when (this) {
        GARRIMEX_BET,
        LOTERIE,
        GARRIMEX_HRY -> "da"

        GARRIMEX_KLUB -> "sa"
      }

  val fullSystemCode
    get() =
      when (this) {
        GARRIMEX_BET,
        GARRIMEX_HRY,
        LOTERIE -> "sazkadeh1"

        GARRIMEX_KLUB -> "sazkaklub1"
      }
}
