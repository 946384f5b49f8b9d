/*
 * Manages one AES key stored under a single alias in the Android KeyStore, creating it on demand.
 * A static factory loads the KeyStore and builds the provider; getOrCreateKey then returns the
 * existing entry or generates one, trying a StrongBox-backed key first when preferred and the
 * capabilities report a hardware keystore, and falling back to a regular key. Every generated spec
 * starts from newKeyGenBuilder, which applies the provider's SpecCustomizer. Key lookup and
 * creation lock on the class object, so all instances share one lock.
 */
package app.keystore;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.text.TextUtils;

import androidx.security.crypto.m_2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

import app.logging.Logger;

public class SymmetricKeyProvider {
    private final KeyStore keyStore;
    private final String alias;
    private final SpecCustomizer customizer;
    private final boolean strongBoxPreferred;
    private final SecurityCapabilities capabilities;

    private SymmetricKeyProvider(KeyStore keyStore, String alias, boolean strongBoxPreferred, SecurityCapabilities capabilities, SpecCustomizer customizer) {
        this.keyStore = keyStore;
        this.alias = alias;
        this.customizer = customizer;
        this.strongBoxPreferred = strongBoxPreferred;
        this.capabilities = capabilities;
    }

    /**
     * Builds a spec from newKeyGenBuilder and generates the key into the AndroidKeyStore under the
     * alias; a generation or provider failure is logged and yields null, which getOrCreateKey
     * passes on.
     */
    private SecretKey generateKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");

            KeyGenParameterSpec.Builder keySpec = newKeyGenBuilder();
            // The StrongBox setter exists only from API 28, and setting it after newKeyGenBuilder
            // overrides any StrongBox choice the customizer made.
            if (Build.VERSION.SDK_INT >= 28) {
                // Keys from this path are never StrongBox backed
                keySpec.setIsStrongBoxBacked(false);
            }
            keyGenerator.init(keySpec.build());

