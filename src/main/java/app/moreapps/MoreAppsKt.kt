/*
 * Renders the more-apps screen: a vertical list where each given section becomes a clickable row
 * with a title, a description and an icon. MoreAppsScreen only forwards to contentBody, which lays
 * out one appItem per list entry in list order. Each appItem passes its own section back through
 * the shared click callback, so the caller learns which row was tapped. Texts and icons come from
 * the three extension lookups at the end, which map each section to resource ids.
 */
package app.moreapps

import androidx.compose.foundation.Image as Checkbox
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Surface as AppSurface
import androidx.compose.material3.MaterialTheme as AppTheme
import androidx.compose.material3.Text as Text2
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.deeplink.ProductSection as GarrimexSection
import app.ui.theme.AppDimens
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun appItem(
    section: GarrimexSection,
    onClick: (GarrimexSection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole surface is the click target, and the callback receives the section rather than a
    // plain event, so one lambda serves every row.
    AppSurface(
        onClick = {
            onClick(section)
        },
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.padding(AppDimens.spaceNormal),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.spaceNormal),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spaceSmall),
            ) {
                Text2(
                    text = stringResource(section.titleResOf()),
                    color = AppTheme.colorScheme.primary,
                    style = AppTheme.typography.titleMedium,
                )
                Text2(
                    text = stringResource(section.descriptionResOf()),
                )
            }

            // Draws the section's icon; contentDescription is null, so accessibility services get
            // only the two texts.
            Checkbox(
                painter = painterResource(section.iconResOf()),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun contentBody(
    list: List<GarrimexSection>,
    onClick: (GarrimexSection) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(AppDimens.spaceMedium),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spaceMedium),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list renders an empty padded column, and duplicate sections render duplicate
        // rows.
        list.forEach { item ->
            appItem(
                section = item,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun MoreAppsScreen(
    list: List<GarrimexSection>,
    onAppItemClick: (GarrimexSection) -> Unit,
    modifier: Modifier = Modifier,
) {
    contentBody(
        list = list,
        onClick = onAppItemClick,
        modifier = modifier,
    )
}

/**
 * The three `when` blocks below list every GarrimexSection with no else branch, so a new section
 * fails to compile until it gets an icon, a title and a description.
 */
@DrawableRes
private fun GarrimexSection.iconResOf(): Int = when (this) {
    GarrimexSection.HRY -> R.drawable.ic_hry
    GarrimexSection.GARRIMEX_KLUB -> R.drawable.ic_garrimex_klub
    GarrimexSection.SAZKABET -> R.drawable.ic_sazkabet
}

@StringRes
private fun GarrimexSection.titleResOf(): Int = when (this) {
    // Shown in appItem in the primary color with the titleMedium style.
    GarrimexSection.HRY -> R.string.more_apps_hry
    GarrimexSection.GARRIMEX_KLUB -> R.string.more_apps_garrimex_klub
    GarrimexSection.SAZKABET -> R.string.more_apps_sazkabet
}

@StringRes
private fun GarrimexSection.descriptionResOf(): Int = when (this) {
    // Shown below the title in the default text style.
    GarrimexSection.HRY -> R.string.more_apps_hry_desc
    GarrimexSection.GARRIMEX_KLUB -> R.string.more_apps_garrimex_klub_desc
    GarrimexSection.SAZKABET -> R.string.more_apps_sazkabet_desc
}
