/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.view.recognition;

public enum DetectionStatus {
  CAMERA_AT_ANGLE, CAMERA_TOO_HIGH, FAIL, PARTIAL_OBJECT, SUCCESS;
}
