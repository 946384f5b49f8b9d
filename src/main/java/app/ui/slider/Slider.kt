package app.ui.slider

import A.K_2
import C.j
import C.k_2
import C.n_2
import C.s_2
import D0.e
import E.l_2
import Y.G1_2
import k0.j_2
import kotlin.math.abs
import java.util.concurrent.CancellationException
import mq.b_2
import q0.g_2
import z.C0_2
import z.b
import z.f_2

val slowSpec by lazy {
    C0_2<Float>(700)
}

val fastSpec by lazy {
    C0_2<Float>(100)
}

suspend fun n_2.animateRange(
    start: Float,
    middle: Float,
    end: Float,
) {
    a {
        val dragScope = this
        var previous = start

        val info = b(previous)
        val result = info.e(
            middle,
            slowSpec,
        ) {
            // This passes the change since the last frame, not an absolute value. previous must be
            // updated after each call, or later frames would add the same movement again.
            dragScope.a(m() - previous)
            previous = m()
        }

        // The second leg, from middle to end, runs only when the first leg reports f_2.Finished.
        // Any other result ends the call at that point.
        if (result.a() == f_2.Finished) {
            // The second leg starts from middle, not from where the first leg's last frame landed.
            val info2 = b(middle)
            info2.e(
                end,
                slowSpec,
            ) {
                dragScope.a(m() - previous)
                previous = m()
            }
        }
    }
}

suspend fun n_2.animateTo(
    start: Float,
    target: Float,
    velocity: Float,
) {
    a {
        val dragScope = this
        var previous = start

        val info = b(previous)
        info.e(
            target,
            fastSpec,
            velocity,
        ) {
            dragScope.a(m() - previous)
            previous = m()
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
    posFraction = when {
        // A zero interval or zero totalLength would divide by zero, so both return 0. Example:
        // bounds 0..10, pos 5, totalLength 100, startOffset 20 gives (5*80/10+20)/100 = 0.6.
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
    // Example: fraction 0.6, totalLength 100, startOffset 20 gives x 40, then 40*10/80 + 0 = 5 for
    // bounds 0..10.
    val x = fraction * totalLength - startOffset
    val range = maxBound - minBound
    val basis = totalLength - startOffset
    return x * range / basis + minBound
}

fun j_2.draggableSlider(
    state: n_2,
    interactionSource: l_2,
    maxPx: Float,
    isRtl: Boolean,
    rawOffset: G1_2<Float>,
    gestureEndAction: G1_2<(Float) -> Unit>,
    enabled: Boolean,
    pressThreshold: Int,
): j_2 {
    val draggingState = if (enabled) {
        e(
            state,
            interactionSource,
            maxPx,
            isRtl,
            rawOffset.value,
        ) {
            j(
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
        // When disabled, the modifier is returned unchanged, with no drag handling.
        this
    }
    return draggingState
}

private suspend fun s_2.draggableBody(
    state: n_2,
    interactionSource: l_2,
    gestureEndAction: G1_2<(Float) -> Unit>,
    pressThreshold: Int,
    isRtl: Boolean,
    maxPx: Float,
    rawOffset: G1_2<Float>,
    offset: g_2,
) {
    state.a(K_2.UserInput) {
        dragOffsetStep(
            offset,
            pressThreshold,
            isRtl,
            maxPx,
            rawOffset
        )
    }

    val interaction = E.n_2.b_2(offset)
    interactionSource.b(interaction)

    // The finally block runs gestureEndAction with 0f on completion, cancellation or any other
    // exception. A cancellation still produces the a_2 interaction to send.
    val finishInteraction = try {
        if (f0()) {
            E.n_2.c_2(interaction)
        } else {
            E.n_2.a_2(interaction)
        }
    } catch (c: CancellationException) {
        E.n_2.a_2(interaction)
    } finally {
        gestureEndAction.value.invoke(0f)
    }

    interactionSource.b(finishInteraction)
}

// Drags by the distance between the pressed position (mirrored for RTL) and the current raw offset.
private suspend fun k_2.dragOffsetStep(
    offset: g_2,
    pressThreshold: Int,
    isRtl: Boolean,
    maxPx: Float,
    rawOffset: G1_2<Float>,
) {
    // pressThreshold / 2 is integer division, so 5 becomes 2.
    val x = offset.m() + pressThreshold / 2
    a((if (isRtl) maxPx - x else x) - rawOffset.value)
}

fun snapToNearestTick(
    rawOffset: Float,
    tickFractions: List<Float>,
    tickToOffset: (Float) -> Float,
): Float {
    // An empty list returns rawOffset unchanged. On ties, the first tick in list order wins.
    return tickFractions.map { tickToOffset(it) }.minByOrNull { abs(it - rawOffset) } ?: rawOffset
}

fun tickOffsets(
    ticks: Int,
    valueRange: b_2<Float>,
): List<Float> {
    // Zero ticks yields an empty list, not the two endpoints.
    if (ticks == 0) {
        return listOf()
    } else {
        val tickFractions = ArrayList<Float>(ticks + 2)
        // ticks + 2 positions include both ends. Example: ticks 3 with o() 0 and g() 100 gives 0,
        // 25, 50, 75, 100.
        for (i in 0 until (ticks + 2)) {
            tickFractions.add(i / (ticks + 1f))
        }
        return tickFractions.map { it * (valueRange.g() - valueRange.o()) + valueRange.o() }
    }
}
