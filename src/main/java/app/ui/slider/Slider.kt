/*
 * Supplies the motion and geometry helpers for a custom slider. animateRange and animateTo move a
 * DraggableState inside drag by turning each animation frame into a dragBy of the change since the
 * last frame. fractionOf and valueAtFraction convert between values and track fractions that allow
 * for a start offset. tickOffsets and snapToNearestTick handle tick marks. draggableSlider adds a
 * press handler that jumps the thumb to the touch point, emits Press and then Release or Cancel,
 * and calls gestureEndAction.
 */
package app.ui.slider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.abs
import java.util.concurrent.CancellationException

/**
 * Shared 700 ms tween for both legs of animateRange, created on first use.
 */
val slowSpec by lazy {
    TweenSpec<Float>(700)
}

/**
 * 100 ms tween used by animateTo.
 */
val fastSpec by lazy {
    TweenSpec<Float>(100)
}

suspend fun DraggableState.animateRange(
    start: Float,
    middle: Float,
    end: Float,
) {
    drag {
        val dragScope = this
        // previous holds the last value passed on, so each frame drags only by the delta; the
        // Animatable starts at start, so the first delta is 0.
        var previous = start

        val info = Animatable(previous)
        val result = info.animateTo(
            middle,
            slowSpec,
        ) {
            dragScope.dragBy(value - previous)
            previous = value
        }

        // The second leg, from middle to end, runs only when the first leg reports Finished.
        // Any other result ends the call at that point.
        if (result.endReason == AnimationEndReason.Finished) {
            // The second leg starts at middle, and previous already equals middle after a finished
            // first leg, so no jump occurs.
            val info2 = Animatable(middle)
            info2.animateTo(
                end,
                slowSpec,
            ) {
                dragScope.dragBy(value - previous)
                previous = value
            }
        }
    }
}

suspend fun DraggableState.animateTo(
    start: Float,
    target: Float,
    velocity: Float,
) {
    drag {
        val dragScope = this
        var previous = start

        val info = Animatable(previous)
        // velocity is the initial speed handed to the Animatable, so a fling can carry into the
        // 100 ms settle.
        info.animateTo(
            target,
            fastSpec,
            velocity,
        ) {
            dragScope.dragBy(value - previous)
            previous = value
        }
    }
}

// Maps pos from [minBound, maxBound] to a fraction of totalLength, with startOffset added back.
fun fractionOf(
    minBound: Float,
    maxBound: Float,
    pos: Float,
    totalLength: Float,
    startOffset: Float,
): Float {
    val posFraction: Float
    val totalOffsetSize = totalLength - startOffset
    val currentOffset = pos - minBound
    val interval = maxBound - minBound
    // Example: bounds 0 to 10, pos 5, totalLength 100, startOffset 20 gives (5 * 80 / 10 + 20) /
    // 100 = 0.6. A zero interval or length yields 0, and the result is clamped to 0..1.
    posFraction = when {
        interval == 0.0f -> 0f
        totalLength == 0f -> 0f
        else -> (currentOffset * totalOffsetSize / interval + startOffset) / totalLength
    }
    return posFraction.coerceIn(0f, 1f)
}

// Inverse of fractionOf.
fun valueAtFraction(
    minBound: Float,
    maxBound: Float,
    fraction: Float,
    totalLength: Float,
    startOffset: Float,
): Float {
    // Example: fraction 0.6, totalLength 100, startOffset 20, bounds 0 to 10 gives (60 - 20) * 10
    // / 80 = 5. The result is not clamped to the bounds.
    val x = fraction * totalLength - startOffset
    val range = maxBound - minBound
    val basis = totalLength - startOffset
    return x * range / basis + minBound
}

