/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.image.frame;

public abstract class ImageFrame implements com.microblink.hardware.camera.frame.ICameraFrame {
  public long mNativeContext;
  public com.microblink.image.Image image;
  public ImageFrame(com.microblink.image.Image p0, long p1) {}
  public int getWidth() { return 0; }
  public int getHeight() { return 0; }
  public void setVisiblePart(com.microblink.geometry.Rectangle p0) {}
  public com.microblink.hardware.camera.CameraDataFormat getFormat() { return null; }
  public boolean isFocused() { return false; }
  public boolean isDeviceMoving() { return false; }
  public com.microblink.geometry.Rectangle getVisiblePart() { return null; }
  public void recycle() {}
  public boolean isPhoto() { return false; }
  public boolean initializeNativePart(long p0) { return false; }
  public long getNativeCameraFrame() { return 0; }
  public double getFrameQuality() { return 0; }
  public void setOrientation(com.microblink.hardware.orientation.Orientation p0) {}
  public com.microblink.hardware.orientation.Orientation getOrientation() { return null; }
  public long getFrameID() { return 0; }
  public void initializePoolObject() {}
  public void finalizePoolObject() {}
}
