/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.view.viewfinder;

public class QuadView extends android.view.View {
  public QuadView(android.content.Context p0) {
    super(p0);
  }
  public QuadView(android.app.Activity p0, java.lang.Object p1, com.microblink.geometry.quadDrawers.QuadrilateralDrawer p2, double p3, double p4, int p5) {
    super(p0);
  }
  public void setMovable(boolean p0) {}
  public boolean isAnimationInProgress() { return false; }
  public void setDefaultTarget() {}
  public void publishDetectionStatus(com.microblink.view.recognition.DetectionStatus p0) {}
  public void setNewTarget(com.microblink.geometry.Quadrilateral p0) {}
  public void setAnimationDuration(long p0) {}
  public void setHostActivityOrientation(java.lang.Object p0) {}
}
