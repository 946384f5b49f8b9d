/*
 * Holds composable lambdas for button slot content and a demo screen. The demo stacks the app's
 * five button styles in a full-size column and spaces them with AppDimens.spacing().
 */
package app.ui.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Three of the lambdas render nothing and can fill a RowScope button slot. The fourth lays out one
 * outlined, two filled, one text and one arrow button, each with a no-op click and full width. The
 * two filled buttons differ only by backgroundColor, read from the Material 2
 * MaterialTheme.colors. Outside AppTheme they therefore show Material 2 default colors instead of
 * AppColors.
 */
object ButtonsComposables {

    // Prázdný obsah slotu tlačítka.
    internal val firstLambda: @Composable RowScope.() -> Unit = {}

    // Prázdný obsah slotu tlačítka.
    internal val secondLambda: @Composable RowScope.() -> Unit = {}

    // Prázdný obsah slotu tlačítka.
    internal val thirdLambda: @Composable RowScope.() -> Unit = {}

    /**
     * Kompletní demo všech tlačítek.
     */
    internal val fourthLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppDimens.spacing()),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacing()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Outlined button
            AppOutlinedButton(
                onClick = {},
                text = "OutlinedButtonAccent",
                modifier = Modifier.fillMaxWidth()
            )

            // Primary button
            AppButton(
                onClick = {},
                text = "ButtonPrimary",
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary
                )
            )

            // Secondary button
            AppButton(
                onClick = {},
                text = "ButtonSecondary",
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.secondary
                )
            )

            // Text button
            AppTextButton(
                onClick = {},
                text = "TextButtonApp",
                modifier = Modifier.fillMaxWidth()
            )

            // Arrow button
            ArrowButton(
                onClick = {},
                text = "ArrowButton",
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