fun Modifier.draggableSlider(
    state: DraggableState,
    interactionSource: MutableInteractionSource,
    maxPx: Float,
    isRtl: Boolean,
    rawOffset: State<Float>,
    gestureEndAction: State<(Float) -> Unit>,
    enabled: Boolean,
    pressThreshold: Int,
): Modifier {
    // When disabled, the receiver is returned unchanged, so no press handling is installed.
    val draggingState = if (enabled) {
        // The keys include rawOffset's value at call time, so the gesture block restarts whenever
        // that value or any other key changes.
        pointerInput(
            state,
            interactionSource,
            maxPx,
            isRtl,
            rawOffset.value,
        ) {
            // The two nulls leave double tap and long press unhandled, and the lambda is the
            // onPress handler.
            detectTapGestures(
                null,
                null,
                { offset ->
                    draggableBody(
                        state,
                        interactionSource,
                        gestureEndAction,
                        pressThreshold,
                        isRtl,
                        maxPx,
                        rawOffset,
                        offset,
                    )
                },
            )
        }
    } else {
        this
    }
    return draggingState
}

private suspend fun PressGestureScope.draggableBody(
    state: DraggableState,
    interactionSource: MutableInteractionSource,
    gestureEndAction: State<(Float) -> Unit>,
    pressThreshold: Int,
    isRtl: Boolean,
    maxPx: Float,
    rawOffset: State<Float>,
    offset: Offset,
) {
    // The thumb is moved to the press point at UserInput priority before Press is emitted.
    state.drag(MutatePriority.UserInput) {
        dragOffsetStep(
            offset,
            pressThreshold,
            isRtl,
            maxPx,
            rawOffset
        )
    }

    val interaction = PressInteraction.Press(offset)
    interactionSource.emit(interaction)

    // The finally block runs gestureEndAction with 0f on completion, cancellation or any other
    // exception. A cancellation still produces the Cancel interaction to send.
    val finishInteraction = try {
        if (tryAwaitRelease()) {
            PressInteraction.Release(interaction)
        } else {
            PressInteraction.Cancel(interaction)
        }
    } catch (c: CancellationException) {
        PressInteraction.Cancel(interaction)
    } finally {
        gestureEndAction.value.invoke(0f)
    }

    interactionSource.emit(finishInteraction)
}

// Drags by the distance between the pressed position (mirrored for RTL) and the current raw offset.
private fun DragScope.dragOffsetStep(
    offset: Offset,
    pressThreshold: Int,
    isRtl: Boolean,
    maxPx: Float,
    rawOffset: State<Float>,
) {
    // pressThreshold / 2 is integer division. Example: x 40 with threshold 10 gives 45. With RTL
    // and maxPx 300 that becomes 255, and a rawOffset of 100 then drags by 155.
    val x = offset.x + pressThreshold / 2
    dragBy((if (isRtl) maxPx - x else x) - rawOffset.value)
}

fun snapToNearestTick(
    rawOffset: Float,
    tickFractions: List<Float>,
    tickToOffset: (Float) -> Float,
): Float {
    // Each tick is converted to an offset, and the nearest one is returned; ties keep the earlier
    // tick, and an empty list returns rawOffset unchanged.
    return tickFractions.map { tickToOffset(it) }.minByOrNull { abs(it - rawOffset) } ?: rawOffset
}

fun tickOffsets(
    ticks: Int,
    valueRange: ClosedFloatingPointRange<Float>,
): List<Float> {
    // Zero ticks gives no positions at all, not even the two ends.
    if (ticks == 0) {
        return listOf()
    } else {
        val tickFractions = ArrayList<Float>(ticks + 2)
        // ticks + 2 positions include both ends. Example: ticks 3 with start 0 and end 100 gives 0,
        // 25, 50, 75, 100.
        for (i in 0 until (ticks + 2)) {
            tickFractions.add(i / (ticks + 1f))
        }
        // Fractions from 0 to 1 are scaled into valueRange, so the results are values rather than
        // pixels.
        return tickFractions.map { it * (valueRange.endInclusive - valueRange.start) + valueRange.start }
    }
}
