/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.view.recognition;

public interface RecognizerViewEventListener {
  void onNothingDetected();
  void onDisplayPointsOfInterest(java.util.List<com.microblink.geometry.Point> p0, com.microblink.view.recognition.DetectionStatus p1);
  void onDisplayQuadrilateralObject(com.microblink.geometry.Quadrilateral p0, com.microblink.view.recognition.DetectionStatus p1);
}
