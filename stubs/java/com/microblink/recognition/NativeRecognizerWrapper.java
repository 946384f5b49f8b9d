/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.recognition;

/**
 * Each method here is an empty body or returns a fixed null, false or zero, where the SDK's
 * wrapper drives its native recognizer. So initialize reports failure, unlocking gives null
 * rights, no frame is ever recognised, and nothing in this stub ever calls the done or error
 * listener interfaces.
 */
public enum NativeRecognizerWrapper {
  INSTANCE;
  public static com.microblink.settings.NativeLibraryInfo getDraftLibInfo() { return null; }
  public void setBestFrameProvider(com.microblink.view.recognition.RecognizerView p0) {}
  public java.lang.String unlockApplication(java.lang.String p0, android.content.Context p1) { return null; }
  public java.lang.String unlockApplicationInLibraryMode(java.lang.String p0, java.lang.String p1) { return null; }
  public boolean isWeakProtectionEnabled() { return false; }
  public com.microblink.recognition.RightsManager obtainRights() { return null; }
  public java.lang.Object reconfigureRecognizers(com.microblink.recognizers.settings.RecognizerSettings[] p0, com.microblink.recognizers.settings.GenericRecognizerSettings p1, java.lang.Object p2) { return null; }
  public void setBestFrameProvider(java.lang.Object p0) {}
  public void terminate() {}
  public void reset() {}
  public void setNSecondsUntilTimeout(int p0) {}
  public java.lang.Object getState() { return null; }
  public void prepareForNextRecognition() {}
  public void startRecognition(com.microblink.hardware.camera.frame.ICameraFrame p0, com.microblink.recognition.RecognitionProcessCallback p1, java.lang.Object p2) {}
  public java.lang.Object startDirectRecognition(com.microblink.hardware.camera.frame.ICameraFrame p0, com.microblink.recognition.RecognitionProcessCallback p1, com.microblink.recognition.NativeRecognizerWrapper.RecognitionDoneListener p2) { return null; }
  public java.lang.Object startDirectRecognitionWithSettings(com.microblink.hardware.camera.frame.ICameraFrame p0, com.microblink.recognition.RecognitionProcessCallback p1, com.microblink.recognition.NativeRecognizerWrapper.RecognitionDoneListener p2, com.microblink.recognizers.settings.RecognizerSettings[] p3, com.microblink.recognizers.settings.GenericRecognizerSettings p4, java.lang.Object p5) { return null; }
  public static boolean isProtectionEnabled() { return false; }
  public void lockApplicationAndClearContext() {}
  public boolean initialize(java.lang.Object p0, com.microblink.recognizers.settings.RecognizerSettings[] p1, com.microblink.recognizers.settings.GenericRecognizerSettings p2, java.lang.Object p3) { return false; }
  public static interface RecognitionDoneListener {
    void onRecognitionDone(com.microblink.recognizers.BaseRecognitionResult[] p0);
    void onRecognitionDoneWithTimeout(com.microblink.recognizers.BaseRecognitionResult[] p0);
  }
  public static interface RecognizerErrorListener {
    void onRecognizerError(com.microblink.recognition.RecognizerError p0);
  }
  public static interface RecognitionCallback extends com.microblink.recognition.NativeRecognizerWrapper.RecognitionDoneListener {
    void onRecognitionDone(com.microblink.recognizers.BaseRecognitionResult[] p0);
    void onRecognitionDoneWithTimeout(com.microblink.recognizers.BaseRecognitionResult[] p0);
  }
  public static interface ErrorCallback {
    void onRecognizerError(com.microblink.recognition.RecognizerError p0);
  }
}
