/*
 * Immutable set of keychain names and switches, made only by KeychainConfigurationBuilder.build
 * because the constructor is private. The builder starts from fixed defaults: biometry on, token
 * store off, fallback allowed, version 1, and four names under the io.getlime.PowerAuthKeychain
 * prefix. The getters return exactly the values that build passed in.
 */
package app.drataren;

public class KeychainConfiguration {
    private final boolean allowFallback;
    private final String biometryDefaultKeyName;
    private final String biometryKeychainName;
    private final String statusKeychainName;
    private final String tokenStoreKeychainName;
    private final boolean useBiometry;
    private final boolean useTokenStore;
    private final int version;

    public static class KeychainConfigurationBuilder {
        /**
         * build copies these fields as they are, so each call returns a new configuration holding
         * the current builder values.
         */
        private String biometryDefaultKeyName = "io.getlime.PowerAuthKeychain.BiometryKeychain.DefaultKey";
        private String biometryKeychainName = "io.getlime.PowerAuthKeychain.BiometryKeychain";
        private boolean useBiometry = true;
        private boolean useTokenStore = false;
        private boolean allowFallback = true;
        private String statusKeychainName = "io.getlime.PowerAuthKeychain.StatusKeychain";
        private String tokenStoreKeychainName = "io.getlime.PowerAuthKeychain.TokenStoreKeychain";
        private int version = 1;

        /**
         * Arguments are matched by position, and the constructor's order differs from the field
         * order: status, biometry keychain and biometry default key first, then token store, the
         * three flags and version. Swapping two String or two boolean arguments here would still
         * compile but would mix up the values.
         */
        public KeychainConfiguration build() {
            return new KeychainConfiguration(this.statusKeychainName, this.biometryKeychainName, this.biometryDefaultKeyName, this.tokenStoreKeychainName, this.useBiometry, this.useTokenStore, this.allowFallback, this.version);
        }
    }

    public String getBiometryDefaultKeyName() {
        return this.biometryDefaultKeyName;
    }

    public String getBiometryKeychainName() {
        return this.biometryKeychainName;
    }

    public String getStatusKeychainName() {
        return this.statusKeychainName;
    }

    public String getTokenStoreKeychainName() {
        return this.tokenStoreKeychainName;
    }

    public int getVersion() {
        return this.version;
    }

    public boolean isAllowFallback() {
        return this.allowFallback;
    }

    public boolean isUseTokenStore() {
        return this.useTokenStore;
    }

    public boolean isUseBiometry() {
        return this.useBiometry;
    }

    /**
     * Any change to this parameter list has to be mirrored in build, which is the only place that
     * calls it.
     */
    private KeychainConfiguration(String statusKeychainName, String biometryKeychainName, String biometryDefaultKeyName, String tokenStoreKeychainName, boolean useBiometry, boolean useTokenStore, boolean allowFallback, int version) {
        this.statusKeychainName = statusKeychainName;
        this.biometryKeychainName = biometryKeychainName;
        this.biometryDefaultKeyName = biometryDefaultKeyName;
        this.tokenStoreKeychainName = tokenStoreKeychainName;
        this.useBiometry = useBiometry;
        this.useTokenStore = useTokenStore;
        this.allowFallback = allowFallback;
        this.version = version;
    }
}
