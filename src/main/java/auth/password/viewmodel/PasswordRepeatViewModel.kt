/*
 * Derives a flag from the repeated password and the match state, and each source emission
 * recomputes it from both cached values.
 */
package auth.password.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class PasswordRepeatViewModel(
    repeatPassword: LiveData<String>,
    passwordsMatch: LiveData<Boolean>,
) : MediatorLiveData<Boolean>() {

    private var repeatPassword: String? = null

    private var passwordsMatch: Boolean? = null

    init {
        addSource(passwordsMatch) { passwordsMatchField ->
            this.passwordsMatch = passwordsMatchField
            updateSubmitState()
        }
        addSource(repeatPassword) { repeatPasswordField ->
            this.repeatPassword = repeatPasswordField
            updateSubmitState()
        }
    }

    // True once a repeated password is entered and it does not match.
    private fun updateSubmitState() {
        // A null match flag (not emitted yet) gives false. Emptiness is checked here, not
        // blankness, so a repeat of " " that does not match gives true while PasswordHintViewModel
        // still shows neutral.
        setValue(
            !repeatPassword.isNullOrEmpty() && passwordsMatch == false
        )
    }
}
