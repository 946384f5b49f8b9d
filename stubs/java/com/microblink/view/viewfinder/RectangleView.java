/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.view.viewfinder;

public class RectangleView extends android.view.View {
  public RectangleView(android.content.Context p0) {
    super(p0);
  }
  public void setRectangles(java.lang.Object p0) {}
  public void setRectangles(android.graphics.Rect[] p0) {}
}
