package com.microblink.directApi;

import android.content.Context;
import android.graphics.Bitmap;

import com.microblink.directApi.frame.BitmapCameraFrame;
import com.microblink.geometry.Rectangle;
import com.microblink.hardware.DeviceManager;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.Image;
import com.microblink.image.ImageListener;
import com.microblink.ping.PingPayload;
import com.microblink.ping.PingService;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.NativeRecognizerWrapper;
import com.microblink.recognition.RecognitionProcessCallback;
import com.microblink.recognition.RecognizerError;
import com.microblink.recognition.Right;
import com.microblink.recognition.RightsManager;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.settings.GenericRecognizerSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.results.ocr.OcrResult;
import com.microblink.util.Log;
import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.ScanResultListener;

/**
 * Singleton recognizer for running recognition on images without camera.
 * <p/>
 * Before usage, this recognizer must be unlocked with a license key (when protection is enabled)
 * and initialized with {@link Recognizer#initialize}. After that, images can be processed with
 * {@link Recognizer#recognize(Bitmap, ScanResultListener)}, which delivers the results to the
 * given listener.
 */
public class Recognizer {

    /*
     * These fields change during the recognition
     */

    /**
     * Current frame orientation.
     */
    private Orientation orientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT;

    /**
     * Current recognizer state.
     */
    private State state = State.OFFLINE;

    /**
     * Listener that receives recognition results.
     */
    private ScanResultListener resultListener = null;

    /**
     * Listener for image.
     */
    private ImageListener mImageListener = null;

    /**
     * Recognizer settings given on initialization.
     */
    private RecognizerSettings[] mSettings = null;
    private GenericRecognizerSettings genericSettings = null;

    /**
     * Counter used to set frame id to frames passed to recognition.
     */
    private long frameCounter = 1000000L;

    /*
     * These fields are valid through whole lifecycle of recognizer
     */

    private static Recognizer instance = new Recognizer();
    /**
     * True only when native initialization succeeded; it decides whether each frame must carry its
     * own settings.
     */
    private boolean initialized = false;

    /**
     * Set only in initialize() when protection is on and the ping right is allowed.
     */
    private boolean pingUsed = false;

    // license keys given when unlocking, also passed to ping service
    private String licenseKey = null;
    private String libraryLicenseKey = null;

    /**
     * Kept for the ping service, which receives it on every successful recognition.
     */
    private Context mContext = null;

    /**
     * Reference to native part of recognizer.
     */
    private NativeRecognizerWrapper nativeWrapper = null;

    /**
     * This is the callback for recognition process passed from native part
     * to Java part of recognition engine.
     */
    private RecognitionProcessCallback processCallback = new RecognitionProcessCallback() {

        // This flag is written under the recognizer lock in recognize() and terminate(), but it is
        // read from native callbacks.
        private volatile boolean paused = false;

        @Override
        public void onDetectionStarted() {
            // do nothing
        }

        @Override
        public void onDetectionFailed() {
            // do nothing
        }

        @Override
        public boolean onDetectedForm(float[] fs, int i, int i1) {
            // Every detected form is accepted, so detection never vetoes recognition here.
            return true;
        }

        @Override
        public void setScanningRegion(Rectangle rectangle) {
            // do nothing
        }

        @Override
        public boolean shouldRecognitionStop() {
            // This is the only way this callback stops a recognition; paused is set by recognize()
            // and terminate().
            return paused;
        }

        @Override
        public void onRecognitionStarted() {
        }

        @Override
        public void onRecognitionFinished(boolean b) {
        }

        @Override
        public void setPaused(boolean b) {
            paused = b;
        }

        @Override
        public void onDisplayOcrResult(OcrResult ocrResult) {

        }

        @Override
        public boolean isImageCallbackAvailable() {
            // Image callbacks are requested only while an image listener is set.
            return mImageListener != null;
        }

        @Override
        public void onImageAvailable(Image image) {
            // The listener is read once into a local, because setImageListener() takes no lock
            // and the field may change in between.
            final ImageListener listener = mImageListener;
            if(listener != null) {
                listener.onImageAvailable(image);
            }
        }

        @Override
        public void dispose() {
            // do nothing
        }
    };

    /**
     * This is the callback for recognition process results passed from native part
     * to Java part of recognition engine.
     */
    private NativeRecognizerWrapper.RecognitionCallback recognitionCallback = new NativeRecognizerWrapper.RecognitionCallback() {
        @Override
        public void onRecognitionDone( BaseRecognitionResult[] dataArray ) {
            handleRecognitionResults(dataArray);
        }

        @Override
        public void onRecognitionDoneWithTimeout( BaseRecognitionResult[] dataArray ) {
            // for now, this code has the same behavior
            handleRecognitionResults(dataArray);
        }
    };

