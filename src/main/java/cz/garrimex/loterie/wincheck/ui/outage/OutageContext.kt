/*
 * Tells the outage screen whether betting or bet checking failed.
 */
package cz.garrimex.loterie.wincheck.ui.outage

import androidx.annotation.Keep

@Keep
enum class OutageContext {
  BETTING,
  CHECKING
}
