/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.hardware.camera;

public class AutoFocusRequiredButNotSupportedException extends RuntimeException {
  public AutoFocusRequiredButNotSupportedException() {
    super();
  }
  public AutoFocusRequiredButNotSupportedException(String message) {
    super(message);
  }
}
