/*
 * Shows the rating prompt as a dialog and passes the user's choice back to the screen beneath it.
 * Each of three view-model events sets a boolean flag in the previous back stack entry's saved
 * state, closes the dialog and sends a click tracking event. Showing the view sends a view
 * tracking event. The tracked message text comes from a presenter built lazily from the
 * dialogPosition navigation argument.
 */
package cz.garrimex.loterie.rating.dialog

import analytics.events.PromotionEvent
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.observeWithViewLifecycle
import app.rating.GooglePlayRatingDialogArgs
import app.rating.RatingViewModel
import app.resources2.LayoutIds
import app.resources2.StringIds
import rating.dialog.ReviewDialogMessageProvider
import app.tracking4.DefaultTracker
import javax.inject.Inject
import ticketui.position.CustomPosition
import ticketui.position.EventAction

class GooglePlayRatingDialog : GooglePlayRatingHiltDialogBase<RatingViewModel>(
    LayoutIds.iconId,
    RatingViewModel::class
) {

    private val args: GooglePlayRatingDialogArgs by navArgs()

    /**
     * The presenter is built on first use, which is the view tracking in onViewCreated, once the
     * navigation arguments can be read.
     */
    private val presenter: ReviewDialogMessageProvider by lazy { createPresenter(this) }

    @Inject
    lateinit var tracker: DefaultTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
        observeEvents()
        trackViewEvaluation()
    }

    private fun observeEvents() {
        observeWithViewLifecycle(viewModel.reviewRequestEvent) { handleRatingDeclined() }
        observeWithViewLifecycle(viewModel.positiveFeedbackEvent) { handleRequestReview() }
        observeWithViewLifecycle(viewModel.negativeFeedbackEvent) { handleSendFeedback() }
    }

    private fun handleRatingDeclined() {
        // The flag is set before popping because popBackStack changes which entry is previous, so
        // afterwards the flag would land on the wrong screen.
        setSavedStateFlag("rating_declined")
        findNavController().popBackStack()
        trackEvaluation("Close")
    }

    private fun handleRequestReview() {
        setSavedStateFlag("request_review_dialog")
        findNavController().popBackStack()
        trackEvaluation(null)
    }

    private fun handleSendFeedback() {
        setSavedStateFlag("send_feedback")
        findNavController().popBackStack()
        trackEvaluation("dontLike")
    }

    private fun createPresenter(fragment: GooglePlayRatingDialog): ReviewDialogMessageProvider {
        return ReviewDialogMessageProvider(fragment.args.dialogPosition)
    }

    /**
     * Nothing is stored when there is no previous entry. The stored value is always true, so the
     * key alone carries the outcome.
     */
    private fun setSavedStateFlag(key: String) {
        findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.set(key, true)
    }

    private fun trackEvaluation(action: String?) {
        // A null action gives "Evaluation", and "Close" gives "Evaluation.Close".
        val eventAction = action?.let { "Evaluation.$it" } ?: "Evaluation"
        tracker.track(
            presenter,
            PromotionEvent(
                eventAction,
                "Evaluation",
                getString(StringIds.labelStringId) + getString(StringIds.errorStringId),
                CustomPosition(presenter.messageText()),
                EventAction.CLICK
            )
        )
    }

    private fun trackViewEvaluation() {
        tracker.track(
            presenter,
            PromotionEvent(
                "Evaluation",
                "Evaluation",
                getString(StringIds.labelStringId) + getString(StringIds.errorStringId),
                CustomPosition(presenter.messageText()),
                EventAction.VIEW
            )
        )
    }

    /**
     * Every dismissal also sets rating_declined, so the dialog still reports a decline when it
     * closes without any of the three events.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setSavedStateFlag("rating_declined")
        super.onDismiss(dialog)
    }

    companion object
}
