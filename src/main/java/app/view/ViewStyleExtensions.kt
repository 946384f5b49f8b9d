/*
 * Styles list-item views on lottery screens by a BetPosition and a lottery tag. The image loaders
 * turn a null position into MIDDLE and pass the work to loadCornerRoundedImage. That function
 * reads the corner radius from resources and builds one transformation per corner through
 * cornerRadii. Glide then loads the drawable into a DrawableImageTarget with only the outer
 * corners rounded. The remaining helpers set a bottom margin by position and tint progress bars
 * and images with the tag's colour.
 */
package app.view

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import app.binding3.DrawableImageTarget
import app.draw3.BetPosition
import app.lottery.widgets.LotteryTagResources
import app.resources.R
import app.theme3.tagColor
import cz.garrimex.loterie.lottery.LotteryTag
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.graphics.Bitmap

/**
 * A null radius becomes 0, so that corner stays square, and radii are truncated to whole pixels.
 * For example, (8.7, 8.7, null, null) gives 8-pixel top corners and square bottom corners.
 */
private fun cornerRadii(
        topLeft: Float?,
        topRight: Float?,
        bottomLeft: Float?,
        bottomRight: Float?
): Array<Transformation<Bitmap>> {
        val cornerSizesMap = mapOf(
                RoundedCornersTransformation.CornerType.TOP_LEFT to topLeft?.toInt(),
                RoundedCornersTransformation.CornerType.TOP_RIGHT to topRight?.toInt(),
                RoundedCornersTransformation.CornerType.BOTTOM_LEFT to bottomLeft?.toInt(),
                RoundedCornersTransformation.CornerType.BOTTOM_RIGHT to bottomRight?.toInt()
        )
        // All four transformations are always returned, zero-radius ones included, each with a
        // margin of 0.
        return cornerSizesMap.entries.map {
                RoundedCornersTransformation(it.value ?: 0, 0, it.key)
        }.toTypedArray<Transformation<Bitmap>>()
}

fun View.loadRoundedImage(
                @DrawableRes itemIcon: Int?,
                itemAppearance: BetPosition?
) {
        // A null icon loads nothing and leaves the view as it was.
        if (itemIcon != null) {
                loadCornerRoundedImage(itemIcon, itemAppearance ?: BetPosition.MIDDLE)
        }
}

fun View.loadLotteryImage(
                lotteryTag: LotteryTag?,
                itemAppearance: BetPosition?
) {
        // A null tag loads nothing; otherwise the tag's game-colour drawable is loaded just like
        // an icon.
        if (lotteryTag == null) {
                return;
        }
        loadCornerRoundedImage(
                LotteryTagResources.getGameColor(lotteryTag),
                itemAppearance ?: BetPosition.MIDDLE
        )
}

fun View.setBottomMarginByAppearance(
                itemAppearance: BetPosition,
                bottomMargin: Float,
                betweenMargin: Float
) {
        // Only BOTTOM gets bottomMargin; every other position, SINGLE included, gets
        // betweenMargin. Both are truncated, so 12.9 becomes 12.
        val margin: Int =
                when (itemAppearance) {
                        BetPosition.BOTTOM -> bottomMargin.toInt();
                        else -> betweenMargin.toInt()
                }
        // The cast throws if the layout params are not MarginLayoutParams; assigning layoutParams
        // back is what requests a layout with the new margin.
        val newLayoutParams: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        newLayoutParams.bottomMargin = margin;
        layoutParams = newLayoutParams;
}

fun View.loadCornerRoundedImage(
                @DrawableRes itemIcon: Int,
                appearance: BetPosition
) {
        val radius: Float = context.resources.getDimension(R.dimen.corner_radius)
        // TOP and SINGLE round the top corners, BOTTOM and SINGLE the bottom ones, so MIDDLE stays
        // square on all four sides.
        val hasTopCorners: Boolean = appearance == BetPosition.TOP || appearance == BetPosition.SINGLE
        val hasBottomCorners: Boolean = appearance == BetPosition.BOTTOM || appearance == BetPosition.SINGLE
        val cornerSizes: Array<Transformation<Bitmap>> = cornerRadii(
                if (hasTopCorners) radius else null,
                if (hasTopCorners) radius else null,
                if (hasBottomCorners) radius else null,
                if (hasBottomCorners) radius else null
        )
        // The same drawable serves as the placeholder, unrounded until the transformed one is
        // ready, and dontAnimate drops the transition between them.
        Glide
                .with(this)
                .load(itemIcon)
                .placeholder(itemIcon)
                .transform(*cornerSizes)
                .dontAnimate()
                .into(DrawableImageTarget(this))
}

fun ProgressBar.setLotteryTint(
                lotteryTag: LotteryTag
) {
        // Only the indeterminate drawable is tinted; a determinate progress drawable keeps its own
        // colour.
        indeterminateTintList =
                        ColorStateList.valueOf(lotteryTag.tagColor(context))
}

fun ImageView.setLotteryImageTint(
        lotteryTag: LotteryTag
) {
        // ImageViewCompat applies the tint in a way that also works on older platform versions.
        ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(lotteryTag.tagColor(context))
        )
}
