/*
 * Wraps Material buttons in composables styled with the app's colors, fonts and dimensions.
 * ArrowButton lays a bold label and an arrow icon across a white button. AppButton and
 * AppAutoSizeButton share the same defaults and differ only in their label, a plain Text versus
 * AutoScaleText. AppOutlinedButton drives both border and label color from one borderColor.
 * redButtonDefaults returns a ButtonColors meant for the colors parameter of these wrappers; no
 * state is shared between calls.
 */
package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.res2.DrawableIds
import ui.components.AutoScaleText

@Composable
fun ArrowButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, enabled: Boolean = true) =
    Button(
        onClick = onClick,
        modifier = Modifier.padding(vertical = AppDimens.spacing()).then(modifier),
        enabled = enabled,
        contentPadding = PaddingValues(AppDimens.buttonPadding(), AppDimens.buttonVerticalPadding()),
        colors = ButtonDefaults.buttonColors(AppColors.white())
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily()
        )
        // The weight takes all spare width in the row, so the label stays at the start and the
        // icon is pushed to the end whenever the button is wider than its content.
        Spacer(
            modifier = Modifier.weight(1F)
        )
        // A null description marks the icon as decorative, and an unspecified tint keeps the
        // drawable's own colors.
        Icon(
            painter = painterResource(DrawableIds.icArrow),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }


@Composable
fun AppAutoSizeButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        MaterialTheme.colors.primary,
        MaterialTheme.colors.surface,
        AppColors.disabledColor(),
        MaterialTheme.colors.surface
    ),
    content: @Composable RowScope.() -> Unit = {},
    shape: Shape = MaterialTheme.shapes.medium,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // Limited to one line, in place of the plain Text that AppButton uses; any extra content
        // follows the label in the same row.
        AutoScaleText(AnnotatedString(text), style = MaterialTheme.typography.button, maxLines = 1)
        content()
    }
}


@Composable
fun AppButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        MaterialTheme.colors.primary,
        MaterialTheme.colors.surface,
        AppColors.disabledColor(),
        MaterialTheme.colors.surface
    ),
    content: @Composable RowScope.() -> Unit = {},
    shape: Shape = MaterialTheme.shapes.medium,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        Text(text = text, style = MaterialTheme.typography.button)
        content()
    }
}


@Composable
fun AppOutlinedButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    borderColor: Color = MaterialTheme.colors.primary,
    content: @Composable RowScope.() -> Unit = {},
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, borderColor),
        contentPadding = contentPadding,
        colors = ButtonDefaults.outlinedButtonColors(Color.Transparent, borderColor)
    ) {
        Text(text = text, style = MaterialTheme.typography.button)
        content()
    }
}


@Composable
fun AppTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.button,
            fontWeight = fontWeight
        )
    }
}

/**
 * For the disabled state the background is the same red at 30% alpha, and surface is kept as the
 * content color.
 */
@Composable
fun redButtonDefaults(): ButtonColors = ButtonDefaults.buttonColors(
    AppColors.red(),
    MaterialTheme.colors.surface,
    AppColors.red().copy(alpha = 0.3f),
    MaterialTheme.colors.surface
)
