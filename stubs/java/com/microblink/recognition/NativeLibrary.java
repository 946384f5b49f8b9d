/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.recognition;

public class NativeLibrary {
  public static void loadLibrary() {}
  public static void ensureLoaded() {}
  public static boolean isNativeReady() { return false; }
  public static void ensureInitialized() {}
  public static boolean initialize() { return false; }
  public static void loadNativeLibrary() {}
}