    private NativeRecognizerWrapper.ErrorCallback errorCallback = new NativeRecognizerWrapper.ErrorCallback() {

        @Override
        public void onRecognizerError(RecognizerError recognizerError) {
            // forward error callback immediately

            // first, pass error to error listener
            final DirectApiErrorListener listener;
            synchronized (Recognizer.this) {
                listener = errorListener;
            }
            if (listener != null) {
                listener.onRecognizerError(recognizerError);
            }

            // The error listener is called first and outside the lock. Only WORKING falls back to
            // READY, so an error reported while initializing (state OFFLINE or UNLOCKED) leaves
            // the state alone.
            synchronized (Recognizer.this) {
                if (state == State.WORKING) {
                    state = State.READY;
                }
            }
        }
    };

    private DirectApiErrorListener errorListener = null;

    private Recognizer() {
        // private to disallow creation
    }

    public static Recognizer getSingletonInstance() {
        // The single instance is created eagerly when the class loads.
        return instance;
    }

    public synchronized State getCurrentState() {
        return state;
    }


    public synchronized void setLicenseKey(Context context, final String licenseKey) throws InvalidLicenceKeyException {
        if (state != State.OFFLINE) {
            throw new IllegalStateException("Cannot unlock recognizer when not in offline state!");
        }
        // The key is stored before validation, so it is kept even when unlocking fails.
        this.licenseKey = licenseKey;
        String errorMessage = null;

        try {
            if (nativeWrapper == null) {
                    nativeWrapper = NativeRecognizerWrapper.INSTANCE;
            }
            errorMessage = nativeWrapper.unlockApplication(licenseKey, context);

            if (errorMessage == null) {
                // check if custom UI rights exist

                final RightsManager rightsManager = nativeWrapper.obtainRights();
                // Without the custom UI right, the native side is locked again and the state stays
                // OFFLINE, so the caller may retry with another key.
                if (rightsManager.isRightAllowed(Right.ALLOW_CUSTOM_UI)) {
                    state = State.UNLOCKED;
                    errorMessage = null;
                } else {
                    nativeWrapper.lockApplicationAndClearContext();
                    errorMessage = "Direct API requires license key that allows creation of custom UI!";
                    Log.e(this, errorMessage);
                }
            } else {
                errorMessage = "Failed to validate licence key. Reason: " + errorMessage;
            }

        } catch (Throwable t) {
            t.printStackTrace();
            throw new InvalidLicenceKeyException("Failed to validate licence key because of inner exception.", t);
        }
        if (errorMessage == null) {
            return;
        }
        throw new InvalidLicenceKeyException(errorMessage);
    }

    public synchronized void setLicenseKey(final String licenseKey, final String libraryLicenseKey) throws InvalidLicenceKeyException {
        if (state != State.OFFLINE) {
            throw new IllegalStateException("Cannot unlock recognizer when not in offline state!");
        }
        this.licenseKey = licenseKey;
        this.libraryLicenseKey = libraryLicenseKey;
        String errorMessage = null;

        try {
            if (nativeWrapper == null) {
                nativeWrapper = NativeRecognizerWrapper.INSTANCE;
            }
            errorMessage = nativeWrapper.unlockApplicationInLibraryMode(licenseKey, libraryLicenseKey);

            if (errorMessage == null) {
                // check if custom UI rights exist

                final RightsManager rightsManager = nativeWrapper.obtainRights();
                if (rightsManager.isRightAllowed(Right.ALLOW_CUSTOM_UI)) {
                    state = State.UNLOCKED;
                    errorMessage = null;
                } else {
                    nativeWrapper.lockApplicationAndClearContext();
                    errorMessage = "Direct API requires license key that allows creation of custom UI!";
                    Log.e(this, errorMessage);
                }
            } else {
                errorMessage = "Failed to validate licence key. Reason: " + errorMessage;
            }

        } catch (Throwable t) {
            t.printStackTrace();
            throw new InvalidLicenceKeyException("Failed to validate licence key because of inner exception.", t);
        }
        if (errorMessage == null) {
            return;
        }
        throw new InvalidLicenceKeyException(errorMessage);
    }

