/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.recognition;

public class RightsManager {
  public boolean isValid() { return false; }
  public boolean hasRight(com.microblink.recognition.Right p0) { return false; }
  public java.lang.Object getPingToken() { return null; }
  public boolean isRightAllowed(com.microblink.recognition.Right p0) { return false; }
  public java.lang.Object getRightsData() { return null; }
}
