/*
 * Reports keystore hardware features and whether user authentication or confirmation is required.
 */
package app.keystore;

public interface SecurityCapabilities {

    boolean hasStrongBox();

    boolean hasHardwareKeystore();

    boolean requiresUserAuth();

    boolean requiresUserConfirmation();
}
