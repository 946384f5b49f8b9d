/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.ping;

public class PingService {
  public static com.microblink.ping.PingService getInstance() { return null; }
  public void send(android.content.Context p0, com.microblink.ping.PingPayload p1) {}
  public void send(com.microblink.view.recognition.RecognitionType p0, android.content.Context p1) {}
  public void onInitialize(android.content.Context p0, com.microblink.ping.PingPayload p1) {}
  public void onRecognition(com.microblink.view.recognition.RecognitionType p0, android.content.Context p1) {}
}
