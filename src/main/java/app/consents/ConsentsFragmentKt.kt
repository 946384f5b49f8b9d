/*
 * Renders the consents screen from a ConsentsUiState: a progress indicator while loading,
 * otherwise a scrollable column. The loaded column stacks a card holding a header and one switch
 * per consent, an extra block that appears only when logged in, a GDPR button, and a caption with
 * the device auth key when one exists. Every user action goes to the single BravoVelCallbacks
 * passed down from ConsentsScreen through Content, ConsentsCard and ConsentsHeader. The only state
 * kept here is the expand flag in MoreInfoToggle. The isLoggedIn flag decides both whether
 * OtherConsent is shown and which text the toggle reveals.
 */
package app.consents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.consent2.BravoVelCallbacks
import app.settings.compose.GdprButton
import ui.components.AnimatedChevron
import ui.components.CircularProgress
import app.ui.theme.AppButton
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppOutlinedButton
import cz.garrimex.bravovel.model.Consent
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose

private val previewClickHandler: Lazy<EmptyConsentClickHandler> = lazy {
    EmptyConsentClickHandler()
}

private val previewConsents: Lazy<List<Consent>> = lazy {
    listOf(
        Consent(Purpose.MARKETING, LocalConsentStatus.CONSENTED, false, "", ""),
        Consent(Purpose.ANALYTICS, LocalConsentStatus.REVOKED, false, "", ""),
        Consent(Purpose.THIRD_PARTY_CONTENT, LocalConsentStatus.SYNCING, false, "", "")
    )
}

/**
 * The header is padded on the start, top and end but not the bottom, because the fixed spacer
 * below supplies that gap. Switches follow in list order. For example, with three consents
 * lastIndex is 2, so only the third switch gets true. With an empty list nothing is drawn after
 * the spacer, since lastIndex is -1 and forEachIndexed never runs.
 */
@Composable
private fun ConsentsCard(
    consents: List<Consent>,
    clickHandler: BravoVelCallbacks,
    loggedIn: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(
            AppColors.cardBackground(),
            RoundedCornerShape(AppDimens.cornerRadius())
        )
    ) {
        ConsentsHeader(
            clickHandler,
            loggedIn,
            Modifier.padding(
                start = AppDimens.spacingMedium(),
                top = AppDimens.spacingLarge(),
                end = AppDimens.spacingMedium()
            )
        )
        Spacer(Modifier.height(AppDimens.spacingLarge()))
        consents.forEachIndexed { index, consent ->
            // The last switch is told so, to lay itself out as the end of the list
            ConsentSwitch(consent, clickHandler, index == consents.lastIndex)
        }
    }
}

/**
 * Title, toggle and the two buttons are separated by one extra-large gap each. Button labels use
 * uppercase(), which does not depend on the device locale. The buttons pass the callback
 * references straight through, so nothing is computed here on click.
 */
@Composable
private fun ConsentsHeader(
    clickHandler: BravoVelCallbacks,
    loggedIn: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingExtraLarge())
    ) {
        Text(
            text = stringResource(R.string.consents_title),
            style = MaterialTheme.typography.h5
        )
        MoreInfoToggle(loggedIn = loggedIn)
        AppButton(
            onClick = clickHandler::onAgreedWithAllClicked,
            text = stringResource(R.string.consents_agree_all).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(AppDimens.spacingMedium())
        )
        AppOutlinedButton(
            onClick = clickHandler::onAgreedWithOnlyMandatoryClicked,
            text = stringResource(R.string.consents_agree_mandatory).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(AppDimens.spacingMedium())
        )
    }
}

/**
 * Public entry point that takes up all the space it is given. Loading is matched as a single
 * value, while Loaded is matched by type, so its fields are available inside Content.
 */
@Composable
fun ConsentsScreen(uiState: ConsentsUiState, clickHandler: BravoVelCallbacks, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize()) {
        // Exhaustive over both states. A new ConsentsUiState subtype stops this from compiling
        // until it is handled here.
        when (uiState) {
            is ConsentsUiState.Loaded -> Content(clickHandler, uiState)
            ConsentsUiState.Loading -> CircularProgress()
        }
    }
}

/**
 * rememberScrollState keeps the scroll position across recompositions. The card has no bottom
 * padding because spacedBy already puts a large gap between the column's children.
 */
@Composable
private fun Content(
    clickHandler: BravoVelCallbacks,
    uiState: ConsentsUiState.Loaded,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingLarge())
    ) {
        Card(
            modifier = Modifier.padding(
                start = AppDimens.spacingMedium(),
                top = AppDimens.spacingMedium(),
                end = AppDimens.spacingMedium()
            )
        ) {
            ConsentsCard(
                consents = uiState.consents,
                clickHandler = clickHandler,
                loggedIn = uiState.isLoggedIn
            )
        }
        // Shown only to logged-in users. Its click is routed to the online rules callback.
        if (uiState.isLoggedIn) {
            OtherConsent(
                onRedirectToWebClicked = clickHandler::onGarrimexOnlineRulesClicked,
                modifier = Modifier.padding(horizontal = AppDimens.spacingMedium())
            )
        }
        // The two padding modifiers add up, giving medium horizontal insets plus an extra medium
        // gap below the button.
        GdprButton(
            modifier = Modifier
                .padding(horizontal = AppDimens.spacingMedium())
                .padding(bottom = AppDimens.spacingMedium()),
            onClick = clickHandler::onDataProcessingClicked
        )
        // Reading the property into a local val lets the null check smart-cast it to a non-null
        // value for the format argument.
        val authKey = uiState.deviceAuthKey
        if (authKey != null) {
            // The key is inserted as the string resource's format argument. This caption uses
            // smaller side insets than the other items.
            Text(
                text = stringResource(R.string.consents_auth_key, authKey),
                modifier = Modifier.padding(
                    start = AppDimens.spacingSmall(),
                    end = AppDimens.spacingSmall(),
                    bottom = AppDimens.spacingMedium()
                ),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * isExpanded starts false and lives only while this toggle stays in composition, so it resets to
 * collapsed when the screen is rebuilt. indication = null removes the ripple, and the whole row
 * width responds to taps.
 */
@Composable
private fun MoreInfoToggle(loggedIn: Boolean, modifier: Modifier = Modifier) {
    var isExpanded by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { isExpanded = !isExpanded }
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.consents_more_info),
                style = MaterialTheme.typography.body1
            )
            AnimatedChevron(isExpanded)
        }
        // The text resource is chosen on every recomposition, so a change in loggedIn while the
        // section is expanded swaps the text in place.
        AnimatedVisibility(visible = isExpanded) {
            Text(
                text = stringResource(
                    if (loggedIn) R.string.consents_more_info_logged_in else R.string.consents_more_info_logged_out
                ),
                color = AppColors.textSecondary(),
                style = MaterialTheme.typography.overline
            )
        }
    }
}
