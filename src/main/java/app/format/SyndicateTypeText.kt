/*
 * Maps a SyndicateType to its localized public or private label. The when has no else branch, so a
 * new enum constant fails compilation until it is mapped.
 */
package app.format

import android.content.Context
import app.resources3.StringIds
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

class SyndicateTypeText(private val type: SyndicateType) {
  fun describe(context: Context): String {
    val resId = when (type) {
      SyndicateType.PUBLIC -> StringIds.syndicateTypePublic
      SyndicateType.PRIVATE -> StringIds.syndicateTypePrivate
    }
    return context.getString(resId)
  }
}
