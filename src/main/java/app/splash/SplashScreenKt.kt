/*
 * Draws the splash screen: a logo centred above a square, clickable banner, with an optional
 * age-restriction overlay that blurs the screen behind it. SplashScreenContent owns a HazeState
 * that links the two layers. The main content registers as the blur source, and the overlay draws
 * the blurred copy while the state's isCaldaVexShown flag is true. Tapping the banner calls
 * onClick and the overlay's close button calls onSecondary; what either does is left to the
 * caller.
 */
package app.splash

import android.os.Build
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.coil.AsyncImageWithPreview
import app.resources.R
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.request.repeatCount
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.LocalHazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource

/** Height of the logo. */
private val ContentPadding = 128.dp

/**
 * Lays out the logo and the banner image from state.banner, and sends banner taps to onClick.
 */
@Composable
private fun Content(
    state: SplashScreenState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // This spacer and the one below the logo take equal shares of the leftover height, so the
        // logo sits midway between the top edge and the banner.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = stringResource(R.string.logo_content_description),
            modifier =
                Modifier
                    .padding(vertical = AppDimens.contentSpacing)
                    .height(ContentPadding),
        )

        Spacer(Modifier.weight(1f))
        // The model is null when the state has no banner. Clipping comes before clickable, so the
        // touch area and its ripple follow the rounded corners. aspectRatio(1f) makes the banner
        // as tall as its padded width.
        AsyncImageWithPreview(
            model = state.banner?.image,
            contentDescription = null,
            modifier =
                Modifier
                    .padding(horizontal = AppDimens.contentSpacing, vertical = AppDimens.bannerVerticalPadding)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(AppDimens.bannerCornerRadius))
                    .clickable(onClick = onClick),
        )
    }
}

@Composable
fun SplashScreenContent(
    state: SplashScreenState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onSecondary: () -> Unit = {},
) {
    // Remembered so the same HazeState survives recomposition; one instance must reach both
    // hazeSource and hazeEffect, or the overlay has nothing to blur.
    val registry = remember { HazeState() }
    // Sets the default style for the hazeEffect below: a 10 dp blur over the theme background
    // colour.
    CompositionLocalProvider(
        LocalHazeStyle provides HazeDefaults.style(backgroundColor = MaterialTheme.colors.background, blurRadius = 10.dp),
    ) {
        // Switching isCaldaVexShown cross-fades the whole box, with 150 ms fade-in and fade-out
        // running together; Content is drawn in both states, so only the overlay appears to
        // change.
        AnimatedContent(
            targetState = state.isCaldaVexShown,
            modifier = modifier.background(AppColors.splashBackground),
            transitionSpec = {
                fadeIn(animationSpec = tween(150)) togetherWith
                    fadeOut(animationSpec = tween(150))
            },
            label = "LegalWarningAnimation",
        ) { showLegalWarning ->
            Box(contentAlignment = Alignment.Center) {
                // Drawn under the overlay in the Box and marked as the blur source.
                Content(
                    state,
                    onClick,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .hazeSource(registry),
                )

                // Reads the lambda's value rather than the state again, so the outgoing and
                // incoming frames of the cross-fade each keep their own state.
                if (showLegalWarning) {
                    AgeRestrictionWarning(
                        modifier = Modifier.hazeEffect(registry),
                        onClick = onSecondary
                    )
                }
            }
        }
    }
}

/**
 * Overlay column with a close button pinned to the end edge and the age-restriction image below
 * it.
 */
@Composable
private fun AgeRestrictionWarning(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // align(Alignment.End) moves only this button to the end edge, overriding the column's
        // centred alignment.
        IconButton(
            onClick = onClick,
            modifier =
                Modifier
                    .align(Alignment.End)
                    .padding(top = AppDimens.closeButtonPadding, end = AppDimens.closeButtonPadding),
        ) {
            // The content description uses the back string, so accessibility services announce the
            // button as going back.
            Icon(
                modifier = Modifier.size(35.dp),
                painter = painterResource(R.drawable.close),
                contentDescription = stringResource(R.string.back),
            )
        }
        // Animated images can only be decoded natively from Android P on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Loads the raw animated resource through Coil; repeatCount(0) plays the animation
            // once without looping.
            Image(
                painter =
                    rememberAsyncImagePainter(
                        model =
                            ImageRequest
                                .Builder(
                                    LocalContext.current,
                                ).data(R.raw.age_restriction_animated)
                                .repeatCount(0)
                                .build(),
                    ),
                contentDescription = null,
            )
        } else {
            // Static fallback for older devices, stretched to the column's full width.
            Image(
                painter = painterResource(R.drawable.age_restriction),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
