/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.hardware;

public class DeviceManager {
  public DeviceManager(android.content.Context p0, boolean p1) {}
  public static int getNumberOfCores() { return 0; }
  public com.microblink.view.NotSupportedReason getReasonForLackOfSupport(boolean p0) { return null; }
  public boolean deviceHasAutofocus() { return false; }
}
