package crypto.cmac;

import java.util.Arrays;

/**
 * Utility class for AES CMAC util functions.
 */
public abstract class AesCmacUtil {

  /**
   * Pads x to a full 16-byte block: appends 0x80 and fills the rest with zeros.
   */
  public static byte[] padBlock(byte[] x) {
    // Only a partial block is accepted: 0 to 15 bytes. For example, 3 bytes are kept at 0-2, byte
    // 3 becomes 0x80, and bytes 4-15 stay zero.
    if (x.length >= 16) {
      throw new IllegalArgumentException("x must be smaller than a block.");
    }
    byte[] padded = Arrays.copyOf(x, 16);
    padded[x.length] = (byte) 0x80;
    return padded;
  }

  /**
   * Doubles a 16-byte block in GF(2^128): shifts it left by one bit and reduces with 0x87
   * when the top bit of the first byte was set.
   */
  public static byte[] doubleBlock(byte[] value) {
    if (value.length != 16) {
      throw new IllegalArgumentException("value must be a block.");
    }

    byte newValue[] = new byte[16];

    for (int i = 0; i < 16; i++) {
      newValue[i] = (byte) ((value[i] << 1) & 0xfe);
      if (i < 15) {
        // Carries the top bit of the next byte into this byte's low bit.
        newValue[i] |= (byte) ((value[i + 1] >> 7) & 0x01);
      }
    }
    // The right shift is signed, so it yields 0 or -1 (all ones). Masking with 0x87 therefore
    // gives 0 or 0x87, which makes the reduction conditional without a branch.
    newValue[15] ^= (byte) ((value[0] >> 7) & 0x87);
    return newValue;
    }
}
