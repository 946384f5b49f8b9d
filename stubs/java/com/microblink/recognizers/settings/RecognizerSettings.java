/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.recognizers.settings;

public class RecognizerSettings implements android.os.Parcelable {
  public android.os.Bundle mSettingsBundle;
  public RecognizerSettings(android.os.Parcel p0) {}
  public RecognizerSettings() {}
  public boolean requiresLandscapeMode() { return false; }
  public void log() {}
  public android.os.Bundle getAsBundle() { return null; }
  public boolean requiresAutofocus() { return false; }
  public void writeToParcel(android.os.Parcel p0, int p1) {}
  public int describeContents() { return 0; }
}
