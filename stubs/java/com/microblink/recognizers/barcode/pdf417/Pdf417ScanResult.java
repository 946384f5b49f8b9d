/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.recognizers.barcode.pdf417;

public class Pdf417ScanResult extends com.microblink.recognizers.BaseRecognitionResult {
  public java.lang.String getTitle() { return null; }
}
