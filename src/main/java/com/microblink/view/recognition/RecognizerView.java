/*
 * Runs a camera preview view that feeds frames to a shared native recognizer and reports filtered
 * results to a ScanResultListener on the main thread. Setters must run while the view is
 * DESTROYED; create() builds native frame support and the process callback, start() unlocks the
 * licence and initializes the recognizer, resume() and pause() toggle the camera and callbacks,
 * and stop() and destroy() release the recognizer and native support. onCameraFrame maps the
 * scanning region into each frame and sends frames while the recognizer is READY and scanning is
 * not paused; on multi-core devices it keeps only the best-quality frame. RecognitionResultHandler
 * receives results, starts timeouts, and either reports through notifyScanningDone or readies the
 * recognizer for the next frame. The atomic fields recognitionPaused, analyzingFrame and bestFrame
 * are shared between the camera callbacks, the recognizer (through snapCurrentlyBestFrame) and the
 * main thread.
 */
package com.microblink.view.recognition;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.microblink.directApi.frame.BitmapCameraFrame;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.DeviceManager;
import com.microblink.hardware.accelerometer.ShakeCallback;
import com.microblink.hardware.camera.CameraController;
import com.microblink.hardware.camera.CameraListener;
import com.microblink.hardware.camera.camera1.frame.Camera1Frame;
import com.microblink.hardware.camera.camera1.frame.Camera1FrameWrapper;
import com.microblink.hardware.camera.frame.ICameraFrame;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;
import com.microblink.image.ImageListener;
import com.microblink.image.frame.AlphaImageFrame;
import com.microblink.image.frame.BGRAImageFrame;
import com.microblink.image.frame.YUVImageFrame;
import com.microblink.ping.PingPayload;
import com.microblink.ping.PingService;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.NativeLibrary;
import com.microblink.recognition.NativeRecognizerWrapper;
import com.microblink.recognition.NativeRecognizerWrapper.RecognitionDoneListener;
import com.microblink.recognition.NativeRecognizerWrapper.RecognizerErrorListener;
import com.microblink.recognition.RecognitionHost;
import com.microblink.recognition.RecognitionProcessCallback;
import com.microblink.recognition.RecognitionProcessor;
import com.microblink.recognition.RecognizerError;
import com.microblink.recognition.RecognizerState;
import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.LibraryInfoResult;
import com.microblink.recognizers.settings.GenericRecognizerSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.results.ocr.OcrResult;
import com.microblink.settings.NativeLibraryInfo;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraView;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.overlay.OverlayViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements CameraListener so the camera delivers frames and preview events here, and
 * RecognitionHost so the native recognizer can pull the best frame and the callbacks from this
 * view.
 */
public class RecognizerView extends BaseCameraView implements CameraListener, RecognitionHost {

    /**
     * May hold null entries; getRecognizerSettingses and needsAutofocus skip them.
     */
    protected RecognizerSettings[] recognizerSettings;

    /**
     * Required: create() throws NullPointerException when it is still null.
     */
    private ScanResultListener scanResultListener;

    /**
     * Built in create() and disposed and set to null in destroy(); drives recognition of camera
     * frames, while bitmap and image recognition use processCallback instead.
     */
    private RecognitionProcessCallback recognitionProcessCallback;
    private ImageListener mImageListener;
    /**
     * Set by start(); resume() only resumes the camera while this is null.
     */
    private NotSupportedReason notSupportedReason = null;
    /**
     * Refers to the shared NativeRecognizerWrapper.INSTANCE; stop() sets it to null, and
     * initializeRecognizer or setLicenseKey take the instance again.
     */
    private NativeRecognizerWrapper nativeRecognizer = null;

    protected GenericRecognizerSettings mGenericRecognizerSettings = new GenericRecognizerSettings();


    private RightsManager rightsManager = null;

    private String licenseKey = null;
    /**
     * A non-empty value makes initializeRecognizer use the library-mode unlock with both keys
     * instead of the single-key unlock.
     */
    private String libraryLicenseKey = null;

    /**
     * Coordinates are fractions of the visible frame; the default covers the whole area.
     * scanningRoi is the same region turned to match the current orientation.
     */
    private Rectangle scanningRegion = new Rectangle(0f, 0f, 1f, 1f);
    private Rectangle scanningRoi = new Rectangle(0f, 0f, 1f, 1f);
    /**
     * When true, onOrientationChange recomputes scanningRoi for each new allowed orientation.
     */
    private boolean rotateScanningRegion = false;

    private RecognizerViewEventListener eventListener = null;

    /**
     * Set by pauseScanningNotifying and cleared by resumeScanning; it gates frame dispatch,
     * best-frame handover and result reporting.
     */
    private AtomicBoolean recognitionPaused = new AtomicBoolean(false);

    /**
     * Holds at most one frame. Whoever removes a frame with getAndSet or a successful
     * compareAndSet owns it and must either recycle it or pass it to the recognizer.
     */
    private AtomicReference<ICameraFrame> bestFrame = new AtomicReference<ICameraFrame>(null);

    /**
     * Lets the multi-core path analyze one frame at a time; canReceiveFrame reports false while it
     * is set.
     */
    private AtomicBoolean analyzingFrame = new AtomicBoolean(false);

    /**
     * Frames built from bitmaps and images take their ids from this counter, which increases by
     * one for each frame.
     */
    private long frameIdCounter = 2000000L;

    /**
     * Set when licence unlocking grants PING_USED while protection is enabled; notifyScanningDone
     * then sends the recognition type to PingService.
     */
    private boolean pingUsed = false;

    static {
        // Loads the native library when the class loads, before any native method here can run.
        NativeLibrary.loadLibrary();
    }

    /**
     * Passed to initializeNativePart of every frame built or received by this view.
     */
    private long mNativeContext = 0;

    private final RecognitionResultHandler recognitionCallback = new RecognitionResultHandler();
    /**
     * Stays -1 until the first camera frame arrives, which sets it to the current time so the 1.5
     * second low-quality check has a starting point.
     */
    private long lastGoodFrameTime = -1;

    /**
     * Process callback used only for direct bitmap and image recognition. Its only state is the
     * paused flag, which shouldRecognitionStop reports back; resume() clears it and pause() sets
     * it. The other callbacks do nothing.
     */
    private RecognitionProcessCallback processCallback = new RecognitionProcessCallback() {

        private boolean paused = false;

        @Override
        public void onRecognitionStarted() {/* ignored */}

        @Override
        public void onRecognitionFinished(boolean resultAvailable) {/* ignored */}

        @Override
        public boolean shouldRecognitionStop() {
            return paused;
        }

        @Override
        public boolean onDetectedForm(float[] floats, int i, int i2) {
            // Returning true accepts every detected form.
            return true;
        }

        @Override
        public void onDisplayOcrResult(OcrResult ocrResult) {}

        @Override
        public void onDetectionStarted() {
        }

        @Override
        public void setScanningRegion(Rectangle rectangle) {

        }

        @Override
        public void onDetectionFailed() {

        }

        @Override
        public void setPaused(boolean paused) {
            this.paused =  paused;
        }

        @Override
        public boolean isImageCallbackAvailable() {
            // Returning false means onImageAvailable has nothing to deliver through this callback.
            return false;
        }

        @Override
        public void onImageAvailable(Image image) {

        }

        @Override
        public void dispose() {

        }
    };

