/*
 * Shows a section heading in the theme's titleMedium style, with horizontal, top and bottom
 * padding from app dimension values added after the caller's modifier.
 */
package ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens

@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .padding(horizontal = AppDimens.horizontalPadding())
            .padding(top = AppDimens.sectionTopPadding(), bottom = AppDimens.sectionBottomPadding()),
        style = MaterialTheme.typography.titleMedium
    )
}
