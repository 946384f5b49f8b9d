/*
 * Two Compose helpers that play Lottie animations from raw resources. The second one plays an
 * entry animation first and then switches to a looping one when the entry's progress reaches its
 * end.
 */
package animation2

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/** Plays a raw Lottie animation once. */
@Composable
fun simpleLottieAnimation(@RawRes res: Int, modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(res))
    LottieAnimation(composition, modifier = modifier)
}

/** Plays entryRes once, then loopRes without end. */
@Composable
fun entryAndLoopLottieAnimation(@RawRes entryRes: Int, @RawRes loopRes: Int, modifier: Modifier = Modifier) {
    // Both compositions load from the start, so the loop is ready when the entry ends.
    val entry by rememberLottieComposition(LottieCompositionSpec.RawRes(entryRes))
    val loop by rememberLottieComposition(LottieCompositionSpec.RawRes(loopRes))
    // The progress runs from 0 to 1 through one play of the entry.
    val entryProgress by animateLottieCompositionAsState(entry)
    // The progress stays below 1 until the entry composition has loaded and played once, so the
    // entry branch shows until then.
    if (entryProgress < 1f) {
        LottieAnimation(entry, { entryProgress }, modifier = modifier)
    } else {
        LottieAnimation(loop, modifier = modifier, iterations = LottieConstants.IterateForever)
    }
}