            return keyGenerator.generateKey();
        } catch (ProviderException | NoSuchAlgorithmException | NoSuchProviderException |
                 InvalidAlgorithmParameterException e) {
            String str = alias;

            Logger.error("SymmetricKeyProvider: " + str + ": Failed to generate new key. Exception: " + e.getMessage());
            return null;
        }
    }

    /**
     * Same as generateKey but requests StrongBox backing; a null result makes getOrCreateKey retry
     * with generateKey.
     */
    private SecretKey generateStrongBoxKey(Context context) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");

            KeyGenParameterSpec.Builder keyParams = newKeyGenBuilder()
                    .setIsStrongBoxBacked(true);

            keyGenerator.init(keyParams.build());

            return keyGenerator.generateKey();
        } catch (ProviderException | NoSuchAlgorithmException | NoSuchProviderException |
                 InvalidAlgorithmParameterException e) {
            // The failure is only logged; null is returned
            Logger.debug("SymmetricKeyProvider: " + alias + ": Failed to generate new StrongBox backed key. Exception: " + e.getMessage());

            return null;
        }
    }

    /**
     * Builds a GCM, no-padding spec; a keySize of 0 keeps the builder's default size. Returns null
     * when the KeyStore cannot be loaded.
     */
    public static SymmetricKeyProvider createGcmProvider(final String alias, boolean preferStrongBox, SecurityCapabilities capabilities, int keySize, boolean randomizedEncryptionRequired, SpecCustomizer specCustomizer) {
        return createProvider(alias, preferStrongBox, capabilities, builder -> {
            SpecCustomizer specCustomizer2 = specCustomizer;
            builder.setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(randomizedEncryptionRequired);

            if (keySize != 0) {
                builder.setKeySize(keySize);
            }

            // The caller's customizer runs after the GCM settings, so it can override block mode,
            // padding or size.
            if (specCustomizer2 != null) {
                specCustomizer2.customize(builder);
            }
        });
    }

    /**
     * Reads KeyInfo through a SecretKeyFactory for the key's own algorithm; null input or a lookup
     * failure gives null, which describeKeyInfo renders as N/A.
     */
    private KeyInfo getKeyInfo(SecretKey secretKey) {
        if (secretKey == null) {
            return null;
        }
        try {
            return (KeyInfo) SecretKeyFactory.getInstance(secretKey.getAlgorithm(), "AndroidKeyStore").getKeySpec(secretKey, KeyInfo.class);
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException e) {
            String str2 = alias;
            Logger.error("SymmetricKeyProvider: " + str2 + ": Failed to acquire KeyInfo: Exception: " + e.getMessage());
            return null;
        }
    }

    /**
     * Summarizes key attributes for logging; for example a hardware-backed key needing user
     * authentication gives "secure-hw, user-auth-required", and one with no listed attributes
     * gives "none".
     */
    private String describeKeyInfo(KeyInfo keyInfo) {
        if (keyInfo == null) {
            return "N/A";
        }
        ArrayList arrayList = new ArrayList();
        if (keyInfo.isInsideSecureHardware()) {
            arrayList.add("secure-hw");
        }
        // Each API check guards a KeyInfo getter absent on older releases.
        if (Build.VERSION.SDK_INT >= 24 && keyInfo.isInvalidatedByBiometricEnrollment()) {
            arrayList.add("inv-by-bio-enrollment");
        }
        if (keyInfo.isUserAuthenticationRequired()) {
            arrayList.add("user-auth-required");
        }
        if (Build.VERSION.SDK_INT >= 28 && keyInfo.isUserConfirmationRequired()) {
            arrayList.add("user-conf-required");
        }
        if (arrayList.isEmpty()) {
            return "none";
        }
        return TextUtils.join(", ", arrayList);
    }

    /**
     * The builder is created for the alias and the provider's customizer applied before callers
     * add settings such as StrongBox backing.
     */
    private KeyGenParameterSpec.Builder newKeyGenBuilder() {
        com.appsflyer.e_2.a();
        KeyGenParameterSpec.Builder $this$apply = m_2.a(this.alias, 3);
        this.customizer.customize($this$apply);

        return $this$apply;
    }

    /**
     * On any load failure this logs and returns null, so callers must check the result.
     */
    public static SymmetricKeyProvider createProvider(String alias, boolean preferStrongBox, SecurityCapabilities capabilities, SpecCustomizer customizer) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded, with a null parameter, before aliases can be
            // queried.
            keyStore.load(null);

            return new SymmetricKeyProvider(keyStore, alias, preferStrongBox, capabilities, customizer);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Logger.error("SymmetricKeyProvider: " + alias + ": Unable to initialize Android KeyStore. Exception: " + e.getMessage());

            return null;
        }
    }

    /**
     * A KeyStoreException counts as the alias being absent, which sends getOrCreateKey down the
     * generation path.
     */
    private boolean keyExists() {
        try {
            return keyStore.containsAlias(alias);
        } catch (KeyStoreException e) {
            return false;
        }
    }

    /**
     * A failed delete is only logged; getOrCreateKey still goes on to generate under the same
     * alias.
     */
    private void deleteKey() {
        String str;
        try {
            keyStore.deleteEntry(alias);
            str = alias;
            Logger.debug("SymmetricKeyProvider: " + str + ": Key has been deleted.");
        } catch (KeyStoreException e) {
            str = alias;
            Logger.error("SymmetricKeyProvider: " + str + ": Failed to remove secret key. Exception: " + e.getMessage());
        }
    }

    public SecurityCapabilities getCapabilities() {
        return this.capabilities;
    }

    /**
     * Returns the stored key when it can be read. If reading throws, it returns null unless
     * overwriteKey is true, in which case the entry is deleted and a fresh key generated; null
     * also comes back when generation fails.
     */
    public SecretKey getOrCreateKey(Context context, boolean overwriteKey) {
        // Locking on the class makes providers for different aliases wait on each other too.
        synchronized (SymmetricKeyProvider.class) {
            if (keyExists()) {
                try {
                    // A successful read returns here, so overwriteKey matters only after a read
                    // exception.
                    return (SecretKey) keyStore.getKey(alias, null);
                } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                    String str = alias;
                    Logger.error("SymmetricKeyProvider: " + str + "Failed to get key. Exception: " + e.getMessage());
                }
                if (!overwriteKey) {
                    return null;
                }
                deleteKey();
            }

            SecretKey secretKey;
            if (Build.VERSION.SDK_INT >= 28) {
                // A failed StrongBox attempt falls back to a regular key.
                if (strongBoxPreferred && capabilities.hasHardwareKeystore()) {
                    secretKey = generateStrongBoxKey(context);
                    if (secretKey == null) {
                        secretKey = generateKey();
                    }
                } else {
                    secretKey = generateKey();
                }
            } else {
                secretKey = generateKey();
            }

            SecretKey secretKey2 = secretKey;

            if (secretKey2 != null) {
                Logger.debug("SymmetricKeyProvider: " + alias + ": Created key with attributes: " + describeKeyInfo(getKeyInfo(secretKey2)));
            }

            return secretKey2;
        }
    }

    /**
     * Passes overwriteKey false, so an unreadable key gives null; the class lock is reentrant, so
     * the nested lock in getOrCreateKey cannot deadlock.
     */
    public KeyInfo getOrCreateKeyInfo(Context context) {
        KeyInfo keyInfo;

        synchronized (SymmetricKeyProvider.class) {
            keyInfo = getKeyInfo(getOrCreateKey(context, false));
        }

        return keyInfo;
    }

    /**
     * The provider's customizer is applied in newKeyGenBuilder before each generation.
     */
    public interface SpecCustomizer {

        void customize(KeyGenParameterSpec.Builder keySpec);
    }
}
