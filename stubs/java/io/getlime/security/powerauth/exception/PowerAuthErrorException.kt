// Stand-in for the PowerAuth mobile SDK (io.getlime.security.powerauth), which no registry serves:
// only the members the app calls. A sign-in service is not rebuilt; this keeps the app's code running.
package io.getlime.security.powerauth.exception

/** An SDK call that failed; [errorCode] is one of [PowerAuthErrorCodes]. */
class PowerAuthErrorException(val errorCode: Int, message: String) : Exception(message)

object PowerAuthErrorCodes {
    const val SUCCEED = 0
    const val MISSING_ACTIVATION = 1
    const val INVALID_ACTIVATION_STATE = 2
    const val AUTHENTICATION_FAILED = 3
    const val BIOMETRY_NOT_AVAILABLE = 4
}
