/*
 * Tells whether to show the consent bar; a non-null playerId means logged in.
 */
package cz.garrimex.bravovel.model

sealed class ConsentBar {
  data class Display(val playerId: String?) : ConsentBar() {
    val isPlayerLogged = playerId != null
  }

  data object DoNotDisplay : ConsentBar()
}
