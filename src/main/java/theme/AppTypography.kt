package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts

/** The text styles that the Compose screens name. */
object AppTypography {
    val regularSmall = TextStyle(fontFamily = AppFonts.fontFamily(), fontSize = 12.sp)
}
