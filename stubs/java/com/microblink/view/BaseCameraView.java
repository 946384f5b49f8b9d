/* Stand-in for the Microblink PDF417.mobi SDK (com.microblink, not served by any registry): the parts its vendored files and the scan screen call; the device recognizer and its native library are not rebuilt, so no barcode is ever recognised. */
package com.microblink.view;

/**
 * Every lifecycle, torch, focus and child-view method here is an empty body or a fixed null, false
 * or zero, where the SDK's view runs the device camera. So create, start and resume open no
 * preview, isCameraActive and canReceiveFrame stay false, and the fields are never set by this
 * stub.
 */
public abstract class BaseCameraView extends android.view.ViewGroup {
  public com.microblink.view.BaseCameraView.CameraViewState viewState;
  public com.microblink.hardware.DeviceManager deviceManager;
  public com.microblink.view.CameraEventsListener startupListener;
  public boolean startupFailed;
  public BaseCameraView(android.content.Context p0, android.util.AttributeSet p1) {
    super(p0, p1);
  }
  public BaseCameraView(android.content.Context p0) {
    super(p0);
  }
  public void setVideoResolutionPreset(com.microblink.hardware.camera.VideoResolutionPreset p0) {}
  public void setForceUseLegacyCamera(boolean p0) {}
  public void setPinchToZoomAllowed(boolean p0) {}
  public void setInitialOrientation(com.microblink.hardware.orientation.Orientation p0) {}
  public void setCameraType(com.microblink.hardware.camera.CameraType p0) {}
  public void setOptimizeCameraForNearScan(boolean p0) {}
  public void setAspectMode(com.microblink.view.CameraAspectMode p0) {}
  public void setOrientationAllowedListener(com.microblink.activity.BaseScanActivity p0) {}
  public void setOnSizeChangedListener(com.microblink.activity.BaseScanActivity p0) {}
  public void setCameraEventsListener(com.microblink.activity.BaseScanActivity p0) {}
  public java.lang.Object getCameraViewState() { return null; }
  public void changeConfiguration(android.content.res.Configuration p0) {}
  public int getHostScreenOrientation() { return 0; }
  public void addChildView(com.microblink.view.viewfinder.QuadView p0, boolean p1) {}
  public void addChildView(com.microblink.view.viewfinder.PointSetView p0, boolean p1) {}
  public void addChildView(com.microblink.view.viewfinder.RectangleView p0, boolean p1) {}
  public void addChildView(android.view.ViewGroup p0, boolean p1) {}
  public boolean isCameraTorchSupported() { return false; }
  public java.lang.Object setTorchState(boolean p0, com.microblink.hardware.SuccessCallback p1) { return null; }
  public void setMeteringAreas(com.microblink.geometry.Rectangle[] p0) {}
  public void addChildView(android.view.View p0, boolean p1) {}
  public com.microblink.hardware.orientation.Orientation getInitialOrientation() { return null; }
  public int getConfigurationOrientation() { return 0; }
  public java.lang.Object runOnMainThread(java.lang.Runnable p0) { return null; }
  public com.microblink.hardware.orientation.Orientation getCurrentOrientation() { return null; }
  public com.microblink.geometry.Rectangle getVisiblePart() { return null; }
  public boolean isCameraActive() { return false; }
  public void focusCamera() {}
  public boolean isOrientationAllowed(com.microblink.hardware.orientation.Orientation p0) { return false; }
  public void setCameraEventsListener(cz.garrimex.loterie.ScanActivity p0) {}
  public void create() {}
  protected void configureCamera(com.microblink.hardware.camera.CameraController p0) {}
  public void start() {}
  public void stop() {}
  public void resume() {}
  public void pause() {}
  protected void onCameraPreviewStopped() {}
  public void destroy() {}
  protected boolean resetCameraRecognizer() { return false; }
  public void onCameraPreviewStarted() {}
  public boolean canReceiveFrame() { return false; }
  public void onCameraFrame(com.microblink.hardware.camera.frame.ICameraFrame p0) {}
  public void onTakePictureFail() {}
  public void onOrientationChange(com.microblink.hardware.orientation.Orientation p0) {}
  protected boolean needsAutofocus() { return false; }
  public com.microblink.hardware.camera.frame.ICameraFrame snapCurrentlyBestFrame() { return null; }
  public com.microblink.recognition.NativeRecognizerWrapper.RecognitionDoneListener getRecognitionCallback() { return null; }
  public com.microblink.recognition.RecognitionProcessCallback getRecognitionProcessCallback() { return null; }
  /**
   * With this empty override, Android never positions the view's children, so any view placed in
   * it gets no bounds.
   */
  protected void onLayout(boolean p0, int p1, int p2, int p3, int p4) {}
  protected com.microblink.hardware.camera.CameraFactorySettings getCameraFactorySettings() { return null; }
  public static enum CameraViewState {
    DESTROYED, CREATED, STARTED, RESUMED;
  }
}
