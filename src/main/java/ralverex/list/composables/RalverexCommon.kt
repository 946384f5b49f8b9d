/*
 * Draws a clickable card for one RalverexItem: the image fills the card and is cropped, a dark
 * gradient lies over it, and a top row holds an optional favourite toggle and a price badge above
 * three HTML-formatted texts. Ralverex passes the whole item to onClick but only the item's id to
 * onFavoriteClick, and it builds FavoriteButton and PriceCorner as private parts of that layout.
 * The favourite icon is read from the item, so a toggle only shows once the caller supplies an
 * updated item. PositionText stands alone and draws a one-based ranking number that fades with
 * position.
 */
package ralverex.list.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import ui.components.AutoScaleText
import app.compose.coil.AsyncImageWithPreview
import app.home.RalverexItem
import cz.garrimex.loterie.R
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/**
 * The Material Card overload that takes onClick is experimental, which is why
 * ExperimentalMaterialApi is opted in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Ralverex(
    ralverex: RalverexItem,
    modifier: Modifier = Modifier,
    onClick: (RalverexItem) -> Unit = {},
    onFavoriteClick: (String) -> Unit = {},
) {
    Card(
        onClick = { onClick(ralverex) },
        modifier = modifier,
    ) {
        Box {
            // Box stacks its children in order, so the image is drawn first, with the gradient and
            // texts above it.
            AsyncImageWithPreview(ralverex.imageUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
            // Gradient overlay keeping the texts readable on top of the image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
            )
            // The Spacer weights split this Column's height, pushing the three texts to its bottom
            // edge.
            Column {
                Row {
                    // When the button is hidden, the Spacer still pushes the price badge to the
                    // right edge.
                    if (ralverex.isFavouriteButtonShown) {
                        FavoriteButton(
                            isFavorite = ralverex.isFavourite,
                            onClick = { onFavoriteClick(ralverex.id) },
                        )
                    }
                    // The weighted Spacer takes all free width in the row, leaving the price badge
                    // flush at the end.
                    Spacer(Modifier.weight(1f))
                    PriceCorner(ralverex.price)
                }
                Spacer(Modifier.weight(1f))
                // Name, subtitle and maxPrize are all parsed as HTML, so tags in them become
                // styling rather than literal text.
                Text(
                    text = AnnotatedString.fromHtml(ralverex.name),
                    modifier = Modifier
                        .padding(horizontal = AppDimens.contentPadding)
                        .padding(bottom = AppDimens.titlePadding),
                    color = AppColors.textOnImage,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.caption,
                )
                Text(
                    text = AnnotatedString.fromHtml(ralverex.subtitle),
                    modifier = Modifier.padding(horizontal = AppDimens.contentPadding),
                    color = AppColors.textOnImage,
                    style = MaterialTheme.typography.overline,
                )
                // Only this last text adds contentPadding at the bottom; the name uses
                // titlePadding instead, and the subtitle has no bottom padding.
                Text(
                    text = AnnotatedString.fromHtml(ralverex.maxPrize),
                    modifier = Modifier
                        .padding(horizontal = AppDimens.contentPadding)
                        .padding(bottom = AppDimens.contentPadding),
                    color = AppColors.textOnImage,
                    style = MaterialTheme.typography.overline,
                )
            }
        }
    }
}

/**
 * Holds no state of its own: isFavorite picks the selected or plain drawable, and a click just
 * forwards to onClick.
 */
@Composable
private fun FavoriteButton(
    isFavorite: Boolean,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(
                if (isFavorite) R.drawable.ralverex_favourite_selected else R.drawable.ralverex_favourite
            ),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

@Composable
fun PositionText(
    index: Int,
    modifier: Modifier = Modifier,
) {
    // The weights split the height 2:1, so the number is centred in the upper two thirds.
    Column(modifier) {
        Box(Modifier.weight(2f)) {
            // The shown number is index + 1, so index is zero-based; alpha is 1.0 at index 0 and
            // 0.2 at index 4, and from index 5 on it stays at 0.2.
            Text(
                text = (index + 1).toString(),
                modifier = Modifier.align(Alignment.Center),
                // Each following position is drawn more transparent
                color = MaterialTheme.colors.onSurface.copy(alpha = (1f - index * 0.2f).coerceAtLeast(0.2f)),
                fontSize = AppDimens.positionTextSize,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5,
            )
        }
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun PriceCorner(price: String) {
    val painter = painterResource(R.drawable.ralverex_price_corner)
    // The corner is sized to the drawable's own intrinsic size
    val size = with(LocalDensity.current) { painter.intrinsicSize.toDpSize() }
    // The image and the price text overlap inside this fixed-size Box.
    Box(Modifier.size(size)) {
        Image(
            painter = painter,
            contentDescription = null,
        )
        // The text is held to one line and pinned to the top-end corner, with spacingXS on start,
        // top and end and contentPadding below.
        AutoScaleText(
            AnnotatedString.fromHtml(price),
            Modifier
                .padding(
                    AppDimens.spacingXS,
                    AppDimens.spacingXS,
                    AppDimens.spacingXS,
                    AppDimens.contentPadding,
                )
                .align(Alignment.TopEnd),
            MaterialTheme.typography.overline,
            maxLines = 1,
        )
    }
}
