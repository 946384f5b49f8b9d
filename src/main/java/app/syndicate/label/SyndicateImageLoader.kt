/*
 * Loads a header item's background image into an ImageView with Glide, sending a referrer. It
 * shows the lottery tag's primary code as the placeholder, center-crops the image and rounds only
 * its bottom corners.
 */
package app.syndicate.label

import android.widget.ImageView
import app.binding3.loadImageWithReferrer
import app.items.DetailHeaderItem
import app.res2.DimenIds
import app.syndicate.cache.WeekIdentifier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import lottery.syndicate.convert.getPrimaryCode

class SyndicateImageLoader(
    item: DetailHeaderItem,
    private val referrer: String,
) {
    /**
     * The URL and the placeholder are read once, at construction.
     */
    private val imageUrl = item.backgroundUrl
    private val lotteryTagId = item.syndicateSize.lotteryTag.getPrimaryCode()

    fun loadInto(target: ImageView) {
        // The dimension is in pixels and is truncated to Int for the transformation.
        val cornerRadius = target.context.resources.getDimension(DimenIds.cornerRadius).toInt()
        // The signature from WeekIdentifier.currentWeek() becomes part of Glide's cache key, so a
        // different value forces the same URL to load fresh.
        Glide.with(target.context).loadImageWithReferrer(
            imageUrl, referrer
        )
            .placeholder(lotteryTagId)
            .signature(WeekIdentifier.currentWeek())
            .transform(CenterCrop(), RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.BOTTOM))
            .into(target)
    }
}
