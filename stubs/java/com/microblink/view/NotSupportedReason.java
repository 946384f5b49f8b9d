/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.view;

public enum NotSupportedReason {
  BLACKLISTED_DEVICE, CUSTOM_UI_FORBIDDEN, INVALID_LICENSE_KEY, NO_AUTOFOCUS_CAMERA, NO_CAMERA, UNSUPPORTED_ANDROID_VERSION;
}
