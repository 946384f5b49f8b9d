/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.hardware.camera.frame;

public interface ICameraFrame {
  int getWidth();
  int getHeight();
  void setVisiblePart(com.microblink.geometry.Rectangle p0);
  com.microblink.hardware.camera.CameraDataFormat getFormat();
  boolean isFocused();
  boolean isDeviceMoving();
  com.microblink.geometry.Rectangle getVisiblePart();
  void recycle();
  boolean isPhoto();
  boolean initializeNativePart(long p0);
  long getNativeCameraFrame();
  double getFrameQuality();
  void setOrientation(com.microblink.hardware.orientation.Orientation p0);
  com.microblink.hardware.orientation.Orientation getOrientation();
  long getFrameID();
  void initializePoolObject();
  void finalizePoolObject();
}
