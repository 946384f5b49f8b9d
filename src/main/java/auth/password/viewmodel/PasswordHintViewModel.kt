/*
 * Turns the repeated password text and the match flag into a color resource id for the password
 * hint. Whichever source emits recomputes the color from both cached values.
 */
package auth.password.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.defaults.isNotNullOrBlank
import account.R as AccountR
import design.R as DesignR

class PasswordHintViewModel(
    repeatPassword: LiveData<String>,
    passwordsMatch: LiveData<Boolean>,
) : MediatorLiveData<Int>() {

    private var passwordsMatch: Boolean? = null

    private var repeatPassword: String? = null

    init {
        addSource(passwordsMatch) { passwordsMatchField ->
            this.passwordsMatch = passwordsMatchField
            updateHintRes()
        }
        addSource(repeatPassword) { repeatPasswordField ->
            this.repeatPassword = repeatPasswordField
            updateHintRes()
        }
    }

    // Hint color depends on whether the repeated password matches.
    private fun updateHintRes() {
        // A blank repeat value such as " " gives neutral even when the passwords differ. A match
        // flag that has not emitted yet is null, so the result stays neutral. The positive color
        // comes from the design module and the negative one from the account module.
        value = when {
            repeatPassword.isNotNullOrBlank() && passwordsMatch == true -> DesignR.color.positive
            repeatPassword.isNotNullOrBlank() && passwordsMatch == false -> AccountR.color.negative
            else -> DesignR.color.neutral
        }
    }
}
