/*
 * Draws the mentor screen from a MentorUiState. Loading shows a progress indicator, and Error
 * shows an error message whose retry runs the same start-training action as the button. Start and
 * Loaded share one centred, scrolling column. With no mentor, it shows the default title and text
 * from resources and a start-training button. With a loaded mentor, it shows the mentor's name and
 * text and no button.
 */
package mentor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppButton
import app.ui.theme.AppDimens.buttonHeight
import app.ui.theme.AppDimens.itemSpacing
import app.ui.theme.AppDimens.screenPadding
import cz.garrimex.loterie.R
import ui.components.ErrorMessage
import ui.components.Progress

/** The mentor screen: its start offers the training; then the mentor's name and text; a failed load offers a retry. */
@Composable
fun MentorScreen(state: MentorUiState, onClickStartTraining: () -> Unit, modifier: Modifier = Modifier) {
    // Every state other than Loading and Error lands here, and only Loaded has a mentor, so any
    // other state draws as the start screen.
    when (state) {
        is MentorUiState.Loading -> Progress(modifier)
        is MentorUiState.Error -> ErrorMessage(error = state.error, onRetry = onClickStartTraining, modifier = modifier)
        else -> Column(
            modifier = modifier.verticalScroll(rememberScrollState()).padding(vertical = screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The safe cast gives null for Start, so the two texts below fall back to their string
            // resources.
            val mentor = (state as? MentorUiState.Loaded)?.mentor
            Text(
                text = mentor?.name ?: stringResource(R.string.mentor_title),
                modifier = Modifier.padding(horizontal = screenPadding),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            // The mentor's text takes extra vertical spacing, which separates it from the name and
            // from the button.
            Text(
                text = mentor?.text ?: stringResource(R.string.mentor_text),
                modifier = Modifier.padding(horizontal = screenPadding, vertical = itemSpacing),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // The button shows only while no mentor is loaded, so a loaded screen offers no way to
            // start the training again.
            if (mentor == null) {
                AppButton(
                    onClick = onClickStartTraining,
                    text = stringResource(R.string.mentor_start_training).uppercase(),
                    modifier = Modifier.padding(horizontal = screenPadding).fillMaxWidth().height(buttonHeight)
                )
            }
        }
    }
}
