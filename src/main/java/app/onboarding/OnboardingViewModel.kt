/*
 * Drives the onboarding dialog. It reads the use case from saved navigation arguments, builds a
 * fixed page list, and maps the current page index to a ScreenRoute exposed as tutorialStep. The
 * use case decides whether the initial page is included and which index comes first. Creating the
 * view model also clears the show-again flag.
 */
package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.screen.ScreenRoute
import cz.garrimex.loterie.weltator.onboarding.HowToPlayUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OnboardingViewModel(
    sharedPreferences: OnboardingPreferences,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        private const val FIRST_PAGE_CONTENT_COUNT = 4
        private const val SECOND_PAGE_CONTENT_COUNT = 4
    }

    /**
     * This is declared before pageIndexState and pages because their initializers read it. Kotlin
     * runs property initializers in declaration order, so moving this line lower would let them
     * read it before it is set.
     */
    private val useCase: HowToPlayUseCase =
        WeltaTorOnboardingDialogArgs.fromSavedStateHandle(savedStateHandle).useCase

    private val pageIndexState = MutableLiveData(getStartPageIndex())
    /**
     * The pages are built once at construction, and nothing shown ever emits a new list.
     */
    val pages: StateFlow<List<OnboardingPage>> = MutableStateFlow(buildPages())
    val tutorialStep: LiveData<ScreenRoute> = pageIndexState.map { toTutorialStep(it) }
    val navigationEvent = MutableLiveData<Unit>()

    init {
        // Runs every time this ViewModel is created, so onboarding is always flagged as seen
        // once it has been opened.
        sharedPreferences.setShowAgain(false)
    }

    private fun buildPages(): List<OnboardingPage> {
        return buildList {

            if (useCase == HowToPlayUseCase.INITIAL) {
                add(OnboardingPage.OnboardingInitialPage)
            }
            // currentIndex carries over from the first page to the second. As a result, the first
            // page gets images 0 to 3 and the second gets 4 to 7, not 0 to 3 twice.
            var currentIndex = 0
            add(
                OnboardingPage.OnboardingHowToPlay(
                    pageIndex = 1,
                    pageContents = List(FIRST_PAGE_CONTENT_COUNT) { OnboardingImage(currentIndex++) },
                )
            )
            add(
                OnboardingPage.OnboardingHowToPlay(
                    pageIndex = 2,
                    pageContents = List(SECOND_PAGE_CONTENT_COUNT) { OnboardingImage(currentIndex++) },
                )
            )
        }
    }

    /**
     * These start values line up with toTutorialStep: INITIAL starts at 0, giving GAME_WELCOME,
     * and USER starts at 1, giving GAME_TUTORIAL_1.
     */
    private fun getStartPageIndex(): Int {
        return when (useCase) {
            HowToPlayUseCase.INITIAL -> 0
            HowToPlayUseCase.USER -> 1
        }
    }

    /**
     * This sets the LiveData value directly, so it must run on the main thread. tutorialStep then
     * recomputes from the new index.
     */
    fun setPageIndex(pageIndex: Int) {
        pageIndexState.value = pageIndex
    }

    /**
     * The parameter is nullable because it receives the LiveData value. Null, or any index other
     * than 0 or 1 (2 for example), maps to GAME_TUTORIAL_2.
     */
    private fun toTutorialStep(integer: Int?): ScreenRoute {
        return when (integer) {
            0 -> ScreenRoute.GAME_WELCOME
            1 -> ScreenRoute.GAME_TUTORIAL_1
            else -> ScreenRoute.GAME_TUTORIAL_2
        }
    }
}
