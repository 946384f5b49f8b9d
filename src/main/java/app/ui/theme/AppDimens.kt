package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The shared sizes that the screens read, on one scale: 2, 4, 8, 16, 24 and 32 dp for space,
 * 4, 8 and 16 dp for corners, 12, 14 and 18 sp for text. Callers read some as values and some
 * through calls; both forms give the same size.
 */
object AppDimens {
    private val xxs = 2.dp
    private val xs = 4.dp
    private val s = 8.dp
    private val m = 16.dp
    private val l = 24.dp
    private val xl = 32.dp

    val SpacingXxs: Dp = xxs
    val spacingXXS: Dp = xxs
    val spacingXS: Dp = xs
    val spacingXSmall: Dp = xs
    val SpacingS: Dp = s
    val small: Dp = s
    val spaceSmall: Dp = s
    val paddingSmall: Dp = s
    val smallSpacing: Dp = s
    val spacingSmall: Dp = s
    // SpacingM and spacingM would both compile to getSpacingM.
    @get:JvmName("getUpperSpacingM")
    val SpacingM: Dp = m
    val medium: Dp = m
    val spacingM: Dp = m
    val spaceMedium: Dp = m
    val spaceNormal: Dp = m
    val paddingMedium: Dp = m
    val spacingMedium: Dp = m
    val spacing: Dp = m
    // The lobby's names: its tiles (three a row, drawn 88dp wide on a 320dp screen, 120dp on a
    // 411dp one) keep SpacingL between them, as itemSpacing, and large inside them, small enough
    // that a game's name and its countdown fit the narrower tile.
    val SpacingL: Dp = s
    val large: Dp = s
    val spacingLg: Dp = l
    val paddingLarge: Dp = l
    val spacingLarge: Dp = l
    val spacingXl: Dp = xl
    val spacingXLarge: Dp = xl

    val badgePadding: Dp = xs
    val bannerVerticalPadding: Dp = s
    val bottomPadding: Dp = m
    val bubblePadding: Dp = s
    val buttonHorizontalPadding: Dp = m
    val buttonSpacing: Dp = s
    val cardPadding: Dp = m
    val closeButtonPadding: Dp = s
    val contentPadding: Dp = m
    val contentSpacing: Dp = s
    val contentVerticalPadding: Dp = s
    val horizontalPadding: Dp = m
    val iconSpacing: Dp = s
    val imageHorizontalPadding: Dp = m
    val innerPadding: Dp = s
    val itemSpacing: Dp = s
    val messageEndPadding: Dp = xl
    val outerPadding: Dp = m
    val storyContentPadding: Dp = m
    val storyItemPadding: Dp = xs
    val tailStartPadding: Dp = s
    val tailTopPadding: Dp = xs
    val textSpacing: Dp = xs
    val textVerticalPadding: Dp = xs
    val titleHorizontalPadding: Dp = m
    val titlePadding: Dp = s
    val topPadding: Dp = m
    val verticalPadding: Dp = s

    val cornerRadiusSmall: Dp = xs
    val liveBadgeCornerRadius: Dp = xs
    val corner: Dp = s
    val radius: Dp = s
    val cornerRadius: Dp = s
    val buttonRadius: Dp = s
    val buttonCornerRadius: Dp = s
    val cardCornerRadius: Dp = s
    val contentCornerRadius: Dp = s
    val imageCornerRadius: Dp = s
    val bannerCornerRadius: Dp = s
    val radiusLg: Dp = m
    val cornerRadiusLarge: Dp = m
    val bubbleCornerRadius: Dp = m
    val toolbarCornerRadius: Dp = m

    val buttonHeight: Dp = 48.dp

    val positionTextSize: TextUnit = 12.sp
    val textSize: TextUnit = 14.sp
    val textSizeLarge: TextUnit = 18.sp

    fun spacingSmall(): Dp = s
    fun smallSpacing(): Dp = s
    fun spacingMedium(): Dp = m
    fun spacing(): Dp = m
    fun spacingLarge(): Dp = l
    fun spacingExtraLarge(): Dp = xl
    fun page(): Dp = m

    fun bodySpacing(): Dp = s
    fun bulletSpacing(): Dp = s
    fun buttonPadding(): Dp = m
    fun buttonSpacing(): Dp = s
    fun buttonVerticalPadding(): Dp = s
    fun chipSpacing(): Dp = s
    fun contentPadding(): Dp = m
    fun contentSpacing(): Dp = s
    // The golden wheel's banner (scratch.ObveNorComponents): its content starts past the 78dp of the
    // wheel's 168dp box that stand inside the banner (the box sits 90dp left of the banner's edge).
    fun contentStartPadding(): Dp = 78.dp + s
    fun contentTopPadding(): Dp = m
    fun defaultPadding(): Dp = m
    fun defaultSpacing(): Dp = s
    fun endPadding(): Dp = m
    fun horizontalPadding(): Dp = m
    fun imagePadding(): Dp = s
    fun innerPadding(): Dp = s
    fun itemSpacing(): Dp = s
    fun linkSpacing(): Dp = xs
    fun listPadding(): Dp = m
    fun listSpacing(): Dp = s
    fun menuItemHorizontalPadding(): Dp = m
    fun rowSpacing(): Dp = s
    fun screenHorizontalPadding(): Dp = m
    fun screenPadding(): Dp = m
    fun sectionBottomPadding(): Dp = m
    fun sectionSpacing(): Dp = l
    fun sectionTopPadding(): Dp = l
    fun textHorizontalPadding(): Dp = m
    fun textSpacing(): Dp = xs
    fun textStartPadding(): Dp = s
    fun titleSpacing(): Dp = s

    fun cornerRadius(): Dp = s
    fun buttonCornerRadius(): Dp = s
    fun dialogCornerRadius(): Dp = m

    fun buttonHeight(): Dp = 48.dp
    fun buttonSize(): Dp = 48.dp
    fun elevation(): Dp = xs
    fun defaultElevation(): Dp = xs

    fun bodyFontSize(): TextUnit = 14.sp
    fun menuItemTextSize(): TextUnit = 14.sp
    fun messageFontSize(): TextUnit = 14.sp
    fun titleFontSize(): TextUnit = 18.sp

    // The permanently excluded dialog reads the screen padding as a value.
    val screenPadding: Dp = m
}
