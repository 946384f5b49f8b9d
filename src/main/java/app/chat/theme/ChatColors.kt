package app.chat.theme

import androidx.compose.ui.graphics.Color

/** The chat's own colours: the agent's bubble runs from pale yellow to pale orange, the toolbar is white. */
object ChatColors {
    val gradientStart = Color(0xFFFFF8E1)
    val gradientEnd = Color(0xFFFFE0B2)
    val toolbarBackground = Color.White
}
