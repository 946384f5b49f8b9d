package cz.garrimex.loterie.cylalix.flow.overview.create

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.snackbar.makeSnackbar
import app.resources3.StringIds
import app.syndicate2.CreateSyndicateDialogBase
import app.syndicate2.CreateSyndicateViewModel
import app.syndicate2.SyndicateSummaryFormatter
import editsheet.SyndicateEditContents
import editsheet.SyndicateEditDialog
import java.util.Locale

/**
 * Dialog fragment that renders the syndicate creation confirmation through composeContent and
 * reacts to one-shot events from its view model by showing a snackbar or leaving the screen.
 */
class CreateSyndicateDialog : CreateSyndicateDialogBase() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * while the fragment stays on the back stack.
     */
    private val viewModel: CreateSyndicateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog window is built, for the frameless style and
        // theme to take effect.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, app.res2.ThemeIds.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed here rather than in onCreate so observation follows the view lifecycle and
        // stops when the view is destroyed.
        observeEvents()
    }

    private fun observeEvents() {
        this.observeWithViewLifecycle(viewModel.errorEvents) {
            // The retry action reloads the overview rather than repeating the confirm step.
            makeSnackbar(StringIds.createSyndicateError).setAction(StringIds.retry) {
                viewModel.loadOverview()
            }.show()
        }

        this.observeWithViewLifecycle(viewModel.dismissEvents) {
            findNavController().popBackStackSafely()
        }

        // Hands the push notification choice back to the previous screen before closing
        this.observeWithViewLifecycle(viewModel.pushStateEvents) {
            with(findNavController()) {
                // If there is no previous entry, the safe calls store nothing, but the dialog
                // still pops.
                previousBackStackEntry?.savedStateHandle?.set(KEY_CREATE_SYNDICATE, it)
                popBackStack()
            }
        }
    }

    @Composable
    override fun composeContent() {
        // Null until the view model emits a state, in which case dialogContents is null as well.
        val createState = viewModel.createStateFlow.collectAsStateWithLifecycle().value
        val context = LocalContext.current

        val dialogContents = createState?.run {
            SyndicateEditContents(
                title = stringResource(StringIds.createSyndicateTitle),
                description = AnnotatedString.fromHtml(
                    SyndicateSummaryFormatter(this)
                        .formatSummary(context)
                ),
                confirmButtonLabel = stringResource(StringIds.createSyndicateConfirm)
                    .uppercase(Locale.ROOT),
                isPushCheckBoxVisible = isCheckBoxVisible,
                isPushCheckBoxChecked = isChecked
            )
        }

        SyndicateEditDialog(
            contents = (dialogContents),
            modifier = Modifier.fillMaxWidth(),
            onConfirm = viewModel::refreshPushState,
            onCancel = viewModel::dismiss,
            onPushCheckChanged = viewModel::setPushAllowed
        )
    }

    companion object {
        /**
         * The previous back stack entry's savedStateHandle stores the push choice under this key.
         */
        const val KEY_CREATE_SYNDICATE = "KEY_CREATE_SYNDICATE"
    }
}
