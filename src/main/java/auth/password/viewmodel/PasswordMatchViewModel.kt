/*
 * Emits whether the new and repeated password are equal, recomputed from cached copies whenever
 * either source emits.
 */
package auth.password.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class PasswordMatchViewModel(
    newPassword: LiveData<String>,
    repeatPassword: LiveData<String>,
) : MediatorLiveData<Boolean>() {

    private var newPassword: String? = null

    private var repeatPassword: String? = null

    init {
        addSource(newPassword) { newPasswordValue ->
            this.newPassword = newPasswordValue
            updateMatchState()
        }
        addSource(repeatPassword) { repeatPasswordValue ->
            this.repeatPassword = repeatPasswordValue
            updateMatchState()
        }
    }

    /**
     * Uses plain, case-sensitive equality, and a side that has not emitted is null. So a first
     * "abc" with the repeat still null gives false, and two empty strings give true.
     */
    private fun updateMatchState() {
        setValue(
            newPassword == repeatPassword
        )
    }
}
