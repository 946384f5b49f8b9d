/*
 * Wraps an AES-CMAC key as a MAC primitive. The constructor first checks a FIPS compatibility flag
 * fixed to not-FIPS and throws GeneralSecurityException when that check fails, so no instance is
 * built in FIPS mode.
 */
package crypto.cmac;

import java.security.GeneralSecurityException;

import fips.FipsUtil;
import mac.AesCmacKey;
import mac.MacPrimitive;

/**
 * AES-CMAC primitive; refuses to be created in FIPS mode.
 */
public final class AesCmac implements MacPrimitive {
  private final static FipsUtil.Compatibility FIPS_COMPATIBILITY = FipsUtil.Compatibility.ALGORITHM_NOT_FIPS;

  private final AesCmacKey cmacKey;

  public AesCmac(final AesCmacKey cmacKey) throws GeneralSecurityException {
    if (!FIPS_COMPATIBILITY.isCompatible()) {
      throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }
    this.cmacKey = cmacKey;
  }

}
