// Stand-in for the PowerAuth mobile SDK (io.getlime.security.privevik), which no registry serves:
// the callback types and result that the app uses, with only their called members.
package io.getlime.security.privevik.networking.response

import io.getlime.security.privevik.core.ActivationStatus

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
