/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.geometry;

public class Rectangle {
  public Rectangle(float p0, float p1, float p2, float p3) {}
  public float getX() { return 0; }
  public float getY() { return 0; }
  public float getWidth() { return 0; }
  public float getHeight() { return 0; }
  public static com.microblink.geometry.Rectangle getDefaultROI() { return null; }
  public void normalizeToUnitRectangle() {}
}
