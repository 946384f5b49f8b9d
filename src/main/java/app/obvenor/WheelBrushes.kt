package app.obvenor

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The golden wheel dialog's backgrounds (app.zallalio.ObveNorDialogFormatter): the bonus wheel's and the standard one's. */
object WheelBrushes {
    fun pelsaLixBrush(): Brush = Brush.verticalGradient(listOf(Color(0xFF311B92), Color(0xFF7E57C2)))
    fun standardWheelBrush(): Brush = Brush.verticalGradient(listOf(Color(0xFF3E2723), Color(0xFF6A4419)))
}
