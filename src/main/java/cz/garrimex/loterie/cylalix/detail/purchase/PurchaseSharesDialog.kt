/*
 * Shows a purchase-confirmation dialog for syndicate shares, built in Compose from the view
 * model's state, and reports the outcome to the destination below it on the navigation back stack.
 * Button, dismiss and checkbox callbacks go to the view model, which answers with close or share
 * events observed once the view exists. A share writes a positive result under "KEY_RESULT" and
 * pops the dialog, while a dismissal without a share writes a negative one.
 */
package cz.garrimex.loterie.cylalix.detail.purchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import content.ConfirmButtonContentFactory
import content.ConfirmNotificationContentFactory
import content.SyndicateSummaryContentFactory
import editsheet.SyndicateEditContents
import editsheet.SyndicateEditDialog
import syndicate.purchase.detail.HiltPurchaseSharesFragment
import syndicate.purchase.detail.PurchaseSharesResult
import syndicate.purchase.detail.PurchaseSharesViewModel
import app.res2.ThemeIds

internal class PurchaseSharesDialog : HiltPurchaseSharesFragment() {

    private val viewModel: PurchaseSharesViewModel by viewModels()

    /**
     * Set only by the share handler; onDismiss checks it so a successful result is not overwritten
     * by the negative one.
     */
    private var resultSent: Boolean = false

    @Composable
    override fun composeContent() {
        // Collected with lifecycle awareness, so each new state recomposes the title, summary,
        // label and checkbox below.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val context = LocalContext.current
        val title = stringResource(ConfirmNotificationContentFactory(state.isFirstPurchase).getTitle())
        val description = AnnotatedString.fromHtml(SyndicateSummaryContentFactory(state).getText(context))
        val button = stringResource(ConfirmButtonContentFactory(state.isFirstPurchase).getText()).uppercase()
        val contents = SyndicateEditContents(
            title = title,
            description = description,
            confirmButtonLabel = button,
            isPushCheckBoxVisible = state.isPushNotificationVisible,
            isPushCheckBoxChecked = state.isPushAllowed
        )
        // Arguments are positional: confirm maps to share, dismiss to close, and checkbox toggles
        // to setPushAllowed.
        SyndicateEditDialog(
            contents,
            Modifier.fillMaxWidth(),
            viewModel::share,
            viewModel::close,
            viewModel::setPushAllowed
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog window is built, so the frameless dialog theme
        // takes effect.
        setStyle(STYLE_NO_FRAME, ThemeIds.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view lifecycle, so they can only be registered once the view
        // exists.
        observe()
    }

    private fun observe() {
        observeWithViewLifecycle(viewModel.closeEvents) {
            // Writes no result here; a negative result comes from onDismiss, since resultSent
            // stays false.
            findNavController().popBackStackSafely()
        }
        observeWithViewLifecycle(viewModel.shareEvents) { isFirstPurchase ->
            resultSent = true
            val response = PurchaseSharesResult(true, isFirstPurchase)
            val navController = findNavController()
            // Hand the result to the destination below this dialog before leaving it
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_RESULT", response)
            navController.popBackStack()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, closing without sharing leaves resultSent false and sends
        // PurchaseSharesResult(false, false).
        if (!resultSent) {
            val response = PurchaseSharesResult(false, false)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("KEY_RESULT", response)
        }
    }

    companion object
}
