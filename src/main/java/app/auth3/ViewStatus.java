/*
 * Read-only contract exposing a BiometricType detail and two boolean state flags.
 */
package app.auth3;

import app.auth2.BiometricType;

public interface ViewStatus {

  BiometricType getDetails();

  boolean isReady();

  boolean isActive();

}
