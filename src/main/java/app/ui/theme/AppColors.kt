/*
 * Holds the app's palette as twelve private base colours and maps every public name, whether a
 * value or a function, onto one of them or onto white, so many names share one colour. Changing a
 * base colour retints every name that points at it. A name that must look different needs its own
 * base value.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The shared colours that the screens and the theme read: the brand orange and yellow, a light
 * surface with dark text, green for what is won or allowed, red for errors and live content.
 * Callers read some as values and some through calls; both forms give the same colour.
 */
object AppColors {
    /**
     * Each literal is read as 0xAARRGGBB, so the leading FF makes every base colour here fully
     * opaque.
     */
    private val brandOrange = Color(0xFFF7A600)
    private val brandYellow = Color(0xFFFACA00)
    private val brandBrown = Color(0xFF6A4419)
    private val green = Color(0xFF49A348)
    private val brandRed = Color(0xFFE6212C)
    private val blue = Color(0xFF0061A6)
    private val textDark = Color(0xFF212121)
    private val textGrey = Color(0xFF757575)
    private val disabledGrey = Color(0xFFBDBDBD)
    private val lineGrey = Color(0xFFE0E0E0)
    private val paleGrey = Color(0xFFF5F5F5)
    private val selectedPale = Color(0xFFFFF3D6)

    /**
     * The property names below compile to getters such as getCardBackground, so they can sit
     * beside same-named functions such as cardBackground() without a clash.
     */
    val badgeBackground: Color = brandRed
    val badgeText: Color = Color.White
    val border: Color = lineGrey
    val borderColor: Color = lineGrey
    val bubbleBackground: Color = paleGrey
    /**
     * Disabled buttons use grey text on a lighter grey, while enabled ones use dark text on the
     * brand orange.
     */
    val buttonDisabled: Color = textGrey
    val buttonDisabledBackground: Color = disabledGrey
    val buttonDisabledText: Color = textGrey
    val buttonEnabled: Color = brandOrange
    val buttonEnabledBackground: Color = brandOrange
    val buttonEnabledText: Color = textDark
    val cardBackground: Color = Color.White
    val defaultText: Color = textDark
    val dialogBackground: Color = Color.White
    val galleVanTitleColor: Color = textDark
    val gradientEnd: Color = brandYellow
    val iconDisabled: Color = disabledGrey
    val iconEnabled: Color = textDark
    val itemBackground: Color = Color.White
    val lannoriaText: Color = brandBrown
    /**
     * Live content and badges share the error red, so they change together with error().
     */
    val live: Color = brandRed
    val primaryText: Color = textDark
    val scratchColor1: Color = brandOrange
    val scratchColor2: Color = brandYellow
    val scratchColor3: Color = brandRed
    val sectionTitle: Color = textDark
    val splashBackground: Color = brandOrange
    val storyProgress: Color = brandOrange
    val textOnImage: Color = Color.White
    val textPrimary: Color = textDark
    val white: Color = Color.White

    /**
     * These functions fill the Material colour slots by name: orange as primary, brown for both
     * variants, yellow as secondary, dark text on the light and coloured surfaces, and white on
     * the red error.
     */
    fun primary(): Color = brandOrange
    fun primaryVariant(): Color = brandBrown
    fun secondary(): Color = brandYellow
    fun secondaryVariant(): Color = brandBrown
    fun background(): Color = Color.White
    fun surface(): Color = Color.White
    fun error(): Color = brandRed
    fun onPrimary(): Color = textDark
    /**
     * Kotlin names are case-sensitive, so OnPrimary is a second function beside onPrimary and
     * returns the same dark text.
     */
    fun OnPrimary(): Color = textDark
    fun onSecondary(): Color = textDark
    fun onBackground(): Color = textDark
    fun onSurface(): Color = textDark
    fun onError(): Color = Color.White
    fun Tertiary(): Color = blue
    /**
     * Tertiary is the palette's only use of blue.
     */
    fun OutlineInContainer(): Color = lineGrey

    fun accent(): Color = brandOrange
    fun accentColor(): Color = brandOrange
    fun onAccent(): Color = textDark
    fun textOnAccent(): Color = textDark
    fun bonusAccent(): Color = brandYellow
    fun standardAccent(): Color = brandOrange
    fun activeContent(): Color = brandOrange
    /**
     * Green marks placed content here, and further down it marks positive results and confirm
     * buttons.
     */
    fun placedContent(): Color = green
    fun inactive(): Color = disabledGrey
    fun disabledColor(): Color = disabledGrey
    fun defaultColor(): Color = textDark
    fun neutral(): Color = textGrey
    fun positive(): Color = green
    fun negative(): Color = brandRed
    fun red(): Color = brandRed

    fun buttonColor(): Color = brandOrange
    fun buttonTextColor(): Color = textDark
    fun confirmButtonColor(): Color = green
    fun confirmColor(): Color = green

    fun cardBackground(): Color = Color.White
    fun cardBg(): Color = Color.White
    fun darkBackground(): Color = textDark
    fun lightBackground(): Color = paleGrey
    /**
     * selectedPale is read only here.
     */
    fun selectedItemBackground(): Color = selectedPale
    fun sheetBackground(): Color = Color.White

    fun gradientStart(): Color = brandOrange
    fun gradientEnd(): Color = brandYellow
    fun gradientTop(): Color = brandOrange
    fun gradientBottom(): Color = brandYellow
    fun textOnGradient(): Color = textDark

    fun secondaryText(): Color = textGrey
    fun textPrimary(): Color = textDark
    fun textSecondary(): Color = textGrey
    fun white(): Color = Color.White
}
