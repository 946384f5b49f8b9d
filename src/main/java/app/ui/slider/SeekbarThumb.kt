/*
 * Draws a slider thumb: a white, fully rounded box with the value shown centred as bold text in
 * the app font family. The caller's modifier sets the thumb's size and position. The background is
 * chained after that modifier, so it fills whatever bounds the caller gives.
 */
package app.ui.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppFonts
import kotlin.math.roundToInt

@Composable
fun SeekbarThumb(
    value: Float,
    modifier: Modifier,
) {
    // RoundedCornerShape(100) sets every corner to 100 percent, so a square size gives a circle
    // and a wider one gives a pill.
    Box(
        modifier = modifier.background(Color.White, RoundedCornerShape(100)),
        contentAlignment = Alignment.Center,
    ) {
        // The label shows the rounded value as text, never the raw Float.
        Text(
            text = value.roundToInt().toString(),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily(),
            textAlign = TextAlign.Center,
        )
    }
}
