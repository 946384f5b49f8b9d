/*
 * Two toolbar item colours, kept by @Keep through code shrinking.
 */
package cz.garrimex.loterie.core.ui

import androidx.annotation.Keep

@Keep
enum class ToolbarItemsColor {
  WHITE,
  BLUE
}
