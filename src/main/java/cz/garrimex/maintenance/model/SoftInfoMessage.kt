/*
 * Holds a message's id, text, frequency and counter as a NavigationTarget.
 */
package cz.garrimex.maintenance.model

import app.brand.NavigationTarget

data class SoftInfoMessage(
  val id: String,
  val text: String,
  val frequency: Int,
  val fetchCounter: Int
) : NavigationTarget
