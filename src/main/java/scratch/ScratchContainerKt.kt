/*
 * Draws a scratch-card layer over arbitrary content and clears it on its own. A coroutine walks a
 * point back and forth across the canvas, and every draw pass adds a circle at that point to one
 * shared Path. The Canvas then paints a gradient everywhere outside that path, so the content
 * shows through the growing holes. Drawing is scaled and rotated, so the horizontal rows of the
 * sweep appear as diagonal strokes on screen.
 */
package scratch

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.delay
import app.ui.theme.AppColors
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Composable
fun ScratchContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Current scratch point in the canvas's rotated and scaled coordinate space; onDraw reads it,
    // so each move of the point triggers a redraw.
    val offset = remember {
        mutableStateOf(
            value = Offset(
                x = 0f,
                y = 0f
            )
        )
    }
    // Canvas size reported by onSizeChanged; while either side is zero the sweep loop only waits.
    val size = remember {
        mutableStateOf(
            value = IntSize(
                width = 0,
                height = 0
            )
        )
    }
    val canvasSize = remember {
        mutableStateOf(
            value = IntSize(
                width = 0,
                height = 0
            )
        )
    }
    // Sweep direction: true moves right, false moves left.
    val flag = remember {
        mutableStateOf(
            value = true
        )
    }

    // The Path is mutated in place and never replaced, so this state never changes value; it only
    // keeps one Path across recompositions.
    val brush = remember { mutableStateOf(Path()) }
    // Sweeps the scratch point across the card row by row until the bottom is reached
    LaunchedEffect(Unit) {
        // One second pause before the sweep starts.
        delay(1.seconds)
        while (true) {
            if (size.value.width > 0 && size.value.height > 0) {
                // Steps 75 px per tick and clamps to the edge; with width 300 the x values go 75,
                // 150, 225, 300, then back 225, 150, 75, 0.
                offset.value =
                    if (flag.value) offset.value.copy(
                        x = (offset.value.x + 75f).coerceAtMost(size.value.width.toFloat()),
                    ) else offset.value.copy(
                        x = (offset.value.x - 75f).coerceAtLeast(0f)
                    )
                // moveTo only starts a new subpath at the point; the visible holes come from the
                // ovals added in onDraw.
                brush.value.moveTo(
                    x = offset.value.x,
                    y = offset.value.y
                )
                // At either edge the point drops one row and reverses. With height 400, rows run
                // at y 0, 110, 220, 330; the next step gives 440, clamped to 400, which ends the
                // loop.
                if ((flag.value && offset.value.x >= size.value.width.toFloat())
                    ||
                    (!flag.value && offset.value.x <= 0f)
                ) {
                    val y = (offset.value.y + 110f).coerceAtMost(size.value.height.toFloat())
                    if (y >= size.value.height.toFloat()) {
                        break
                    }
                    offset.value = offset.value.copy(
                        y = y
                    )
                    flag.value = !flag.value
                }
            }
            // 20 ms per tick, which is also the polling interval before the size is known.
            delay(20.milliseconds)
        }
    }

    // clipToBounds trims the scaled-up overlay drawing, which would otherwise spill past the box.
    Box(
        modifier = modifier
            .clipToBounds()
            .onGloballyPositioned { canvasSize.value = it.size },
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false,
        content = {
            content()
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { size.value = it },
                onDraw = {
                    withTransform(
                        transformBlock = { scale(scale = 1.7f, pivot = center) },
                        drawBlock = {
                            rotate(degrees = -45f, pivot = center) {
                                // Runs on every draw, so the path keeps every circle drawn so far.
                                // Radius 110 matches the 110 row step and is wider than the 75
                                // horizontal step, so neighbouring circles overlap into a
                                // continuous cleared band.
                                brush.value.addOval(
                                    Rect(
                                        center = offset.value,
                                        radius = 110f
                                    )
                                )
                                // Difference clip paints the gradient only outside the accumulated
                                // circles. The Canvas is placed after content in the Box, so those
                                // holes expose the content beneath.
                                clipPath(
                                    path = brush.value,
                                    clipOp = ClipOp.Difference,
                                    block = {
                                        drawRect(
                                            brush = Brush.linearGradient(
                                                colors = listOf(
                                                    AppColors.scratchColor1,
                                                    AppColors.scratchColor2,
                                                    AppColors.scratchColor3
                                                )
                                            ),
                                            topLeft = Offset.Zero,
                                            size = Size(
                                                width = size.value.width.toFloat(),
                                                height = size.value.height.toFloat()
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    )
                }
            )
        },
    )
}
