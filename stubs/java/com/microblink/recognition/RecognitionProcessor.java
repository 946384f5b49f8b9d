/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.recognition;

public class RecognitionProcessor implements com.microblink.recognition.RecognitionProcessCallback {
  public RecognitionProcessor(com.microblink.view.recognition.RecognizerView p0, int p1, com.microblink.image.ImageListener p2) {}
  public void onDetectionStarted() {}
  public boolean onDetectedForm(float[] p0, int p1, int p2) { return false; }
  public void onDetectionFailed() {}
  public void onRecognitionStarted() {}
  public void onRecognitionFinished(boolean p0) {}
  public void dispose() {}
  public void setScanningRegion(com.microblink.geometry.Rectangle p0) {}
  public boolean shouldRecognitionStop() { return false; }
  public void setPaused(boolean p0) {}
  public void onDisplayOcrResult(com.microblink.results.ocr.OcrResult p0) {}
  public boolean isImageCallbackAvailable() { return false; }
  public void onImageAvailable(com.microblink.image.Image p0) {}
}
