package app.ui.theme

import androidx.compose.ui.text.font.FontFamily

/** The font that labels name explicitly; the app ships no font of its own, so the system one. */
object AppFonts {
    fun fontFamily(): FontFamily = FontFamily.Default
}
