// Stand-in for the PowerAuth mobile SDK (io.getlime.security.powerauth), which no registry serves:
// the callback types and result that the app uses, with only their called members.
package io.getlime.security.powerauth.networking.response

import io.getlime.security.powerauth.core.ActivationStatus

class CreateActivationResult(val activationFingerprint: String)

interface ICreateActivationListener {
    fun onActivationCreateFailed(t: Throwable)
    fun onActivationCreateSucceed(result: CreateActivationResult)
}

interface IActivationStatusListener {
    fun onActivationStatusSucceed(status: ActivationStatus)
    fun onActivationStatusFailed(t: Throwable)
}

interface IValidatePasswordListener {
    fun onPasswordValidationFailed(t: Throwable)
    fun onPasswordValid()
}