    public synchronized void initialize(Context context, GenericRecognizerSettings genericRecognizerSettings,
                                        RecognizerSettings[] recResultArray, DirectApiErrorListener errorListener) {
        // Initialization is allowed only from OFFLINE or UNLOCKED; after terminate() the state is
        // OFFLINE again, so the recognizer may be initialized anew.
        if (state != State.OFFLINE && state != State.UNLOCKED) {
            throw new IllegalStateException("Cannot initialize already initialized recognizer!");
        }
        if (context == null) {
            throw new NullPointerException("Context cannot be null");
        }
        if (recResultArray == null || recResultArray.length == 0) {
            throw new NullPointerException("Settings array cannot be null nor empty!");
        }
        if (errorListener == null) {
            throw new NullPointerException("Error listener cannot be null!");
        }
        if (genericRecognizerSettings == null) {
            // Missing generic settings are replaced by defaults, while missing recognizer settings
            // are rejected.
            genericRecognizerSettings = new GenericRecognizerSettings();
        }
        // recognizer must be unlocked first when protection is enabled
        if (state == State.OFFLINE && NativeRecognizerWrapper.isProtectionEnabled()) {
            throw new RuntimeException("Failed to initialize recognizer: invalid license key!");
        }

        this.mSettings = recResultArray;
        this.genericSettings = genericRecognizerSettings;
        this.errorListener = errorListener;

        // initialize native wrapper
        this.nativeWrapper = NativeRecognizerWrapper.INSTANCE;

        // first, we need to initialize device manager
        final DeviceManager deviceManager = new DeviceManager(context, true);

        this.mContext = context;

        if (NativeRecognizerWrapper.isProtectionEnabled()) {
            // check if we need to use ping service
            final RightsManager rightsManager = this.nativeWrapper.obtainRights();
            // Pinging is enabled only when protection is on and the rights allow it. The payload
            // carries the keys stored by setLicenseKey; the Context overload never sets the
            // library key.
            if(rightsManager.isRightAllowed(Right.PING_USED)) {
                pingUsed = true;
                // initialize payload
                final PingPayload payload = new PingPayload(this.licenseKey, this.libraryLicenseKey,
                        rightsManager.getRightsData());

                // notify service about successful initialization
                PingService.getInstance().onInitialize(mContext, payload);
            }

        }

        // When native initialization fails, the state still becomes READY. recognize() then sends
        // the stored settings with every frame through startDirectRecognitionWithSettings instead
        // of using preloaded settings.
        if (nativeWrapper.initialize(deviceManager, recResultArray, genericRecognizerSettings, this.errorCallback)) {
            this.initialized = true;
        } else {
            this.initialized = false;
        }

        this.state = State.READY;
    }

    public synchronized void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public synchronized void recognize(Bitmap scanBitmap, ScanResultListener cb) {
        // The rectangle (0, 0, 1, 1) selects the whole bitmap, since coordinates are relative to
        // its size.
        recognize(scanBitmap, new Rectangle(0f, 0f, 1f, 1f), cb);
    }

    /**
     * Enter point of recognition process. Supply your bitmap object here, in order to start recognition.
     *
     * @param scanBitmap bitmap that you wish to recognize.
     * @param visibleRect the part of the bitmap to recognize, in coordinates relative to the full size of bitmap;
     *                    if you are processing the whole bitmap, then simply provide values of (0, 0, 1, 1)
     * @param cb listener that receives the recognition results
     */
    public synchronized void recognize(Bitmap scanBitmap, Rectangle visibleRect, ScanResultListener cb) {
        // Only one recognition at a time: a second call before the result arrives fails while the
        // state is WORKING.
        if (state != State.READY) {
            throw new IllegalStateException("Cannot recognize image. Recognizer not ready!");
        }
        if (cb == null) {
            throw new NullPointerException("Result listener cannot be null!");
        }
        if (visibleRect == null) {
            throw new NullPointerException("Scan region cannot be null!");
        }

        // set result listener
        this.resultListener = cb;

        // prepare camera frame
        final BitmapCameraFrame frame = new BitmapCameraFrame(scanBitmap, frameCounter++);
        // we include the visible part even when it is the whole image
        frame.setVisiblePart(visibleRect);
        // set the frame orientation as well
        frame.setOrientation(orientation);

        // prepare the native part of the frame
        if (!frame.initializeNativePart(0L)) {
            // native part could not be prepared, so the frame shall be recycled
            frame.recycle();
            throw new RuntimeException("Failed to process given bitmap. See ADB log for more info.");
        }

        // make sure recognition is not stopped
        this.processCallback.setPaused(false);

        if (this.initialized) {
            nativeWrapper.startDirectRecognition(frame, this.processCallback, this.recognitionCallback);
        } else {
            nativeWrapper.startDirectRecognitionWithSettings(frame, this.processCallback,
                    this.recognitionCallback, this.mSettings, this.genericSettings, this.errorCallback);
        }

        // WORKING is set only after the start call returns, so a call that throws leaves the state
        // READY.
        this.state = State.WORKING;
    }

