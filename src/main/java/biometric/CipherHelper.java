/*
 * Cipher operations over raw bytes, each returning a CipherPayload from encryption or decryption.
 */
package biometric;

import javax.crypto.Cipher;

public interface CipherHelper {
    CipherPayload encrypt(byte[] secret);

    CipherPayload decrypt(byte[] payload);

    Cipher getCipher(boolean forEncryption);
}
