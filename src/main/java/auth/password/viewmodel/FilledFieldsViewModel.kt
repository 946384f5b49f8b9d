/*
 * Combines the new and repeated password LiveData into one Boolean that is true once both hold
 * text. It has no value until either source emits. Like any MediatorLiveData, it observes its
 * sources only while it has active observers.
 */
package auth.password.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class FilledFieldsViewModel(
    newPassword: LiveData<String>,
    repeatPassword: LiveData<String>,
) : MediatorLiveData<Boolean>() {

    private var newPassword: String? = null

    private var repeatPassword: String? = null

    init {
        addSource(newPassword) { newPasswordField ->
            this.newPassword = newPasswordField
            updateFormValid()
        }
        addSource(repeatPassword) { repeatPasswordField ->
            this.repeatPassword = repeatPasswordField
            updateFormValid()
        }
    }

    /**
     * A field that has not emitted yet is null and counts as empty, so the first emission alone
     * always gives false.
     */
    private fun updateFormValid() {
        setValue(
            !newPassword.isNullOrEmpty() && !repeatPassword.isNullOrEmpty()
        )
    }
}
