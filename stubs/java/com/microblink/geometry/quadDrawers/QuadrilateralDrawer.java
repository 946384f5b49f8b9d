/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.geometry.quadDrawers;

public class QuadrilateralDrawer {
  public QuadrilateralDrawer(com.microblink.activity.BaseScanActivity p0) {}
  public QuadrilateralDrawer(com.microblink.activity.Pdf417ScanActivity p0) {}
  public QuadrilateralDrawer(cz.garrimex.loterie.ScanActivity p0) {}
  public void setLineLengthPerc(float p0) {}
  public void setDesiredLength(int p0) {}
}
