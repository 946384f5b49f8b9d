/*
 * A stateless Compose row for one consent. An outer column holds a padded row and an optional
 * divider. The row's two texts come from the string resource ids that PurposeTextMapper gives for
 * the consent's purpose, and the switch reports taps through the callbacks object rather than
 * keeping any state of its own.
 */
package app.consents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.consent2.BravoVelCallbacks
import app.preferences.text.PurposeTextMapper
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus

/**
 * One consent of the consents card: its purpose's title and summary beside a switch that is on while the consent is
 * given; a change goes to [BravoVelCallbacks.onConsentChanged]. Every row but the last ends with a divider.
 */
@Composable
fun ConsentSwitch(consent: Consent, clickHandler: BravoVelCallbacks, isLast: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier applies only to this outer column, so any padding it adds wraps the
    // divider as well. The inner row starts from a fresh Modifier.
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppDimens.spacingMedium()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the texts all the width the switch leaves free, so a long summary
            // wraps instead of pushing the switch off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(PurposeTextMapper.getPurposeTitle(consent.purpose)), style = MaterialTheme.typography.body1)
                Text(
                    text = stringResource(PurposeTextMapper.getPurposeSummary(consent.purpose)),
                    color = AppColors.textSecondary(),
                    style = MaterialTheme.typography.caption
                )
            }
            // The switch is controlled: checked is derived from consent.status, so a tap only
            // calls onConsentChanged. The switch shows the new position only after recomposition
            // with a consent whose status changed. Any status other than CONSENTED shows as off,
            // and enabled false makes it ignore taps.
            Switch(
                checked = consent.status == LocalConsentStatus.CONSENTED,
                onCheckedChange = { clickHandler.onConsentChanged(consent, it) },
                enabled = consent.enabled
            )
        }
        if (!isLast) {
            Divider()
        }
    }
}
