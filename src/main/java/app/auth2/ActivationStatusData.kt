package app.auth2

/**
 * The part of the SDK's activation status that the PIN screens read: failed and allowed attempts and the state.
 */
class ActivationStatusData(val failedAttempts: Int, val maxFailAttempts: Int, val activationState: Int)
