/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.ping;

public class PingPayload {
  public PingPayload(java.lang.String p0, java.lang.Object p1, java.lang.Object p2) {}
  public PingPayload(java.lang.String p0, java.lang.String p1, java.lang.Object p2) {}
}
