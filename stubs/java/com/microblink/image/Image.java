/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.image;

public class Image {
  public com.microblink.image.ImageFormat getImageFormat() { return null; }
  public android.graphics.Rect getROI() { return null; }
  public int getWidth() { return 0; }
  public int getHeight() { return 0; }
  public com.microblink.hardware.orientation.Orientation getImageOrientation() { return null; }
  public com.microblink.image.ImagePlane[] getImagePlanes() { return null; }
}
