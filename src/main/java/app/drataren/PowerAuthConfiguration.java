/*
 * Holds the settings for one PowerAuth SDK instance and is built through
 * PowerAuthConfigurationBuilder. The settings are the instance id, base URL, application name, app
 * key and secret, an optional server public key, a keychain flag and a PIN length. The builder
 * trims the base URL as soon as it is created. build then supplies a default instance id and
 * copies the public key before calling the private constructor. hasValidKeyFormat checks either
 * the key's length or the range of the PIN length.
 */
package app.drataren;

import java.util.Arrays;

public class PowerAuthConfiguration {
    private final String appKey;
    private final String appSecret;
    private final String applicationName;
    private final String baseUrl;
    private final boolean keychainEnabled;
    private final String instanceId;
    private final int pinLength;
    private final byte[] serverPublicKey;

    public static class PowerAuthConfigurationBuilder {
        private final String appKey;
        private final String appSecret;
        private final String applicationName;
        private final String baseUrl;
        private String instanceId;
        private byte[] serverPublicKey = null;
        private boolean keychainEnabled = false;
        private int pinLength = 8;

        /**
         * baseUrl must not be null, because endsWith is called on it; the other strings are stored
         * exactly as given, null included.
         */
        public PowerAuthConfigurationBuilder(String instanceId, String baseUrl, String applicationName, String appKey, String appSecret) {
            this.instanceId = instanceId;
            this.applicationName = applicationName;
            this.appKey = appKey;
            this.appSecret = appSecret;
            // Drop a single trailing slash from the base URL
            if (baseUrl.endsWith("/")) {
                // Only one slash is removed: "x/api/" becomes "x/api", but "x//" becomes "x/".
                this.baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            } else {
                this.baseUrl = baseUrl;
            }
        }

        /**
         * A null instanceId becomes "defaultPowerAuthInstance", so every built config has an id.
         * The locals only take snapshots of the builder's fields.
         */
        public PowerAuthConfiguration build() {
            String id = this.instanceId;
            if (id == null) {
                id = "defaultPowerAuthInstance";
            }
            String resolvedId = id;
            String url = this.baseUrl;
            String name = this.applicationName;
            String key = this.appKey;
            String secret = this.appSecret;
            byte[] publicKey = this.serverPublicKey;
            // Arrays.copyOf keeps later writes to the builder's array out of the config, and a
            // null key stays null. The constructor takes instanceId first and baseUrl second,
            // which is not the order of the builder's own constructor.
            return new PowerAuthConfiguration(resolvedId, url, name, key, secret, publicKey != null ? Arrays.copyOf(publicKey, publicKey.length) : null, (io.getlime.security.powerauth.sdk.IFetchKeysStrategy) null, this.keychainEnabled, this.pinLength);
        }
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public String getApplicationName() {
        return this.applicationName;
    }

    /**
     * Returns the stored array itself, so any write by the caller changes this config's key.
     */
    public byte[] getServerPublicKey() {
        return this.serverPublicKey;
    }

    public io.getlime.security.powerauth.sdk.IFetchKeysStrategy getCryptoHelper() {
        return null;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getInstanceId() {
        return this.instanceId;
    }

    public boolean isKeychainEnabled() {
        return this.keychainEnabled;
    }

    /**
     * When a key is present it alone decides: 16 bytes gives true and any other length gives
     * false, whatever the PIN length. Without a key the PIN length must be between 4 and 8; the
     * builder's default of 8 passes.
     */
    public boolean hasValidKeyFormat() {
        byte[] publicKey = this.serverPublicKey;
        if (publicKey != null) {
            return publicKey.length == 16;
        }
        int length = this.pinLength;
        return length >= 4 && length <= 8;
    }

    private PowerAuthConfiguration(String instanceId, String baseUrl, String applicationName, String appKey, String appSecret, byte[] serverPublicKey, io.getlime.security.powerauth.sdk.IFetchKeysStrategy cryptoHelper, boolean keychainEnabled, int pinLength) {
        this.baseUrl = baseUrl;
        this.applicationName = applicationName;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.instanceId = instanceId;
        this.serverPublicKey = serverPublicKey;
        this.keychainEnabled = keychainEnabled;
        this.pinLength = pinLength;
    }
}
