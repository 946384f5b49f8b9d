package lottery.subtitle

import android.content.Context
import app.model.draw.SyndicateSize2
import app.resources3.Resources2.StringIds

class SyndicateSizeSubtitle(private val syndicateSizeApi: SyndicateSize2) : SubtitleProvider {
    override fun getTitle(context: Context): String {
        return context.getString(StringIds.syndicateSizeTitle, syndicateSizeApi.label)
    }

    override fun getSubtitle(context: Context): String? {
        val rewardDisclaimer = context.getString(StringIds.rewardDisclaimer)
        // Only XL and XXL get the reward disclaimer. Other sizes return null, so hasSubtitle is
        // false for them.
        return if (syndicateSizeApi in setOf(SyndicateSize2.XXL, SyndicateSize2.XL)) {
            rewardDisclaimer
        } else {
            null
        }
    }
}
