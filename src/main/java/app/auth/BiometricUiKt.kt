/*
 * Maps each BiometricType to the title, description, button label and icons shown for a biometric
 * prompt, using the given Context to resolve strings. NONE always falls back to the fingerprint
 * resources and IRIS always shares the face resources. Each `when` has no `else` branch, so a new
 * enum value will not compile until every mapper handles it.
 */
package app.auth

import android.content.Context
import app.auth2.BiometricType
import app.ids.AppDrawables
import app.ids.AppResources

internal fun BiometricType.biometricTitle(context: Context): String = when (this) {
    BiometricType.FINGERPRINT, BiometricType.NONE -> context.getString(AppResources.biometricTitleFingerprint)
    BiometricType.IRIS, BiometricType.FACE -> context.getString(AppResources.biometricTitleFace)
    BiometricType.GENERIC -> context.getString(AppResources.biometricTitleGeneric)
}

internal fun BiometricType.biometricDescription(context: Context): String = when (this) {
    BiometricType.FINGERPRINT, BiometricType.NONE -> context.getString(AppResources.biometricDescriptionFingerprint)
    BiometricType.IRIS, BiometricType.FACE -> context.getString(AppResources.biometricDescriptionFace)
    BiometricType.GENERIC -> context.getString(AppResources.biometricDescriptionGeneric)
}

internal fun BiometricType.biometricIconRes(): Int = when (this) {
    // GENERIC has its own text but reuses the fingerprint icon, here and for the button icon.
    BiometricType.FINGERPRINT, BiometricType.GENERIC, BiometricType.NONE -> AppDrawables.fingerprintIconRes
    BiometricType.IRIS, BiometricType.FACE -> AppDrawables.faceIconRes
}

internal fun BiometricType.biometricButtonText(context: Context): String = when (this) {
    BiometricType.FINGERPRINT, BiometricType.NONE -> context.getString(AppResources.biometricButtonFingerprint)
    BiometricType.IRIS, BiometricType.FACE -> context.getString(AppResources.biometricButtonFace)
    BiometricType.GENERIC -> context.getString(AppResources.biometricButtonGeneric)
}

internal fun BiometricType.biometricButtonIconRes(): Int = when (this) {
    BiometricType.FINGERPRINT, BiometricType.GENERIC, BiometricType.NONE -> AppDrawables.fingerprintButtonIconRes
    BiometricType.IRIS, BiometricType.FACE -> AppDrawables.faceButtonIconRes
}
