/*
 * A stateless Compose screen for identity verification: a back button, a title, explanatory text
 * and a full-width button that starts the verification. Both taps go back to the caller through
 * its lambdas.
 */
package verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppButton
import cz.garrimex.loterie.R

/**
 * The identity verification screen: back, what the verification is for, and the button that starts it; it scrolls
 * where the content above the chat button is shorter than these.
 */
@Composable
fun IdentityVerificationScreen(onBackClick: () -> Unit, onVerifyClick: () -> Unit) {
    // Scrolling is applied before padding, so the 16 dp margin scrolls with the content. Children
    // are 16 dp apart.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        IconButton(onClick = onBackClick) {
            // The back icon has a string description, so screen readers announce it.
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.identity_verification_back))
        }
        // The title uses the theme's h5 style and the text below it uses body1.
        Text(stringResource(R.string.identity_verification_title), style = MaterialTheme.typography.h5)
        Text(stringResource(R.string.identity_verification_text), style = MaterialTheme.typography.body1)
        // The button fills the width of the padded column.
        AppButton(onClick = onVerifyClick, text = stringResource(R.string.identity_verification_button), modifier = Modifier.fillMaxWidth())
    }
}