    /**
     * Created when the view is constructed and may be null; create() adds it hidden, and
     * onCameraPreviewStarted shows or hides it depending on licence rights.
     */
    private View overlayView = OverlayViewFactory.createOverlayView(getContext());

    public RecognizerView(Context context) {
        super(context);
    }

    public RecognizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts the non-null settings to bundles for the native frame-support calls. Returns null
     * when the array is null, empty or contains only nulls; for example [a, null, b] gives two
     * bundles.
     */
    private Bundle[] getRecognizerSettingses() {
        Bundle[] recognizerSettingsBundles = null;
        if (recognizerSettings != null && recognizerSettings.length != 0) {
            List<Bundle> bundleList = new ArrayList<Bundle>(recognizerSettings.length);
            for (int i = 0; i < recognizerSettings.length; i++) {
                RecognizerSettings settings = recognizerSettings[i];
                if (settings != null) {
                    bundleList.add(settings.getAsBundle());
                }
            }
            // fill array from bundle list
            if (bundleList.size() == 0) {
                recognizerSettingsBundles = null;
            } else {
                recognizerSettingsBundles = new Bundle[bundleList.size()];
                bundleList.toArray(recognizerSettingsBundles);
            }
        }
        return recognizerSettingsBundles;
    }

    @Override
    public void create() {
        // Only a DESTROYED view can be created, so every setter that needs DESTROYED must be
        // called before this.
        if (this.viewState != CameraViewState.DESTROYED) {
            throw new IllegalStateException("It is not allowed to call create() on already created view (state is " + this.viewState.name() + ")");
        }

        // Load Library
        NativeLibrary.ensureLoaded();

        // Native frame support is set up from the current settings before the process callback
        // exists; reconfigureRecognizers later calls updateNativeFrameSupport with the same kind
        // of bundles.
        initializeNativeFrameSupport(getRecognizerSettingses(), mGenericRecognizerSettings.getAsBundle(), this.deviceManager);

        recognitionProcessCallback = new RecognitionProcessor(this, mGenericRecognizerSettings.getRecognitionMode(), mImageListener);

        // This check runs after the native frame support has been initialized.
        if(scanResultListener == null){
            throw new NullPointerException("Please set ScanResultListener with method setScanResultListener before calling create method!");
        }

        super.create();

        if (overlayView != null) {
            overlayView.setVisibility(GONE);
            // Added hidden; onCameraPreviewStarted decides whether it becomes visible.
            addChildView(overlayView, false);
        }
    }

    @Override
    protected final void configureCamera(CameraController cameraController) {
        super.configureCamera(cameraController);
        // When the device stops shaking, resetRecognitionState tells the process callback
        // detection failed and resets the native recognizer, dropping state built from the shaken
        // frames.
        cameraController.setShakeCallback(new ShakeCallback() {

            @Override
            public void onShakingStopped() {
                resetRecognitionState();
            }

            @Override
            public void onShakingStarted() {
            }
        });
    }

    /**
     * Turns scanningRegion into scanningRoi for the given orientation; landscape right, unknown or
     * a null orientation copy the region unchanged. Example region x 0.1, y 0.2, w 0.3, h 0.4:
     * landscape left gives x 0.6, y 0.4 with the same size; portrait gives x 0.2, y 0.6, w 0.4, h
     * 0.3; portrait upside gives x 0.4, y 0.1, w 0.4, h 0.3.
     */
    private final void computeScanningRoi(Orientation currentOrientation) {
        Log.d(this, "Preparing ROI from original ROI {}", scanningRegion);
        if (scanningRegion != null) {
            float x = scanningRegion.getX();
            float y = scanningRegion.getY();
            float width = scanningRegion.getWidth();
            float height = scanningRegion.getHeight();
            if (currentOrientation == Orientation.ORIENTATION_LANDSCAPE_LEFT) {
                x = 1.f - (scanningRegion.getX() + scanningRegion.getWidth());
                y = 1.f - (scanningRegion.getY() + scanningRegion.getHeight());
            } else if (currentOrientation == Orientation.ORIENTATION_PORTRAIT) {
                width = scanningRegion.getHeight();
                height = scanningRegion.getWidth();
                x = scanningRegion.getY();
                y = 1.f - (scanningRegion.getX() + scanningRegion.getWidth());
            } else if (currentOrientation == Orientation.ORIENTATION_PORTRAIT_UPSIDE) {
                width = scanningRegion.getHeight();
                height = scanningRegion.getWidth();
                x = 1.f - (scanningRegion.getY() + scanningRegion.getHeight());
                y = scanningRegion.getX();
            }

            scanningRoi = new Rectangle(x, y, width, height);
        } else {
            // With no scanning region the default ROI from Rectangle is used.
            scanningRoi = Rectangle.getDefaultROI();
        }
    }

    /**
     * Maps scanningRoi, which is relative to the visible part, into frame coordinates. Example:
     * visible x 0.1, y 0, w 0.8, h 1 and ROI x 0.25, y 0.5, w 0.5, h 0.5 give x 0.1 + 0.25·0.8 =
     * 0.3, y 0.5, w 0.4, h 0.5.
     */
    private final Rectangle toAbsoluteRegion(Rectangle visibleRegion) {
        float finalX = visibleRegion.getX() + scanningRoi.getX() * visibleRegion.getWidth();
        float finalY = visibleRegion.getY() + scanningRoi.getY() * visibleRegion.getHeight();
        float width = scanningRoi.getWidth() * visibleRegion.getWidth();
        float height = scanningRoi.getHeight() * visibleRegion.getHeight();

        Rectangle absRoi = new Rectangle(finalX, finalY, width, height);
        Log.v(this, "From visible {} and scanning region {}, calculated absolute region is {}", visibleRegion, scanningRoi, absRoi);
        return absRoi;
    }

