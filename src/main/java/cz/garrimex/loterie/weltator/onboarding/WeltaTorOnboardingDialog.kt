/*
 * Shows the onboarding pages in a bottom sheet that opens fully expanded. The pages are drawn by a
 * Compose content hook that collects OnboardingViewModel's pages flow. Page swipes go back to the
 * view model through setPageIndex. Each tutorialStep it emits is tracked as a screen, and either a
 * navigationEvent or the finish callback pops the back stack.
 */
package cz.garrimex.loterie.weltator.onboarding

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import defaults.setupWindowInsets
import app.defaults.observeNonNull
import app.defaults.popBackStackSafely
import javax.inject.Inject
import menu.TypedScreen
import app.onboarding.OnboardingContent
import app.onboarding.OnboardingViewModel
import app.res2.ThemeIds
import app.screen.ScreenRoute
import app.tracking4.DefaultTracker

@AndroidEntryPoint
class WeltaTorOnboardingDialog : OnboardingDialogBase() {

    val viewModel: OnboardingViewModel by viewModels()

    @Inject
    lateinit var tracker: DefaultTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    /**
     * Insets and observers are set up first, and only then is the sheet forced open, so it does
     * not start collapsed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindowInsets()
        bindObservers()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun bindObservers() = with(viewModel) {
        observeNonNull(tutorialStep, ::trackScreen)
        observeNonNull(navigationEvent) { navigateBack() }
    }

    @Composable
    override fun composeContent() {
        val pages = viewModel.pages.collectAsStateWithLifecycle().value
        // Finishing pops the back stack directly, while a navigationEvent goes through
        // popBackStackSafely.
        val navController = findNavController()
        OnboardingContent(
            uiState = pages,
            onFinish = { navController.popBackStack() },
            onPageChange = viewModel::setPageIndex,
        )
    }

    /**
     * Every step is reported under the same screen name and told apart only by its route type.
     */
    private fun trackScreen(screenType: ScreenRoute) {
        val screen = TypedScreen(
            screenName = "vnnOnboarding",
            screenType = screenType,
        )
        tracker.track(screen)
    }

    private fun navigateBack() = findNavController().popBackStackSafely()
}
