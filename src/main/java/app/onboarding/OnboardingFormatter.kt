/*
 * Turns onboarding state into display values. Button labels and page titles are read from
 * resources inside composition, while page icons are looked up by plain index outside it.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.lottery.AnimIds
import app.lottery.DrawableIds
import app.lottery.StringIds

object OnboardingFormatter {

    @Composable
    fun formatButtonText(isAlternative: Boolean): String {
        val buttonTextId = if (isAlternative) StringIds.alternativeButtonText else StringIds.defaultButtonText
        return stringResource(
            id = buttonTextId,
        )
    }

    @Composable
    fun formatPageTitle(page: OnboardingPage): String? {
        // The initial page takes the first entry of this string array, and a how-to-play page
        // takes the entry at its pageIndex, or null when the array is shorter. first() throws on
        // an empty array, whereas getOrNull does not.
        val titles = stringArrayResource(AnimIds.animExit)
        return when (page) {
            is OnboardingPage.OnboardingHowToPlay -> titles.getOrNull(page.pageIndex)
            OnboardingPage.OnboardingInitialPage -> titles.first()
        }
    }

    /**
     * Only indexes 0 to 7 map to icons. Any other index, including a negative one, returns 0
     * instead of a drawable id.
     */
    fun getPageIconRes(pageIndex: Int): Int {
        return when (pageIndex) {
            0 -> DrawableIds.howToPlayIcon0
            1 -> DrawableIds.howToPlayIcon1
            2 -> DrawableIds.howToPlayIcon2
            3 -> DrawableIds.howToPlayIcon3
            4 -> DrawableIds.howToPlayIcon4
            5 -> DrawableIds.howToPlayIcon5
            6 -> DrawableIds.howToPlayIcon6
            7 -> DrawableIds.howToPlayIcon7
            else -> 0
        }
    }
}