    /**
     * Unlocks the licence, checks device support and rights, and initializes the native
     * recognizer. Returns the reason recognition cannot run, or null; null is also returned after
     * a thrown error, in which case startupFailed is set and the startup listener has been told.
     */
    private final NotSupportedReason initializeRecognizer() {
        Context lContext = getContext();

        Log.i(this, "Loading Native Library!");

        boolean isLicenseValid;

        if (nativeRecognizer == null) {
            nativeRecognizer = NativeRecognizerWrapper.INSTANCE;
        }

        // Lets the recognizer pull frames through snapCurrentlyBestFrame; stop() clears this
        // registration.
        nativeRecognizer.setBestFrameProvider(this);

        NotSupportedReason notSupported;

        try {

            Log.d(this, "Licence check: package name: {}", lContext.getPackageName());
            String licenseCheckError;
            // Both null and the empty string mean there is no library key, so the single-key
            // unlock with the context is used.
            if(libraryLicenseKey == null || "".equals(libraryLicenseKey)) {
                licenseCheckError = nativeRecognizer.unlockApplication(licenseKey, lContext);
            } else {
                licenseCheckError = nativeRecognizer.unlockApplicationInLibraryMode(licenseKey, libraryLicenseKey);
            }
            if(licenseCheckError != null){
                isLicenseValid = false;
                Log.e(this, "Failed to validate licence key. Reason: {}", licenseCheckError);
            } else {
                isLicenseValid = true;
                Log.d(this, "Licence check passed.");
            }
            // Device support is checked even when the licence failed, and a device reason is
            // returned before any licence reason.
            notSupported = deviceManager.getReasonForLackOfSupport(needsAutofocus());

            if (notSupported != null) {
                return notSupported;
            }

            // A failed licence check is rejected when weak protection is off, or when it is on and
            // a licence key was set; with weak protection on and no key set, start-up continues.
            if (!isLicenseValid && !nativeRecognizer.isWeakProtectionEnabled() || !isLicenseValid && nativeRecognizer.isWeakProtectionEnabled() && this.licenseKey != null) {
                notSupported = NotSupportedReason.INVALID_LICENSE_KEY;
                return notSupported;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (super.startupListener != null) {
                super.startupListener.onStartupError(throwable);
            }
            super.startupFailed = true;
            return null;
        }

        // Rights are read only after the licence and device checks have passed.
        this.rightsManager = nativeRecognizer.obtainRights();

        if (!RightsChecker.checkRights(rightsManager, lContext) && notSupported == null) {
            notSupported = NotSupportedReason.CUSTOM_UI_FORBIDDEN;
            return notSupported;
        }

        if (notSupported == null && !super.startupFailed) {
            // initialize returns false when the shared recognizer was already initialized
            // elsewhere; the settings of this view are then applied through
            // reconfigureRecognizers.
            if (!nativeRecognizer.initialize(deviceManager, recognizerSettings, mGenericRecognizerSettings,
                    recognitionCallback)) {
                Log.w(this, "Native recognizer has already been initialized from elsewhere (e.g. from DirectAPI). Forcing my settings on it");
                nativeRecognizer.reconfigureRecognizers(recognizerSettings, mGenericRecognizerSettings,
                        recognitionCallback);
            }
            // Orientation from the accelerometer can be unknown at start-up, so the configuration
            // orientation chooses between portrait and landscape right.
            Orientation initialOrientation = getInitialOrientation();
            if (initialOrientation == Orientation.ORIENTATION_UNKNOWN) { // if orientation is determined
                // from accelerometer, it can be ORIENTATION_UNKNOWN
                if (getConfigurationOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                    initialOrientation = Orientation.ORIENTATION_PORTRAIT;
                } else { // default OK, even if device is square
                    initialOrientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;
                }
            }
            computeScanningRoi(initialOrientation);
            // The process callback needs the region before the first frame is recognized.
            recognitionProcessCallback.setScanningRegion(scanningRoi);
        }
        return notSupported;
    }

    @Override
    public final void start() {
        // The base start runs first so deviceManager and the camera state exist before the
        // recognizer is initialized.
        super.start();

        notSupportedReason = initializeRecognizer();

        Log.i(this, "Not support reason: {}", notSupportedReason);

        if (notSupportedReason != null) {
            if (super.startupListener != null) {
                super.startupListener.onNotSupported(notSupportedReason);
            }
        }
    }

    @Override
    public final void stop() {
        // Terminates the shared recognizer and drops the reference; the next start() obtains the
        // instance again.
        super.stop();
        if (nativeRecognizer != null) {
            nativeRecognizer.setBestFrameProvider(null);
            nativeRecognizer.terminate();
            nativeRecognizer = null;
        }
    }

    @Override
    public final void resume() {
        // Requires STARTED. The camera is resumed only when start() found no reason against
        // support, but the direct-recognition callback is unpaused in any case.
        if (this.viewState != CameraViewState.STARTED) {
            throw new IllegalStateException("Cannot resume view that has not been started. Please call start() first. State is " + this.viewState.name());
        }

        Log.i(this, "Recognizer view resume: Context = {}", getContext());

        if (this.notSupportedReason == null) {
            super.resume();
        }

        if (processCallback != null) {
            processCallback.setPaused(false);
        }
    }

    @Override
    public final void pause() {
        if (this.viewState != CameraViewState.RESUMED) {
            throw new IllegalStateException("Cannot pause view that has not been resumed. Please make sure that your view has been resumed with resume() method. State is " + this.viewState.name());
        }

        // Both callbacks are paused before the base pause, so recognition in progress sees
        // shouldRecognitionStop before the camera stops.
        if (recognitionProcessCallback != null) {
            recognitionProcessCallback.setPaused(true);
        }

        if (processCallback != null) {
            processCallback.setPaused(true);
        }

        super.pause();
    }

    @Override
    protected void onCameraPreviewStopped() {
        // Recycles any frame still held as best, so no frame is kept after the preview stops.
        ICameraFrame recyclableFrame = bestFrame.getAndSet(null);
        if (recyclableFrame != null) {
            recyclableFrame.recycle();
        }
    }

    @Override
    public final void destroy() {
        // Requires that create() ran, since recognitionProcessCallback is used without a null
        // check; native frame support is torn down after the base view.
        super.destroy();

        recognitionProcessCallback.dispose();
        recognitionProcessCallback = null;
        NativeLibrary.ensureLoaded();
        terminateNativeFrameSupport();
    }

    /**
     * Clears the pause flag and, when asked, resets the recognizer first. The event listener then
     * gets onNothingDetected, and a recognizer in DONE state is prepared for the next frame.
     */
    public final void resumeScanning(boolean restartRecognition) {
        if (restartRecognition) {
            resetRecognitionState();
        }
        recognitionPaused.set(false);

        if (eventListener != null) {
            eventListener.onNothingDetected();
        }

        prepareForNextRecognition();
    }

    /*
     * Sets the recognitionPaused flag and recycles the currently best frame, so frames
     * in the pipeline are not sent to recognition anymore.
     */
    protected void pauseScanningNotifying(boolean notifyListener) {
        // Callers inside notifyScanningDone pass false so the event listener is not told nothing
        // was detected while a result or dialog is shown.
        recognitionPaused.set(true);
        ICameraFrame recyclableFrame = bestFrame.getAndSet(null);
        if (recyclableFrame != null) {
            recyclableFrame.recycle();
        }

        if (notifyListener) {
            if (eventListener != null) {
                eventListener.onNothingDetected();
            }
        }
    }

    public final void pauseScanning() {
        pauseScanningNotifying(true);
    }

    @Override
    protected final boolean resetCameraRecognizer() {
        try {
            if (nativeRecognizer != null) {
                nativeRecognizer.reset();
            }
        } catch (UnsatisfiedLinkError e) {
            Log.e(this, e, "Unable to load lib{}.so", "BlinkBarcode");
            throw e;
        }
        return NativeLibrary.isNativeReady();
    }

    @Override
    public void onCameraPreviewStarted() {
        //start recognition processor
        if (recognitionProcessCallback != null) {
            recognitionProcessCallback.setPaused(false);
        }

        if (overlayView != null) {

            final RightsManager rightsManager = getRightsManager();

            if (rightsManager != null && rightsManager.isValid() && rightsManager.hasRight(Right.ALLOW_REMOVE_OVERLAY)) {
                runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        overlayView.setVisibility(GONE);
                    }
                });
            } else {
                runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        overlayView.setVisibility(VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * The argument is in seconds; RecognitionResultHandler converts milliseconds by dividing by
     * 1000.
     */
    protected final void setRecognitionTimeout(int timeout) {
        nativeRecognizer.setNSecondsUntilTimeout(timeout);
    }

    protected final void prepareForNextRecognition() {
        if (nativeRecognizer != null) {
            Log.d(this, "Before preparing for next recognition, recognizer state is: {}", nativeRecognizer.getState());
        }
        // Only a recognizer in DONE state is prepared; in any other state the call does nothing.
        if (nativeRecognizer != null && nativeRecognizer.getState() == RecognizerState.DONE) {
            nativeRecognizer.prepareForNextRecognition();
        }
    }

    public final void resetRecognitionState() {
        resetRecognizer(true);
    }

    /**
     * The result handler passes false so that a reset after a result does not report a failed
     * detection to the process callback.
     */
    private final void resetRecognizer(boolean notifyProcessCallback) {
        if (nativeRecognizer != null) {
            if (notifyProcessCallback && recognitionProcessCallback != null) {
                recognitionProcessCallback.onDetectionFailed();
            }
            Log.d(this, "Resetting recognizer state!");
            nativeRecognizer.reset();
        }
    }

    /**
     * Drops null and empty results; invalid results are kept only when withTimeout is true.
     * Example: [valid, invalid, empty, null] gives [valid] without timeout and [valid, invalid]
     * with it. A null array gives an empty array, never null.
     */
    protected final BaseRecognitionResult[] filterResults(BaseRecognitionResult[] results, boolean withTimeout) {

        BaseRecognitionResult[] filteredResults;

        if (results == null) {
            filteredResults = new BaseRecognitionResult[0];
        } else {
            List<BaseRecognitionResult> tempFilteredResults = new ArrayList<BaseRecognitionResult>(results.length);
            for (BaseRecognitionResult temp : results) {
                if (temp != null) {
                    if (!temp.isEmpty()) {
                        if (temp.isValid()) {
                            tempFilteredResults.add(temp);
                        } else if (withTimeout) {
                            tempFilteredResults.add(temp);
                        }
                    }
                }
            }

            filteredResults = new BaseRecognitionResult[tempFilteredResults.size()];
            tempFilteredResults.toArray(filteredResults);
        }

        return filteredResults;
    }

    public final boolean isRecognitionPaused() {
        Log.v(this, "Recognition is paused: {}", recognitionPaused.get());
        return recognitionPaused.get();
    }

    @Override
    public boolean canReceiveFrame() {
        Log.v(this, "Recognition paused: {}, Analyzing frame: {}", recognitionPaused.get(), analyzingFrame.get());
        return !recognitionPaused.get() && !analyzingFrame.get();
    }

    /**
     * Uses the current orientation unless it is null or unknown, in which case the initial
     * orientation is used.
     */
    private Orientation getOrientationForRecognition() {
        Orientation orientationForRecognition = Orientation.ORIENTATION_UNKNOWN;
        Orientation currentOrientation = getCurrentOrientation();

        if(currentOrientation == null || currentOrientation == Orientation.ORIENTATION_UNKNOWN) {
            orientationForRecognition = getInitialOrientation();
        } else {
            orientationForRecognition = currentOrientation;
        }
        return orientationForRecognition;
    }

    @Override
    public final void onCameraFrame(ICameraFrame cameraFrame) {
        if (lastGoodFrameTime == -1) {
            lastGoodFrameTime = System.currentTimeMillis();
        }

        // On this path the native part is initialized before the state check, so frames failing
        // either step are recycled.
        if (cameraFrame instanceof Camera1Frame) {
            ICameraFrame wrappedCameraFrame = new Camera1FrameWrapper((Camera1Frame) cameraFrame);

            wrappedCameraFrame.setVisiblePart(toAbsoluteRegion(getVisiblePart()));
            wrappedCameraFrame.setOrientation(getOrientationForRecognition());
            if (!wrappedCameraFrame.initializeNativePart(mNativeContext)) {
                wrappedCameraFrame.recycle();
                return;
            }

            if (!(isCameraActive() && !isRecognitionPaused() && nativeRecognizer != null && nativeRecognizer.getState() == RecognizerState.READY)) {
                wrappedCameraFrame.recycle();
                return;
            }

            nativeRecognizer.startRecognition(wrappedCameraFrame, recognitionProcessCallback, recognitionCallback);
        } else if (DeviceManager.getNumberOfCores() == 1) {
            // The state is checked before native setup, so dropped frames skip that work.
            if (!(isCameraActive() && !isRecognitionPaused() && nativeRecognizer != null && nativeRecognizer.getState() == RecognizerState.READY)) {
                cameraFrame.recycle();
                return;
            }

            cameraFrame.setVisiblePart(toAbsoluteRegion(getVisiblePart()));
            cameraFrame.setOrientation(getOrientationForRecognition());


            if (cameraFrame.initializeNativePart(mNativeContext)) {
                Log.v(this, "Sending frame id {} to recognition", cameraFrame.getFrameID());
                nativeRecognizer.startRecognition(cameraFrame, recognitionProcessCallback, recognitionCallback);
            } else {
                cameraFrame.recycle();
            }
        } else {
            ICameraFrame recycleFrame = null;
            // Only one thread may analyze a frame here; a frame arriving while another is analyzed
            // is recycled at once.
            if (!analyzingFrame.compareAndSet(false, true)) {
                Log.i(this, "Frame analysis already in progress. Will skip it");
                cameraFrame.recycle();
                return;
            }

            cameraFrame.setVisiblePart(toAbsoluteRegion(getVisiblePart()));
            cameraFrame.setOrientation(getOrientationForRecognition());


            // The analyzing flag must be cleared on this early return, or canReceiveFrame would
            // stay false.
            if (!cameraFrame.initializeNativePart(mNativeContext)) {
                cameraFrame.recycle();
                analyzingFrame.set(false);
                return;
            }
            Log.v(this, "Calculating quality of frame id {}", cameraFrame.getFrameID());
            double frameQuality = cameraFrame.getFrameQuality();
            Log.v(this, "Finished quality calculation of frame id {}, quality is {}", cameraFrame.getFrameID(),
                    frameQuality);

            // A negative quality replaces the best frame without comparison, and the previous best
            // is recycled.
            if (frameQuality < 0) {
                recycleFrame = bestFrame.getAndSet(cameraFrame);
            } else {
                // Quality above 15 counts as good. If no good frame arrived for more than 1500 ms,
                // autofocus is requested and the timer restarts, so focus is asked for at most
                // once per 1.5 seconds of poor frames.
                if (frameQuality > 15) {
                    lastGoodFrameTime = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - lastGoodFrameTime > 1500) {
                        Log.w(this, "No good quality frame for more than 1.5 sec. Requesting autofocus");
                        focusCamera();
                        lastGoodFrameTime = System.currentTimeMillis();
                    }
                }

                // Compare-and-set keeps exactly one owner for each frame when the recognizer takes
                // the best frame at the same time. Example: best quality 10 and new quality 12
                // swap them and recycle the old best; new quality 8 recycles the new frame.
                ICameraFrame currentBest = bestFrame.get();
                if (currentBest == null) {
                    // try to set it
                    if (bestFrame.compareAndSet(null, cameraFrame)) {
                        // successfully set, nothing to recycle
                        recycleFrame = null;
                    } else {
                        // someone else set best frame before us, so recycle our frame
                        recycleFrame = cameraFrame;
                    }
                } else {
                    if (frameQuality >= currentBest.getFrameQuality()) {
                        // try to set current frame as best
                        if (bestFrame.compareAndSet(currentBest, cameraFrame)) {
                            // successfully set, old best frame can be recycled
                            recycleFrame = currentBest;
                        } else if (bestFrame.compareAndSet(null, cameraFrame)) {
                            recycleFrame = null;
                        } else {
                            // someone else changed it, so recycle our frame
                            recycleFrame = cameraFrame;
                        }
                    } else {
                        // current best has better quality, so just recycle our frame
                        recycleFrame = cameraFrame;
                    }
                }
            }

            if (recycleFrame != null) {
                recycleFrame.recycle();
            }
            if (nativeRecognizer != null) {
                Log.v(this, "Recognizer state is {}", nativeRecognizer.getState());
            } else {
                Log.v(this, "Recognizer is null");
            }

            // The slot is emptied before sending, so the recognizer owns the sent frame and
            // snapCurrentlyBestFrame cannot return it too.
            if (!isRecognitionPaused()) {
                if (isCameraActive() && nativeRecognizer != null && nativeRecognizer.getState() == RecognizerState.READY) {
                    ICameraFrame bestCameraFrame = bestFrame.getAndSet(null);
                    if (bestCameraFrame != null) {
                        Log.v(this, "Sending frame id {} to recognition", bestCameraFrame.getFrameID());
                        nativeRecognizer.startRecognition(bestCameraFrame, recognitionProcessCallback, recognitionCallback);
                    }
                }
            } else {
                // While paused, the held best frame is recycled so a stale frame is not sent after
                // resuming.
                Log.d(this, "Recognition is paused. Invalidating best frame");
                ICameraFrame trashFrame = bestFrame.getAndSet(null);
                if (trashFrame != null) {
                    trashFrame.recycle();
                }
            }

            // Cleared on this normal path as well as on each early return after the flag was
            // taken.
            analyzingFrame.set(false);
        }
    }

    /**
     * Builds a frame covering the whole bitmap with a fresh id; if native setup fails, the frame
     * is recycled and a RuntimeException is thrown.
     */
    private final ICameraFrame createBitmapFrame(Bitmap bitmap, Orientation orientation) {
        final BitmapCameraFrame createBitmapFrame = new BitmapCameraFrame(bitmap, frameIdCounter++);
        // always take whole Bitmap for recognition
        createBitmapFrame.setVisiblePart(new Rectangle(0.f, 0.f, 1.f, 1.f));
        createBitmapFrame.setOrientation(orientation);
        if (!createBitmapFrame.initializeNativePart(mNativeContext)) {
            createBitmapFrame.recycle();
            throw new RuntimeException("Failed to process given bitmap. See ADB log for more info.");
        }
        return createBitmapFrame;
    }

    /**
     * Picks the frame type from the image format (YUV_NV21, BGRA_8888 or ALPHA_8); each one takes
     * the next id from frameIdCounter.
     */
    private final ICameraFrame createImageFrame(Image image) {
        ICameraFrame yuvImageFrame = null;
        switch (image.getImageFormat()) {
            case YUV_NV21: {
                yuvImageFrame = new YUVImageFrame(image, frameIdCounter++);
                break;
            }
            case BGRA_8888: {
                yuvImageFrame = new BGRAImageFrame(image, frameIdCounter++);
                break;
            }
            case ALPHA_8: {
                yuvImageFrame = new AlphaImageFrame(image, frameIdCounter++);
                break;
            }
        }
        if (!yuvImageFrame.initializeNativePart(mNativeContext)) {
            yuvImageFrame.recycle();
            throw new RuntimeException("Failed to process given image. See ADB log for more info.");
        }
        return yuvImageFrame;
    }

    // both bitmap and image can be recognized when view is in RESUMED or STARTED state
    public final boolean canRecognizeBitmapOrImage() {
        // Direct recognition of bitmaps and images is allowed only while the view is STARTED or
        // RESUMED.
        return viewState == CameraViewState.RESUMED || viewState == CameraViewState.STARTED;
    }

    /**
     * Uses the current orientation, or the initial one when the current is unknown.
     */
    public final void recognizeBitmap(Bitmap bitmap, ScanResultListener listener) {
        Orientation o = getOrientationForRecognition();
        recognizeBitmap(bitmap, o, listener);
    }

    /**
     * Pauses camera scanning first so camera frames stop reaching the recognizer, then runs direct
     * recognition with processCallback. Both normal and timed-out completion are reported to the
     * listener as SUCCESSFUL.
     */
    public final void recognizeBitmap(Bitmap bitmap, Orientation orientation, final ScanResultListener resultListener) {
        if (!canRecognizeBitmapOrImage()) {
            throw new IllegalStateException("Cannot recognize bitmap because recognizer is not initialized. State is " + this.viewState.name());
        }
        if (resultListener == null) {
            throw new NullPointerException("Result listener cannot be null!");
        }

        pauseScanning();
        nativeRecognizer.startDirectRecognition(createBitmapFrame(bitmap, orientation), this.processCallback,
                new RecognitionDoneListener() {

                    @Override
                    public void onRecognitionDone(BaseRecognitionResult[] results) {
                        resultListener.onScanningDone(results, RecognitionType.SUCCESSFUL);
                    }

                    @Override
                    public void onRecognitionDoneWithTimeout(BaseRecognitionResult[] results) {
                        resultListener.onScanningDone(results, RecognitionType.SUCCESSFUL);
                    }
                });
    }

    /**
     * Same as the overload below, with the orientation taken from getOrientationForRecognition.
     */
    public final void recognizeBitmapWithSettings(Bitmap bitmap, ScanResultListener resultListener,
                                                         RecognizerSettings[] recognizerSettings, GenericRecognizerSettings genericRecognizerSettings) {
        Orientation o = getOrientationForRecognition();
        recognizeBitmapWithSettings(bitmap, o, resultListener, recognizerSettings, genericRecognizerSettings);
    }
    /**
     * Like recognizeBitmap, but the native recognizer uses the given settings for this call. An
     * empty or null settings array is rejected with NullPointerException, and null generic
     * settings are replaced by defaults.
     */
    public final void recognizeBitmapWithSettings(Bitmap bitmap, Orientation orientation, final ScanResultListener resultListener,
                                                         RecognizerSettings[] recognizerSettings, GenericRecognizerSettings genericRecognizerSettings) {
        if (!canRecognizeBitmapOrImage()) {
            throw new IllegalStateException("Cannot recognize bitmap because recognizer is not initialized. State is " + this.viewState.name());
        }
        if (resultListener == null) {
            throw new NullPointerException("Result listener cannot be null!");
        }
        if (recognizerSettings == null || recognizerSettings.length == 0) {
            throw new NullPointerException("Recognizer settings array cannot be null nor empty!");
        }
        GenericRecognizerSettings rs = genericRecognizerSettings;
        if (genericRecognizerSettings == null) {
            rs = new GenericRecognizerSettings();
        }
        pauseScanning();
        nativeRecognizer.startDirectRecognitionWithSettings(createBitmapFrame(bitmap, orientation), this.processCallback,
                new RecognitionDoneListener() {

            @Override
            public void onRecognitionDone(BaseRecognitionResult[] results) {
                resultListener.onScanningDone(results, RecognitionType.SUCCESSFUL);
            }

            @Override
            public void onRecognitionDoneWithTimeout(BaseRecognitionResult[] results) {
                resultListener.onScanningDone(results, RecognitionType.SUCCESSFUL);
            }
        }, recognizerSettings, rs, recognitionCallback);
    }

    /**
     * Image counterpart of recognizeBitmap; the frame type follows the image format, and both
     * outcomes are reported as SUCCESSFUL.
     */
    public final void recognizeImage(Image image, final ScanResultListener resultListener) {
        if (!canRecognizeBitmapOrImage()) {
            throw new IllegalStateException("Cannot recognize bitmap because recognizer is not initialized. State is " + this.viewState.name());
        }
        if (resultListener == null) {
            throw new NullPointerException("Result listener cannot be null!");
        }

        pauseScanning();
        nativeRecognizer.startDirectRecognition(createImageFrame(image), this.processCallback,
                new RecognitionDoneListener() {

                    @Override
                    public void onRecognitionDone(BaseRecognitionResult[] results) {
                        resultListener.onScanningDone(results, RecognitionType.SUCCESSFUL);
                    }

                    @Override
                    public void onRecognitionDoneWithTimeout(BaseRecognitionResult[] results) {
                        resultListener.onScanningDone(results, RecognitionType.SUCCESSFUL);
                    }
                });
    }

    /**
     * Image counterpart of recognizeBitmapWithSettings, with the same checks and the same default
     * for null generic settings.
     */
    public final void recognizeImageWithSettings(Image image, final ScanResultListener resultListener,
                                                        RecognizerSettings[] recognizerSettings, GenericRecognizerSettings genericRecognizerSettings) {
        if (!canRecognizeBitmapOrImage()) {
            throw new IllegalStateException("Cannot recognize bitmap because recognizer is not initialized. State is " + this.viewState.name());
        }
        if (resultListener == null) {
            throw new NullPointerException("Result listener cannot be null!");
        }
        if (recognizerSettings == null || recognizerSettings.length == 0) {
            throw new NullPointerException("Recognizer settings array cannot be null nor empty!");
        }
        GenericRecognizerSettings rs = genericRecognizerSettings;
        if (genericRecognizerSettings == null) {
            rs = new GenericRecognizerSettings();
        }
        pauseScanning();
        nativeRecognizer.startDirectRecognitionWithSettings(createImageFrame(image), this.processCallback,
                new RecognitionDoneListener() {

                    @Override
                    public void onRecognitionDone(BaseRecognitionResult[] results) {
                        resultListener.onScanningDone(results, RecognitionType.SUCCESSFUL);
                    }

                    @Override
                    public void onRecognitionDoneWithTimeout(BaseRecognitionResult[] results) {
                        resultListener.onScanningDone(results, RecognitionType.SUCCESSFUL);
                    }
                }, recognizerSettings, rs, recognitionCallback);
    }

    /**
     * Unlike the setters, this works in any state. A null settings array ignores the whole call,
     * including the generic settings; null generic settings keep the current ones. Native frame
     * support is updated first, then the live recognizer, if there is one.
     */
    public void reconfigureRecognizers(RecognizerSettings[] recognizerSettings, GenericRecognizerSettings recognizerSettings1) {
        if (recognizerSettings != null) {
            setRecognizerSettings(recognizerSettings);
            if (recognizerSettings1 != null) {
                mGenericRecognizerSettings = recognizerSettings1;
            }
            updateNativeFrameSupport(getRecognizerSettingses(), mGenericRecognizerSettings.getAsBundle(), this.deviceManager);
            if (nativeRecognizer != null) {
                nativeRecognizer.reconfigureRecognizers(this.recognizerSettings, this.mGenericRecognizerSettings, recognitionCallback);
            }
        }
    }

    /**
     * Keeps the current generic settings and makes sure the native library is loaded before
     * updating native frame support.
     */
    public void reconfigureRecognizers(RecognizerSettings[] recognizerSettings) {
        if (recognizerSettings != null) {
            setRecognizerSettings(recognizerSettings);
            NativeLibrary.ensureLoaded();
            updateNativeFrameSupport(getRecognizerSettingses(), mGenericRecognizerSettings.getAsBundle(), this.deviceManager);
            if (nativeRecognizer != null) {
                nativeRecognizer.reconfigureRecognizers(this.recognizerSettings, mGenericRecognizerSettings, recognitionCallback);
            }
        }
    }

    /**
     * Creates native frame support from the settings bundles; create() calls it and destroy()
     * pairs it with terminateNativeFrameSupport.
     */
    private native void initializeNativeFrameSupport(Bundle[] recognizerSettings, Bundle recognizerSettings2, DeviceManager deviceManager);

    private native void terminateNativeFrameSupport();

    private native void updateNativeFrameSupport(Bundle[] recognizerSettings, Bundle recognizerSettings2, DeviceManager deviceManager);

    @Override
    public final void onTakePictureFail() {
    }

    @Override
    public final void onOrientationChange(Orientation orientation) {
        super.onOrientationChange(orientation);
        // Unknown or disallowed orientations leave the ROI unchanged, and it is recomputed only
        // when setScanningRegion asked for rotation.
        if (nativeRecognizer != null && orientation != Orientation.ORIENTATION_UNKNOWN && isOrientationAllowed(orientation)) {
            if (rotateScanningRegion && scanningRegion != null) {
                computeScanningRoi(orientation);
                recognitionProcessCallback.setScanningRegion(scanningRoi);
            }
        }
    }

    @Override
    protected boolean needsAutofocus() {
        boolean autofocus = false;
        if (recognizerSettings != null) {
            for (RecognizerSettings settings : recognizerSettings) {
                if (settings != null) {
                    autofocus |= settings.requiresAutofocus();
                    if (autofocus) break;
                }
            }
        }
        return autofocus;
    }

    /**
     * Clears any library key, so initializeRecognizer later unlocks with this key alone. Any
     * throwable during unlocking clears the key and is wrapped in InvalidLicenceKeyException.
     */
    public final void setLicenseKey(String licenseKey) throws InvalidLicenceKeyException {
        if (this.viewState != CameraViewState.DESTROYED) {
            throw new IllegalStateException("You must call setLicenseKey prior calling create()");
        }
        this.licenseKey = licenseKey;
        this.libraryLicenseKey = null;
        this.rightsManager = null;

        String error = null;
        try {
            if (this.nativeRecognizer == null) {
                this.nativeRecognizer = NativeRecognizerWrapper.INSTANCE;
            }
            error = this.nativeRecognizer.unlockApplication(this.licenseKey, getContext());
            this.rightsManager = this.nativeRecognizer.obtainRights();
        } catch (Throwable t) {
            Log.e(this, t, "Failed to unlock library");
            this.licenseKey = null;
            throw new InvalidLicenceKeyException("Failed to validate licence key because of inner exception.", t);
        }
        // A non-null error string from unlocking means the key was rejected; the rights obtained
        // just before are kept.
        if(error != null){
            throw new InvalidLicenceKeyException("Failed to validate licence key. Reason: " + error);
        }
        // When protection is enabled and PING_USED is granted, pinging is turned on and a first
        // payload with the key and the rights' ping token is sent.
        if (this.nativeRecognizer.isProtectionEnabled() && rightsManager.hasRight(Right.PING_USED)) { // there is protection enabled
            pingUsed = true;
            Context context = getContext().getApplicationContext();
            final PingPayload pingPayload = new PingPayload(licenseKey, null, rightsManager.getPingToken());
            PingService.getInstance().send(context, pingPayload);
        }
    }
    /**
     * Library-mode variant. Because the rejection is thrown inside the try, it is caught and
     * thrown again as an inner-exception InvalidLicenceKeyException, with licenseKey cleared, as
     * is any other failure.
     */
    public final void setLicenseKey(String licenseKey, String libraryLicenseKey) throws InvalidLicenceKeyException {
        if (this.viewState != CameraViewState.DESTROYED) {
            throw new IllegalStateException("You must call setLicenseKey prior calling create()");
        }
        this.licenseKey = licenseKey;
        this.libraryLicenseKey = libraryLicenseKey;
        this.rightsManager = null;

        try {
            if (this.nativeRecognizer == null) {
                this.nativeRecognizer = NativeRecognizerWrapper.INSTANCE;
            }
            String error = this.nativeRecognizer.unlockApplicationInLibraryMode(licenseKey, libraryLicenseKey);
            this.rightsManager = this.nativeRecognizer.obtainRights();
            if(error != null){
                throw new InvalidLicenceKeyException("Failed to validate licence key. Reason: " + error);
            }
            if (this.nativeRecognizer.isProtectionEnabled() && rightsManager.hasRight(Right.PING_USED)) { // there is protection enabled
                pingUsed = true;
                Context context = getContext().getApplicationContext();
                final PingPayload pingPayload = new PingPayload(licenseKey, libraryLicenseKey, rightsManager.getPingToken());
                PingService.getInstance().send(context, pingPayload);
            }
        } catch (Throwable t) {
            Log.e(this, t, "Failed to unlock library");
            this.licenseKey = null;
            throw new InvalidLicenceKeyException("Failed to validate licence key because of inner exception.", t);
        }
    }

    /**
     * The ROI is computed for the current orientation at once; a null or unknown orientation
     * leaves the region as given. The process callback is updated only if create() has run.
     */
    public final void setScanningRegion(Rectangle scanningRegion, boolean overrideOrientation) {
        this.scanningRegion = scanningRegion;
        this.rotateScanningRegion = overrideOrientation;
        Orientation o = getCurrentOrientation();
        computeScanningRoi(o);
        Log.d(this, "Updated scanning region");
        if (recognitionProcessCallback != null) {
            recognitionProcessCallback.setScanningRegion(scanningRoi);
        }
    }

    public boolean shouldRotateScanningRegion() {
        return this.rotateScanningRegion;
    }

    public Rectangle getScanningRegion() {
        return this.scanningRegion;
    }

    public final RecognizerViewEventListener getRecognizerViewEventListener() {
        return this.eventListener;
    }

    public final void setRecognizerViewEventListener(RecognizerViewEventListener listener) {
        if (this.viewState != CameraViewState.DESTROYED) {
            throw new IllegalStateException("Method setRecognizerViewEventListener must be called before calling create()");
        }
        this.eventListener = listener;
    }

    protected final RightsManager getRightsManager() {
        return this.rightsManager;
    }

    /**
     * Reports the build version from native library info, or a fixed message when no info is
     * available.
     */
    public static String getNativeLibraryVersionString() {
        NativeLibraryInfo info = NativeRecognizerWrapper.getDraftLibInfo();
        return info != null ? info.getBuildVersion() : "native library not loaded";
    }

    private void setRecognizerSettings(RecognizerSettings[] recognizerSettings) {
        this.recognizerSettings = recognizerSettings;
    }

    /**
     * The public setter requires DESTROYED; reconfigureRecognizers uses the private setter to
     * change settings in any state.
     */
    public void setRecognitionSettings(RecognizerSettings[] recognizerSettings) {
        if (this.viewState != CameraViewState.DESTROYED) {
            throw new IllegalStateException("Method setRecognitionSettings must be called before calling create()");
        }
        setRecognizerSettings(recognizerSettings);
    }

    public GenericRecognizerSettings getGenericRecognizerSettings() {
        return mGenericRecognizerSettings;
    }

    /**
     * Null is ignored and the current generic settings are kept.
     */
    public void setGenericRecognizerSettings(GenericRecognizerSettings settings) {
        if (this.viewState != CameraViewState.DESTROYED) {
            throw new IllegalStateException("Method setGenericRecognizerSettings must be called before calling create()");
        }

        if (settings != null) {
            mGenericRecognizerSettings = settings;
        }
    }

    public void setScanResultListener(ScanResultListener scanResultListener) {
        if(this.viewState != CameraViewState.DESTROYED){
            throw new IllegalStateException("Method setScanResultListener must be called before calling create()");
        }

        this.scanResultListener = scanResultListener;
    }

    public void setImageListener(ImageListener imageListener) {
        if (this.viewState != CameraViewState.DESTROYED) {
            throw new IllegalStateException("Method setImageListener must be called before calling create()");
        }
        this.mImageListener = imageListener;
    }

    public ScanResultListener getScanResultListener(){
        return scanResultListener;
    }

    /**
     * Sends a ping when pinging is on, then continues on the main thread. If scanning was paused
     * in the meantime, nothing is reported. The first LibraryInfoResult shows a dialog, only while
     * RESUMED, whose OK button resumes scanning with a reset; the listener is not called in that
     * case, even when the dialog is not shown.
     */
    private void notifyScanningDone(final BaseRecognitionResult[] results, final RecognitionType recognitionType) {
        if (pingUsed) {
            PingService.getInstance().send(recognitionType, getContext().getApplicationContext());
        }

        runOnMainThread(new Runnable() {

            public void run() {

                if (!recognitionPaused.get()) {
                    boolean libraryDialogClosed = false;
                    for (BaseRecognitionResult r : results) {
                        if (r instanceof LibraryInfoResult) {
                            LibraryInfoResult result = (LibraryInfoResult) r;
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setCancelable(false).setTitle(result.getTitle())
                                    .setMessage(result.getLibraryInformationString())
                                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                            resumeScanning(true);
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            // the dialog is shown only if the view is resumed
                            if (viewState == CameraViewState.RESUMED) {
                                pauseScanningNotifying(false); // pause scanning
                                dialog.show();
                            }
                            libraryDialogClosed = true;
                            break;
                        }
                    }
                    if (!libraryDialogClosed) {
                        // Scanning is paused before the listener runs, so no further results
                        // arrive until resumeScanning is called.
                        pauseScanningNotifying(false); // pause scanning
                        scanResultListener.onScanningDone(results, recognitionType);
                    }
                } else {
                    Log.i(RecognizerView.this, "Recognition has been paused, will not raise scanning done event.");
                }
            }
        });
    }

    @Override
    public ICameraFrame snapCurrentlyBestFrame() {
        if(!recognitionPaused.get()) {
            return bestFrame.getAndSet(null);
        }
        return null;
    }

    @Override
    public NativeRecognizerWrapper.RecognitionDoneListener getRecognitionCallback() {
        return recognitionCallback;
    }

    @Override
    public RecognitionProcessCallback getRecognitionProcessCallback() {
        return recognitionProcessCallback;
    }

    /**
     * Receives camera recognition outcomes and native errors; it decides whether to report a
     * result, start a timeout, or prepare for the next frame.
     */
    private class RecognitionResultHandler implements RecognitionDoneListener, RecognizerErrorListener {

        @Override
        public void onRecognitionDone(BaseRecognitionResult[] results) {
            Log.v(RecognizerView.this, "recognition done");

            // A result that is non-empty but not yet valid starts the timeout in whole seconds,
            // for example 10000 ms gives 10; the timeout is set only while the camera is active.
            boolean startTimer = false;
            if (results != null) {
                for (BaseRecognitionResult r : results) {
                    Log.d(RecognizerView.this, "Recognition data empty: {}, Recognition data valid: {}", r.isEmpty(), r.isValid());
                    if (!r.isEmpty() && !r.isValid()) {
                        startTimer = true;
                        break;
                    }
                }
            }
            Log.v(RecognizerView.this, "Is camera active: {}, Should start timer: {}", isCameraActive(),
                    startTimer);
            if (isCameraActive() && startTimer) {
                setRecognitionTimeout(mGenericRecognizerSettings.getNumMsBeforeTimeout() / 1000);
            }
            BaseRecognitionResult[] orderedResults = filterResults(results, false);
            // In recognition mode 0, any valid result is reported as SUCCESSFUL; otherwise the
            // recognizer is prepared for the next frame.
            if (mGenericRecognizerSettings.getRecognitionMode() == 0) {
                boolean shouldResume = true;
                for (BaseRecognitionResult r : orderedResults) {
                    if (r.isValid()) {
                        shouldResume = false;
                        break;
                    }
                }
                if (!shouldResume) {
                    notifyScanningDone(orderedResults, RecognitionType.SUCCESSFUL);
                } else {
                    // Without focus control the event listener is told nothing was detected, on
                    // the main thread.
                    if (getCameraFactorySettings().isFocusDisabled() || !deviceManager.deviceHasAutofocus()) {
                        final RecognizerViewEventListener listener = getRecognizerViewEventListener();
                        if (listener != null) {
                            runOnMainThread(new Runnable() {

                                @Override
                                public void run() {
                                    listener.onNothingDetected();
                                }
                            });
                        }
                    }
                    prepareForNextRecognition();
                }
            } else {
                // In any other mode, results are never reported; the recognizer is reset without
                // notifying the process callback and prepared again.
                resetRecognizer(false);
                prepareForNextRecognition();
            }
        }

        @Override
        public void onRecognitionDoneWithTimeout(BaseRecognitionResult[] results) {
            Log.d(this, "recognition done with timeout");
            BaseRecognitionResult[] dataToReport = filterResults(results, true);
            if (mGenericRecognizerSettings.getRecognitionMode() == 0) {
                boolean shouldResume = true;
                for (BaseRecognitionResult r : dataToReport) {
                    if (r.isValid()) {
                        shouldResume = false;
                        break;
                    }
                }
                RecognitionType rtype = RecognitionType.SUCCESSFUL;
                if (!shouldResume) {
                    notifyScanningDone(dataToReport, rtype);
                } else {
                    if (dataToReport.length > 0) {
                        rtype = RecognitionType.PARTIAL;
                        notifyScanningDone(dataToReport, rtype);
                    } else {
                        rtype = RecognitionType.UNSUCCESSFUL;
                        notifyScanningDone(dataToReport, rtype);
                    }
                }
            } else {
                resetRecognizer(false);
            }
        }

        @Override
        public void onRecognizerError(RecognizerError throwable) {
            if (startupListener != null) {
                startupListener.onStartupError(throwable);
            }
        }
    }
}
