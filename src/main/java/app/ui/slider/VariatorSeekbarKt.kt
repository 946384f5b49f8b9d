/*
 * Draws a horizontal seekbar whose thumb position follows a float value clamped into valueRange.
 * Drag deltas move a remembered pixel offset, which is clamped to the width bounds and converted
 * back into a value for onValueChange. When a gesture stops, snapToNearestTick computes a target
 * from the tick fractions. If the target differs from the current offset, the thumb is animated
 * there before onValueChangeFinished runs. When reversed is true, a launched effect instead
 * animates toward the value index times, reporting each step. One interaction source is shared by
 * focus, hover, tap and drag handling.
 */
package app.ui.slider

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun VariatorSeekbar(
    value: Float,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    index: Int,
    reversed: Boolean,
    thumbSize: DpSize,
    modifier: Modifier = Modifier,
    enabled: Boolean = !reversed,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onValueChange: (Float) -> Unit = {},
    onValueChangeFinished: () -> Unit = {},
    onStepChanged: () -> Unit = {},
) {
    // A negative steps value throws IllegalArgumentException before any state is remembered.
    require(steps >= 0) { "steps should be >= 0" }

    val infiniteTransition = rememberInfiniteTransition("glow_endless")
    // The alpha runs from 0.8 down to 0.6 over 700 ms, then back again, without end.
    val thumbAlpha by infiniteTransition.animateFloat(
        initialValue = 0.8f,
        targetValue = 0.6f,
        animationSpec = infiniteRepeatable(
            animation = tween(700),
            repeatMode = RepeatMode.Reverse
        ),
        label = "glow_endless"
    )
    // The drag lambda below is remembered across recompositions, so it reads onValueChange through
    // this state to reach the latest callback rather than the one it first captured.
    val onValueChangeState = rememberUpdatedState(onValueChange)
    // This is keyed on steps only, so a new valueRange with the same steps keeps the earlier tick
    // list.
    val tickFractions = remember(steps) {
        tickOffsets(steps, valueRange)
    }
    // This is set during reversed playback and cleared by any manual drag delta.
    var isAnimating by remember { mutableStateOf(false) }
    val modifierWithFocus = modifier.focusable(
        enabled = enabled,
        interactionSource = interactionSource
    )

    BoxWithConstraints(
        modifier = modifierWithFocus,
        contentAlignment = Alignment.CenterStart,
    ) {
        val maxPx = constraints.maxWidth.toFloat()
        val minPx = constraints.minWidth.toFloat()
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

        // The value is clamped into the range first, so an out-of-range value lands at a track
        // end. For example, a fraction of 0.25 with maxPx 400 gives an offset of 100.
        fun scaleToOffset(userValue: Float): Float =
            fractionOf(
                valueRange.start,
                valueRange.endInclusive,
                userValue.coerceIn(valueRange.start, valueRange.endInclusive),
                maxPx,
                minPx
            ) * maxPx

        // This uses offset divided by maxPx as the fraction; for example, 200 over 400 gives 0.5.
        fun scaleToUserValue(offset: Float): Float =
            valueAtFraction(valueRange.start, valueRange.endInclusive, offset / maxPx, maxPx, minPx)

        val fraction = fractionOf(
            valueRange.start,
            valueRange.endInclusive,
            value.coerceIn(valueRange.start, valueRange.endInclusive),
            maxPx,
            minPx
        )
        val coroutineScope = rememberCoroutineScope()
        // This is keyed on value, so an external value change discards any dragged offset and
        // restarts from that value's position.
        val rawOffset = remember(value) { mutableFloatStateOf(scaleToOffset(value)) }

        // The state is rebuilt when the width bounds or range change, so its lambda always clamps
        // against the current bounds.
        val draggableState = remember(minPx, maxPx, valueRange) {
            SeekbarDraggableState { delta ->
                // A manual drag stops the automatic movement
                isAnimating = false
                // For example, an offset of 390 plus a delta of 30 with maxPx 400 is clamped to
                // 400.
                rawOffset.floatValue = (rawOffset.floatValue + delta).coerceIn(minPx, maxPx)
                onValueChangeState.value(scaleToUserValue(rawOffset.floatValue))
            }
        }

        // If the offset already equals the target, onValueChangeFinished runs only when no drag is
        // in progress. Otherwise the move from current to target is animated with the fling
        // velocity, and the callback runs once that finishes.
        val gestureEndAction: (Float) -> Unit = { velocity ->
            val current = rawOffset.floatValue
            val target = snapToNearestTick(current, tickFractions) { scaleToOffset(it) }
            if (current == target) {
                if (!draggableState.isDragging) {
                    onValueChangeFinished()
                }
            } else {
                coroutineScope.launch {
                    draggableState.animateTo(current, target, velocity)
                    onValueChangeFinished()
                }
            }
        }
        val gestureEndActionState = rememberUpdatedState(gestureEndAction)

        // This runs only when reversed becomes true. With an index of 0 nothing animates, but
        // onValueChangeFinished is still called.
        LaunchedEffect(reversed) {
            if (!reversed) return@LaunchedEffect
            isAnimating = true
            repeat(index) {
                // Each pass starts from the current offset and animates with zero velocity toward
                // the value's offset.
                draggableState.animateTo(rawOffset.floatValue, scaleToOffset(value), 0f)
                onValueChangeState.value(value)
                onStepChanged()
            }
            isAnimating = false
            onValueChangeFinished()
        }

        // Horizontal start padding that places the thumb at the current fraction
        val thumbOffset = (maxWidth * fraction - (minWidth + thumbSize.width) / 2).coerceAtLeast(0.dp)

        // The track's progress is scaled by height, not width.
        SeekbarTrack(
            range = maxHeight,
            progressFraction = maxHeight * fraction,
            modifier = Modifier.fillMaxSize()
        )

        val tapModifier = Modifier.draggableSlider(
            draggableState,
            interactionSource,
            maxPx,
            isRtl,
            rawOffset,
            gestureEndActionState,
            enabled,
            constraints.minWidth
        )
        // Under RTL the direction is reversed, so the value grows as the finger moves leftward. A
        // new drag starts immediately while draggableState reports isDragging.
        val dragModifier = Modifier.draggable(
            state = draggableState,
            orientation = Orientation.Horizontal,
            enabled = enabled,
            interactionSource = interactionSource,
            startDragImmediately = draggableState.isDragging,
            onDragStopped = { velocity -> gestureEndActionState.value.invoke(velocity) },
            reverseDirection = isRtl
        )

        // The gesture box is only as tall as the thumb. Tap handling is chained before drag
        // handling.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(thumbSize.height)
                .then(tapModifier)
                .then(dragModifier)
        ) {
            // The thumb is placed by start padding rather than by an offset modifier.
            SeekbarThumb(
                value = value,
                modifier = Modifier
                    .padding(start = thumbOffset)
                    .size(thumbSize)
                    .hoverable(interactionSource)
            )
        }
    }
}
