/*
 * Holds one encryption result: IV, cipher text, and whether the key needs user authentication; the
 * arrays are stored and returned as given, without copying.
 */
package biometric;

public class CipherPayload {
    private final byte[] cipherText;
    private final byte[] iv;
    private final boolean userAuthRequired;

    public CipherPayload(byte[] iv, byte[] cipherText, boolean userAuthRequired) {
        this.iv = iv;
        this.cipherText = cipherText;
        this.userAuthRequired = userAuthRequired;
    }

    public byte[] getIv() {
        return this.iv;
    }

    public byte[] getCipherText() {
        return this.cipherText;
    }

    public boolean isUserAuthRequired() {
        return this.userAuthRequired;
    }
}
