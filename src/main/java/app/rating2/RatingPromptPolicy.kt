/*
 * Decides whether to show the rating prompt by combining the three stored values with a remote
 * config flag. Remote config is read once, while the stored values re-emit on each change.
 */
package app.rating2

import app.config3.RemoteConfigRepository
import app.rating.RatingConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import java.time.LocalDate

class RatingPromptPolicy(
    private val googlePlayRatingDataStore: GooglePlayRatingDataStore,
    private val remoteConfig: RemoteConfigRepository,
    private val configuration: RatingConfiguration,
) {
    fun observeShouldShowPrompt(): Flow<Boolean> = combine(
        googlePlayRatingDataStore.observeRatingDialogShown(),
        googlePlayRatingDataStore.observeLoginCount(),
        googlePlayRatingDataStore.observeLastDismissDate(),
        flow { emit(remoteConfig.isGoogleReviewDisplayed()) },
    ) { isDialogShown, loginsCount, lastDismissDate, isGoogleReviewEnabled ->
        val isDialogDismissed = lastDismissDate.takeIf { it != LocalDate.MAX }
        // True only if a dismissal was stored and today is more than three months later. For
        // example, a dismissal on the 10th qualifies from the 11th three months on.
        val isDialogCanBeShown =
            isDialogDismissed?.let { LocalDate.now().isAfter(it.plusMonths(3)) } ?: false
        // Needs all four: a Play build, the remote flag on, at least three logins, and either a
        // dialog never shown or a past dismissal older than three months.
        val shouldShowPrompt = configuration.isGooglePlayDistribution()
                && isGoogleReviewEnabled
                && loginsCount >= 3
                && (!isDialogShown || isDialogCanBeShown)
        shouldShowPrompt
    }

    companion object
}
