package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The homepage's tall lottery tile (TallLotteryTile): text drawn over the tile image, the tint of
// the blurred quick-bet panel and the tile's spacing.

/** Text and icons over the tile image. */
val PrimaryContentColor = Color.White

/** The light tint over the blurred image behind the quick-bet panel, so that its dark words (AppColors.textPrimary) stay readable. */
val HazeTintColor = Color.White.copy(alpha = 0.7f)

/** The tile's inset and its quick-bet panel's: small, so that the panel's button keeps its words on one line. */
val TilePadding = 2.dp

val TileContentPaddingHorizontal = 12.dp

val TileContentPaddingVertical = 12.dp
