/*
 * Callback contract reporting either a completed authentication or the exception it failed with.
 */
package biometric;

import errors.BiometricException;

public interface AuthCallback {
    void onSuccess();

    void onError(BiometricException error);
}
