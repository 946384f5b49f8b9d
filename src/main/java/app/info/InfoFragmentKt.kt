/*
 * Renders the info screen as one vertically scrolling column built from a list of InfoItem values,
 * with one composable per item in list order. ContentPublic is the entry point and forwards
 * unchanged to the private Content, which picks a row by item type: a version row, an arrow
 * button, a section title or an address caption. Button and title enums become string resource ids
 * through two exhaustive when functions. A button click reports only its InfoButtonType to the
 * caller's callback.
 */
package app.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface as AppSurface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppFonts
import app.ui.theme.AppTheme
import app.ui.theme.ArrowButton as arrowButton
import ui.components.SectionTitle

/**
 * Shows a fixed label and the given version string at opposite ends of one elevated row, and
 * displays the version exactly as passed.
 */
@Composable
fun AppVersionName(versionName: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its own size constraints come before the vertical
    // padding and the minimum-height floor added here.
    AppSurface(
        modifier = modifier
            .padding(vertical = AppDimens.spacingLarge())
            .heightIn(min = AppDimens.spacingSmall()),
        elevation = AppDimens.elevation()
    ) {
        // SpaceBetween puts the label at the start and the version at the end, and
        // CenterVertically lines up the two texts if their heights differ.
        Row(
            modifier = Modifier.padding(all = AppDimens.spacingMedium()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(BaseBinding.appVersionLabel),
                color = AppTheme.colors.primaryText,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily(),
                style = AppTheme.typography.body
            )
            Text(
                text = versionName,
                color = AppTheme.colors.primaryText,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily(),
                style = AppTheme.typography.body
            )
        }
    }
}

/** The info screen's list, for the fragment that shows it. */
@Composable
fun ContentPublic(
    items: List<InfoItem>,
    modifier: Modifier = Modifier,
    onButtonClick: (InfoButtonType) -> Unit = {},
) = Content(items, modifier, onButtonClick)

/**
 * Every item is composed at once inside a plain Column, not lazily, so very long lists build all
 * rows up front.
 */
@Composable
private fun Content(
    list: List<InfoItem>,
    modifier: Modifier = Modifier,
    onButtonClick: (InfoButtonType) -> Unit = {},
) {

    // The scroll state is remembered, so the scroll position survives recomposition; the
    // horizontal padding is applied outside the scrolling area.
    Column(
        modifier = modifier
            .padding(horizontal = AppDimens.spacingMedium())
            .verticalScroll(rememberScrollState())
    ) {
        // Rows keep the list order; an empty list gives an empty column, and duplicate items each
        // render their own row.
        list.forEach {
            // Every InfoItem subtype has a branch here. The button branch remembers its click
            // lambda keyed on the callback and the item, so the same lambda is reused until either
            // changes, and it passes only the item's type upward.
            when (it) {
                is InfoItem.AppVersion -> {
                    AppVersionName(
                        versionName = it.versionName,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                is InfoItem.Button -> arrowButton(
                    onClick = remember(onButtonClick, it) { { onButtonClick(it.type) } },
                    text = stringResource(buttonTitleRes(it.type)),
                    modifier = Modifier.fillMaxWidth()
                )

                is InfoItem.Title -> {
                    // The title text comes from titleRes, so every InfoTitleType needs a mapping
                    // there.
                    SectionTitle(text = stringResource(titleRes(it.type)))
                }

                is InfoItem.GarrimexAddress -> {
                    // The address string is shown as given, with no resource lookup.
                    GarrimexAddressText(it.address)
                }
            }
        }
    }
}

/**
 * The when is exhaustive with no else branch, so adding an InfoButtonType constant fails
 * compilation until it gets a resource here. RESPONSIBLE_GAMING maps to buttonGarriRio.
 */
private fun buttonTitleRes(type: InfoButtonType): Int {
    return when (type) {
        InfoButtonType.FAQ -> BaseBinding.buttonFaq
        InfoButtonType.CLAIM_FORM -> BaseBinding.buttonClaimForm
        InfoButtonType.CONTACT_SUPPORT -> BaseBinding.buttonContactSupport
        InfoButtonType.SHARE_APP -> BaseBinding.buttonShareApp
        InfoButtonType.RESPONSIBLE_GAMING -> BaseBinding.buttonGarriRio
        InfoButtonType.GAME_LIMITS -> BaseBinding.buttonGameLimits
        InfoButtonType.TUTORIAL -> BaseBinding.buttonTutorial
        InfoButtonType.ABOUT_APP -> BaseBinding.buttonAboutApp
        InfoButtonType.CONTACTS -> BaseBinding.buttonContacts
        InfoButtonType.FACEBOOK -> BaseBinding.buttonFacebook
        InfoButtonType.WEBSITE -> BaseBinding.buttonWebsite
    }
}

/**
 * Exhaustive like buttonTitleRes, so a new InfoTitleType must be mapped before the code compiles.
 */
private fun titleRes(type: InfoTitleType): Int {
    return when (type) {
        InfoTitleType.SUPPORT -> BaseBinding.titleSupport
        InfoTitleType.APPLICATION -> BaseBinding.titleApplication
        InfoTitleType.CONTACTS -> BaseBinding.titleContacts
    }
}

/**
 * Centered caption in the secondary text color and caption style, padded on all sides after any
 * modifier passed in.
 */
@Composable
private fun GarrimexAddressText(address: String, modifier: Modifier = Modifier) {
    Text(
        text = address,
        color = AppColors.secondaryText(),
        style = AppTheme.typography.caption,
        textAlign = TextAlign.Center,
        modifier = modifier.padding(all = AppDimens.spacingMedium())
    )
}
