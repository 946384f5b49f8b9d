/*
 * Immutable splash state holding a flag and an optional banner, which defaults to null.
 */
package app.splash

import app.splash2.SplashScreenBanner

data class SplashScreenState(
    val isCaldaVexShown: Boolean,
    val banner: SplashScreenBanner? = null,
)
