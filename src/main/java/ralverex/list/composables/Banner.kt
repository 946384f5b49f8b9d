/*
 * Draws a carousel item as a clickable card: a cropped 16:9 image with a column of texts and a
 * button stacked at its bottom, over a gradient. The item's theme picks the text colour. For
 * default items that ask for a gradient, the theme also picks the gradient's start colour. Family
 * items add a badge and a price line. The card and its button share one click callback.
 */
package ralverex.list.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import app.compose.coil.AsyncImageWithPreview
import app.home.BannerDefaultItem
import app.home.BannerFamilyItem
import app.home.CarouselItem
import app.home.ThemeMode
import app.ui.theme.AppButton
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.loterie.R
import java.util.Locale

/**
 * The Material Card overload that takes onClick is experimental, so the opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Banner(
    banner: CarouselItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(BannerCornerRadius),
    ) {
        // Height comes from the width, so a 320dp wide card is 180dp tall.
        Box(modifier = Modifier.aspectRatio(16f / 9f)) {
            // The image is drawn first so that the column, later in the Box, paints over it.
            AsyncImageWithPreview(
                banner.imageUrl,
                null,
                Modifier.fillMaxSize(),
                ContentScale.Crop,
            )
            // Texts and button sit at the bottom, on top of the image
            Column(
                modifier = Modifier
                    .background(banner.bannerGradientType)
                    .padding(AppDimens.paddingMedium)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium, Alignment.Bottom),
            ) {
                // Only family items get the badge, and it goes above the title.
                if (banner is BannerFamilyItem) {
                    BannerFamilyContents(banner)
                }
                Text(
                    text = AnnotatedString.fromHtml(banner.title),
                    modifier = Modifier.fillMaxWidth(),
                    color = banner.bannerTextColor,
                    style = MaterialTheme.typography.h6,
                )
                // For other items this text is empty, yet it still takes a line and a spacing
                // slot.
                Text(
                    text = AnnotatedString.fromHtml((banner as? BannerFamilyItem)?.price ?: ""),
                    modifier = Modifier.fillMaxWidth(),
                    color = banner.bannerTextColor,
                    style = MaterialTheme.typography.caption,
                )
                // Locale.ROOT keeps the uppercased label the same whatever the device locale is.
                AppButton(
                    onClick = onClick,
                    text = banner.description.uppercase(Locale.ROOT),
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.BannerFamilyContents(banner: BannerFamilyItem) {
    // The family name is centred over the icon, and Color.Unspecified keeps the drawable's own
    // colours.
    Box {
        Icon(
            painter = painterResource(R.drawable.ralverex_family),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Text(
            text = banner.family,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.overline,
        )
    }
}

/**
 * The when has no else branch, so it must cover every ThemeMode value: dark gives primary and
 * light gives surface.
 */
private val CarouselItem.bannerTextColor: Color
    @Composable get() = when (theme) {
        ThemeMode.DARK -> MaterialTheme.colors.primary
        ThemeMode.LIGHT -> MaterialTheme.colors.surface
    }

/**
 * The brush always ends transparent and runs from the top-left to the bottom-right by default.
 * When the start colour is transparent too, the image shows unshaded.
 */
private val CarouselItem.bannerGradientType: Brush
    @Composable get() {
        // Only default banners that ask for it get a coloured gradient
        val startColor = if ((this as? BannerDefaultItem)?.gradient != true) {
            Color.Transparent
        } else if (theme == ThemeMode.DARK) {
            AppColors.darkBackground()
        } else {
            AppColors.lightBackground()
        }
        return Brush.linearGradient(listOf(startColor, Color.Transparent))
    }
