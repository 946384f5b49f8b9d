/*
 * Either hidden, or shown together with the BiometricType it belongs to.
 */
package app.push

import app.auth2.BiometricType

sealed interface Visibility {
    data object Hidden : Visibility
    data class Shown(val type: BiometricType) : Visibility
}