    public synchronized void recognizeWithSettings(Bitmap scanBitmap, ScanResultListener cb,
                                                   RecognizerSettings[] settings,
                                                   GenericRecognizerSettings genSettings) {
        recognizeWithSettings(scanBitmap, new Rectangle(0f, 0f, 1f, 1f), cb, settings, genSettings);
    }

    /**
     * The settings given here apply to this frame only; they are not stored, and the settings
     * given to initialize() are kept for later recognize() calls.
     */
    public synchronized void recognizeWithSettings(Bitmap scanBitmap, Rectangle visibleRect,
                                                   ScanResultListener cb,
                                                   RecognizerSettings[] settings,
                                                   GenericRecognizerSettings genSettings) {
        if (state != State.READY) {
            throw new IllegalStateException("Cannot recognize image. Recognizer not ready!");
        }
        if (cb == null) {
            throw new NullPointerException("Result listener cannot be null!");
        }
        if (visibleRect == null) {
            throw new NullPointerException("Scan region cannot be null!");
        }
        if (settings == null || settings.length == 0) {
            throw new NullPointerException("Settings array cannot be null nor empty!");
        }
        if (genSettings == null) {
            genSettings = new GenericRecognizerSettings();
        }

        // set result listener
        this.resultListener = cb;

        // prepare camera frame
        final BitmapCameraFrame frame = new BitmapCameraFrame(scanBitmap, frameCounter++);
        // we include the visible part even when it is the whole image
        frame.setVisiblePart(visibleRect);
        // set the frame orientation as well
        frame.setOrientation(orientation);

        // prepare the native part of the frame
        if (!frame.initializeNativePart(0L)) {
            // native part could not be prepared, so the frame shall be recycled
            frame.recycle();
            throw new RuntimeException("Failed to process given bitmap. See ADB log for more info.");
        }

        // make sure recognition is not stopped
        this.processCallback.setPaused(false);

        nativeWrapper.startDirectRecognitionWithSettings(frame, this.processCallback,
                this.recognitionCallback, settings, genSettings,
                this.errorCallback);
        this.state = State.WORKING;
    }

    /**
     * Method frees all used resources. After closing this recognizer an initialization
     * process needs to be started again to recognize new images.
     */
    public synchronized void terminate() {
        // Calling terminate() again while OFFLINE does nothing. Pausing first lets a running
        // recognition see shouldRecognitionStop() return true before the native side is torn down.
        if (state != State.OFFLINE) {
            // The initialized and pingUsed flags and the license keys keep their values after
            // termination.
            this.processCallback.setPaused(true);
            this.nativeWrapper.terminate();
            this.state = State.OFFLINE;
            this.nativeWrapper = null;
            this.mSettings = null;
            this.genericSettings = null;
            this.resultListener = null;
            this.mImageListener = null;
            this.errorListener = null;
        }
    }

    /**
     * Prepares given recognition results to be send to user.
     *
     * @param dataArray Array of recognition results.
     */
    private void handleRecognitionResults(final BaseRecognitionResult[] dataArray) {
        // The state only goes back to READY while a native wrapper exists, because terminate()
        // nulls it; a result that arrives after terminate() therefore leaves the recognizer
        // OFFLINE.
        final ScanResultListener listener;
        synchronized (this) {
            if (this.nativeWrapper != null) {
                // set the state to ready only if recognizer wasn't terminated
                this.state = State.READY;
            }
            listener = this.resultListener;
        }
        // The ping notification and the listener call run after the lock is released, on whatever
        // thread delivered the results, so the listener may call recognize() again from inside
        // onScanningDone.
        if (pingUsed) {
            // notify ping service that recognition just successfully happened
            PingService.getInstance().onRecognition(RecognitionType.SUCCESSFUL, mContext);
        }
        // and propagate direct api recognition result to user
        // on current thread!
        if (listener != null) {
            listener.onScanningDone(dataArray, RecognitionType.SUCCESSFUL);
        }
    }

    public enum State {
        /**
         * Recognizer offline - not initialized.
         */
        OFFLINE,
        /**
         * Recognizer unlocked - unlocked with {@link Recognizer#setLicenseKey} method
         */
        UNLOCKED,
        /**
         * Recognizer ready to process - {@link Recognizer#initialize} method was executed
         */
        READY,
        /**
         * Recognizer is actively processing image - {@link Recognizer#recognize} method was
         * executed and the callback reporting result has not yet been invoked
         */
        WORKING,
    }

    /**
     * Sets new ImageListener for frame acquisition feedback.
     *
     * @param imageListener new ImageListener
     */
    public void setImageListener(ImageListener imageListener) {
        // This setter is not synchronized; the new listener is read by the native image callbacks.
        mImageListener = imageListener;
    }
}
