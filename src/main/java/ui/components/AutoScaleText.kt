package ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun AutoScaleText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    fontWeight: FontWeight? = null
) {
    // Seeded from style whenever text or style changes; each shrink is kept here across
    // recompositions until then.
    var textStyle by remember(text, style) { mutableStateOf(style) }
    // Starts false so that oversized intermediate layouts are laid out but never painted.
    var shouldDraw by remember(text, style) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (shouldDraw) drawContent() },
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        softWrap = false,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            // Shrink the font by 10% on each layout until the text fits; draw only once it does
            if (textLayoutResult.didOverflowWidth) {
                // Each pass multiplies the size, e.g. 16.sp, 14.4.sp, 12.96.sp; the state write
                // triggers another layout.
                textStyle = textStyle.copy(
                    fontSize = textStyle.fontSize * 0.9
                )
            } else {
                // Reset to false only when text or style changes.
                shouldDraw = true
            }
        },
        style = textStyle
    )
}
