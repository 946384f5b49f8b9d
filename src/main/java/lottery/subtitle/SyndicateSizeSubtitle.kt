/*
 * Titles a syndicate with its size category's label and adds a reward disclaimer as the subtitle
 * only for XL and XXL.
 */
package lottery.subtitle

import android.content.Context
import app.model.draw.SyndicateSizeCategory
import app.resources3.SyndicateResourceIds.StringIds

class SyndicateSizeSubtitle(private val syndicateSizeApi: SyndicateSizeCategory) : SubtitleProvider {
    override fun getTitle(context: Context): String {
        return context.getString(StringIds.syndicateSizeTitle, syndicateSizeApi.label)
    }

    override fun getSubtitle(context: Context): String? {
        val rewardDisclaimer = context.getString(StringIds.rewardDisclaimer)
        // For example, XL returns the disclaimer, so hasSubtitle is true, while any other category
        // returns null and shows no subtitle.
        return if (syndicateSizeApi in setOf(SyndicateSizeCategory.XXL, SyndicateSizeCategory.XL)) {
            rewardDisclaimer
        } else {
            null
        }
    }
}
