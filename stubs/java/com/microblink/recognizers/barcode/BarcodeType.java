/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.recognizers.barcode;

public enum BarcodeType {
  AZTEC, CODE128, CODE39, DATA_MATRIX, EAN13, EAN8, ITF, QR, UPCA, UPCE;
}
