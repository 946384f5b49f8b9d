/*
 * Registers a security provider that maps the MessageDigest algorithm name SHA-224 to the SHA224
 * class in this package.
 */
package cz.garrimex.loterie.encryption;

import java.security.Provider;

public final class SHA224Provider extends Provider {

    private static final long serialVersionUID = -2599394895077747264L;

    public SHA224Provider() {
        super("SHA224Provider", 0.1, "SHA224Provider v0.1, implementing SHA-224");
        put("MessageDigest.SHA-224", "cz.garrimex.loterie.encryption.SHA224");
    }
}
