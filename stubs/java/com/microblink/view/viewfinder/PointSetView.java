/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.view.viewfinder;

public class PointSetView extends android.view.View {
  public PointSetView(android.content.Context p0) {
    super(p0);
  }
  public PointSetView(com.microblink.activity.BaseScanActivity p0, java.lang.Object p1) {
    super(p0);
  }
  public PointSetView(com.microblink.activity.Pdf417ScanActivity p0, java.lang.Object p1) {
    super(p0);
  }
  public PointSetView(cz.garrimex.loterie.ScanActivity p0, java.lang.Object p1) {
    super(p0);
  }
  public boolean isAnimationInProgress() { return false; }
  public void setPointSet(java.lang.Object p0) {}
}
