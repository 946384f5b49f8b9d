/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.recognizers;

public class BaseRecognitionResult extends com.microblink.recognizers.LibraryInfoResult implements android.os.Parcelable {
  public BaseRecognitionResult(android.os.Bundle p0, boolean p1, boolean p2) {}
  public BaseRecognitionResult(android.os.Parcel p0) {}
  public BaseRecognitionResult() {}
  public boolean isEmpty() { return false; }
  public boolean isValid() { return false; }
  public java.lang.CharSequence getTitle() { return null; }
  public android.os.Bundle getData() { return null; }
  public void writeToParcel(android.os.Parcel p0, int p1) {}
  public int describeContents() { return 0; }
}
