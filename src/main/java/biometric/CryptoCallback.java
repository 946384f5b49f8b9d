/*
 * Receives a crypto authentication's outcome: cancellation, an encrypted payload, or a failure.
 */
package biometric;

import errors.BiometricException;

public interface CryptoCallback {
    void onCanceled(boolean systemCancel);

    void onCryptoSuccess(CipherPayload payload);

    void onCryptoError(BiometricException error);
}
