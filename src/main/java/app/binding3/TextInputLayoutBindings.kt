/*
 * When errorEnabled is true, the error text is set on the TextInputLayout; when it is false, error
 * display is switched off entirely.
 */
@file:JvmName("TextInputLayoutBindings")

package app.binding3

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setErrorMessage(errorEnabled: Boolean, errorMessageRes: String) {
    if (errorEnabled) {
        error = errorMessageRes
    } else {
        isErrorEnabled = false
    }
}
