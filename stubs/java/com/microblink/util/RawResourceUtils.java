/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.util;

public class RawResourceUtils {
  public static java.nio.ByteBuffer readRawResource(android.content.res.Resources p0, int p1) { return null; }
}
