package app.settings.compose

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The GDPR button of the consents screen: a clickable surface holding [GdprButtonLambda]'s label and icon. The Kotlin
 * form of the decompiled GdprButtonKt.gdprButton (which stays out of the build: it calls the Compose runtime's
 * internals under other names).
 */
@Composable
fun GdprButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Surface(onClick = onClick, modifier = modifier) {
        GdprButtonLambda()
    }
}
