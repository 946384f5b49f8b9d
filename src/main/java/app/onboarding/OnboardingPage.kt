/*
 * Two onboarding page kinds: one initial page, and indexed how-to-play pages carrying images.
 */
package app.onboarding

sealed interface OnboardingPage {
    data object OnboardingInitialPage : OnboardingPage
    data class OnboardingHowToPlay(
        val pageIndex: Int,
        val pageContents: List<OnboardingImage>,
    ) : OnboardingPage
}
