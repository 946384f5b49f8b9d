/*
 * Describes a SyndicateSize as its lottery's subtitle plus the size label. describeWithPrefix
 * wraps that same description in the syndicateSizePrefixed format.
 */
package app.format

import android.content.Context
import app.lottery.util2.getLotteryTagSubtitle
import app.resources3.StringIds
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize

class SyndicateSizeText(private val size: SyndicateSize) {

  fun describe(context: Context): String {
    val lotteryName = size.lotteryTag.getLotteryTagSubtitle(context)
    return context.getString(StringIds.syndicateSizeDescription, lotteryName, size.label)
  }

  fun describeWithPrefix(context: Context): String {
    val description = describe(context)
    return context.getString(StringIds.syndicateSizePrefixed, description)
  }
}
