/*
 * Abstracts a biometric backend: availability, key invalidation, resetting, and creating or
 * fetching cipher helpers.
 */
package biometric;

public interface BiometricApi {
    CipherHelper getCipherHelper();

    void reset();

    CipherHelper createCipherHelper(boolean userAuthRequired, boolean allowInvalidatedKey);

    boolean isAvailable();

    boolean isKeyInvalidated();
}
