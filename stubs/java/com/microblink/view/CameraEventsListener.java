/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.view;

public interface CameraEventsListener {
  void onCameraPreviewStarted();
  void onCameraPreviewStopped();
  void onStartupError(java.lang.Throwable p0);
  void onNotSupported(com.microblink.view.NotSupportedReason p0);
  void onAutofocusFailed();
  void onAutofocusStarted(android.graphics.Rect[] p0);
  void onAutofocusStopped(android.graphics.Rect[] p0);
}
