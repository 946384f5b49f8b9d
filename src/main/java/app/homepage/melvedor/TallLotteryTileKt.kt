/*
 * Draws a tall lottery card for a TileItem, with a cropped background image, a column of text over
 * it and an optional quick bet panel at the bottom. TallLotteryTile fixes the font scale at 1 and
 * supplies a blur style. It then registers the image as the blur source in a remembered HazeState
 * and hands that same state to LotteryMelveDor, so the panel blurs the image beneath it.
 * TileContent places the title row, first line and subtitle in the top part of the card.
 */
package app.homepage.melvedor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import ui.components.AutoScaleText
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.LocalHazeStyle
import dev.chrisbanes.haze.hazeSource
import designsystem.R
import dev.chrisbanes.haze.HazeTint
import app.compose.coil.AsyncImageWithPreview
import theme.HazeTintColor
import theme.PrimaryContentColor
import theme.TileContentPaddingHorizontal
import theme.TileContentPaddingVertical
import theme.TilePadding
import app.drawlabel.resolveLineCount
import app.drawlabel.resolveSubtitle
import app.drawlabel.resolveTitle
import app.draw.tile.TileItem

/**
 * Tall lottery tile: a clickable surface with the tile image as background,
 * the text content on top and, when available, the quick bet panel below it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TallLotteryTile(
    item: TileItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onDetail: () -> Unit = {},
) {
    // Needed to resolve the localized title, which also serves as the image's content description.
    val context = LocalContext.current

    // Blur state shared between the tile image (source) and the quick bet panel
    val hazeAreas = remember { HazeState() }

    // The current density is read before the override so the pixel density is kept and only the
    // font scale is forced to 1. Text sizes therefore stay in proportion to the tile's fixed
    // aspect ratios.
    val density = LocalDensity.current

    // The tile ignores the system font scale and provides its own blur style
    CompositionLocalProvider(
        LocalDensity provides Density(density.density, 1f),
        LocalHazeStyle provides HazeStyle(
            backgroundColor = PrimaryContentColor,
            tint = HazeTint(HazeTintColor),
            blurRadius = 10.dp,
        ),
    ) {
        // The aspect ratio applies to the outer size before padding, so a 350 dp wide card is
        // about 613 dp tall (350 / 0.571), and the padding then shrinks the content inside that
        // box.
        Surface(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(0.571f)
                .padding(TilePadding),
        ) {
            // Children of this Box stack in declaration order, so the image must come first to
            // stay behind the text and the panel.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                // The image is drawn first so it sits behind the Column. matchParentSize keeps it
                // from affecting the Box's size. It registers as the blur source in the same
                // hazeAreas that LotteryMelveDor receives.
                AsyncImageWithPreview(
                    item.backgroundImageUrl,
                    item.resolveTitle(context),
                    Modifier
                        .matchParentSize()
                        .hazeSource(hazeAreas),
                    ContentScale.Crop,
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The text area is about as wide as it is tall. For example, 330 dp wide gives
                    // about 289 dp tall (330 / 1.14). The panel gets whatever height remains below
                    // it.
                    TileContent(
                        item = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.14f)
                            .padding(
                                horizontal = TileContentPaddingHorizontal,
                                vertical = TileContentPaddingVertical,
                            ),
                    )

                    // Copying the properties into locals lets the null check smart-cast them, so
                    // both can be passed as non-null values.
                    val melveDor = item.melveDor
                    val melveDorState = item.melveDorState
                    if (melveDor != null && melveDorState != null) {
                        // weight(1f) gives the panel all of the Column's remaining height. When
                        // either value is null the panel is skipped and that space shows only the
                        // image.
                        LotteryMelveDor(
                            melveDor,
                            melveDorState,
                            hazeAreas,
                            Modifier
                                .padding(TilePadding)
                                .fillMaxWidth()
                                .weight(1f),
                            onDetail,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TileContent(
    item: TileItem,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // SpaceBetween pins the title row to the top and the subtitle to the bottom, with the first
    // line centred between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Title row with icon
        Row {
            // A null title becomes empty text, so the row still renders and keeps the icon in
            // place.
            AutoScaleText(
                text = AnnotatedString(item.textTitle ?: ""),
                style = MaterialTheme.typography.body2,
                color = PrimaryContentColor,
                maxLines = 1,
            )
            // The icon is decorative, so a null description keeps accessibility services from
            // announcing it.
            Icon(
                painter = painterResource(R.drawable.ic_tile_title),
                contentDescription = null,
                tint = PrimaryContentColor,
            )
        }

        AutoScaleText(
            text = AnnotatedString(item.textFirstLine ?: ""),
            style = MaterialTheme.typography.h4,
            color = PrimaryContentColor,
        )

        // A null subtitle renders as empty text. The item decides how many lines it may wrap to
        // before the text is scaled down.
        AutoScaleText(
            text = AnnotatedString(item.resolveSubtitle(context) ?: ""),
            style = MaterialTheme.typography.body2,
            color = PrimaryContentColor,
            maxLines = item.resolveLineCount(),
        )
    }
}
