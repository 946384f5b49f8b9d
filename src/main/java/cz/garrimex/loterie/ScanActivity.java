/*
 * Runs a full-screen camera scanner for PDF417, QR, Code 128 and ITF barcodes and returns the
 * first accepted result to the activity that started it. onCreate configures the recognizer view
 * and attaches its two listeners. It also lays overlays and a fixed layout with a torch button
 * over the preview. Each lifecycle callback is forwarded to the matching recognizer view call.
 * onScanningDone either accepts a result and finishes with RESULT_OK, or resumes scanning. Startup
 * errors and unsupported devices show a toast and finish without setting a result.
 */
package cz.garrimex.loterie;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.microblink.geometry.quadDrawers.QuadrilateralDrawer;
import com.microblink.hardware.SuccessCallback;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.barcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.barcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.barcode.zxing.ZXingRecognizerSettings;
import com.microblink.recognizers.barcode.zxing.ZXingScanResult;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.PointSetView;
import com.microblink.view.viewfinder.QuadView;

import cz.garrimex.loterie.util.GarrimexLog;

public class ScanActivity extends Activity implements ScanResultListener, CameraEventsListener {

    public static final String TAG = ScanActivity.class.getSimpleName();

    private RecognizerView mPdf417MobiView;

    private QuadView mQuadView;
    private PointSetView mPointSetView;

    /**
     * Null until getFixedView runs; mTorchEnabled mirrors the last torch state the camera
     * confirmed.
     */
    private ImageView mTorchButton = null;
    private boolean mTorchEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPdf417MobiView = new RecognizerView(this);

        // Sets the license key
        try {
            mPdf417MobiView.setLicenseKey("YOUR-MICROBLINK-LICENSE-KEY");
        }
        catch (InvalidLicenceKeyException e) {
            e.printStackTrace();
        }

        // Sets up recognizer settings
        Pdf417RecognizerSettings pdf417Recognizer = new Pdf417RecognizerSettings();
        // Sets up recognizer settings
        ZXingRecognizerSettings zxingRecognizerSettings = new ZXingRecognizerSettings();
        // ZXing covers QR, Code 128 and ITF, while PDF417 has its own recognizer, listed first in
        // the settings array.
        zxingRecognizerSettings.setScanQRCode(true);
        zxingRecognizerSettings.setScanCode128(true);
        zxingRecognizerSettings.setScanITFCode(true);

        // Sets up recognizer settings
        mPdf417MobiView.setRecognitionSettings(new RecognizerSettings[]{pdf417Recognizer, zxingRecognizerSettings});

        mPdf417MobiView.setAspectMode(CameraAspectMode.ASPECT_FILL);

        // sets ScanResultListener to receive result data after scan in onScanningDone function.
        mPdf417MobiView.setScanResultListener(this);

        // sets CameraEventListener to receive events about camera and
        // particulary about autofocus in onAutofocusStarted and onAutofocusStopped functions.
        mPdf417MobiView.setCameraEventsListener(this);

        // All settings and both listeners are set before create(), and the recognizer view then
        // becomes the whole content.
        mPdf417MobiView.create();

        setContentView(mPdf417MobiView);

        // Initiates QuadView for drawing quadrilateral
        QuadrilateralDrawer quadDrawer = new QuadrilateralDrawer(this);
        mQuadView = new QuadView(this, null, quadDrawer, 0.11, 0.11, mPdf417MobiView.getHostScreenOrientation());

        // Add overlay views (point set view and quad view for parsed document) to view group
        mPointSetView = new PointSetView(this, null);
        mPdf417MobiView.addChildView(mQuadView, false);
        mPdf417MobiView.addChildView(mPointSetView, false);

        // getFixedView also sets mTorchButton, which onCameraPreviewStarted dereferences, so this
        // overlay is added here in onCreate, before onStart starts the camera.
        mPdf417MobiView.addChildView(getFixedView(), true);
    }

    @Override
    public void onCameraPreviewStarted() {
        // show torch button if supported
        if (mPdf417MobiView.isCameraTorchSupported()) {
            // The torch button stays hidden unless the camera reports torch support.
            mTorchButton.setVisibility(View.VISIBLE);

            mTorchButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Requests the opposite of the current state. The callback result is applied
                    // through runOnUiThread, so the flag and the Toast are handled on the main
                    // thread.
                    mPdf417MobiView.setTorchState(!mTorchEnabled, new SuccessCallback() {

                        @Override
                        public void onOperationDone(final boolean success) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if (success) {
                                        // The flag flips only on confirmed success, so after a
                                        // failed request the next tap asks for the same state
                                        // again.
                                        mTorchEnabled = !mTorchEnabled;
                                    } else {
                                        Toast.makeText(ScanActivity.this, R.string.error_scan_flash, Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCameraPreviewStopped() {

    }

    @Override
    public void onStartupError(Throwable throwable) {
        // Logs the throwable's cause; when it has none, the message ends in null.
        Crashlytics.log(1, TAG, "On startup error: " + throwable.getCause());

        Toast.makeText(this, R.string.error_scan, Toast.LENGTH_LONG).show();
        // Finishes without setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onNotSupported(NotSupportedReason notSupportedReason) {
        Crashlytics.log(1, TAG, "Not supported: " + notSupportedReason.toString());

        Toast.makeText(this, R.string.error_scan, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onAutofocusFailed() {
    }

    @Override
    public void onAutofocusStarted(Rect[] regionsOfInterest) {
    }

    @Override
    public void onAutofocusStopped(Rect[] regionsOfInterest) {

    }

    /**
     * Inflates the fixed overlay layout; its torch button stays hidden until torch support is known.
     */
    public View getFixedView() {
        // Inflated with a null parent, so the root's own layout params are not applied.
        View v = getLayoutInflater().inflate(R.layout.activity_scan, null);

        mTorchButton = (ImageView) v.findViewById(R.id.scan_button_flash);
        mTorchButton.setVisibility(View.GONE);

        return v;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume/pause and start/stop here, with create in onCreate and destroy in onDestroy, keep
        // the recognizer view in step with the activity's lifecycle.
        mPdf417MobiView.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPdf417MobiView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPdf417MobiView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPdf417MobiView.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPdf417MobiView.destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // changes orientation of activity
        mPdf417MobiView.changeConfiguration(newConfig);
    }

    @Override
    public void onScanningDone(BaseRecognitionResult[] parcelableResults, RecognitionType recognitionType) {
        GarrimexLog.i(TAG, "onScanningDone()");

        BaseRecognitionResult scanData = null;

        // Assumes at least one result, and only element 0 is checked for PDF417. If it is a PDF417
        // result without PDF417 in its title, the ZXing results are never examined and scanning
        // resumes.
        if (parcelableResults[0] instanceof Pdf417ScanResult) {
            Pdf417ScanResult res = (Pdf417ScanResult) parcelableResults[0];
            if (res.getTitle().contains("PDF417")) {
                scanData = res;
            }
        } else {
            // Otherwise the array is searched in order, and the first ZXing result of the right
            // length wins.
            for (int i = 0; i < parcelableResults.length; ++i) {
                BaseRecognitionResult rawResult = parcelableResults[i];

                if (rawResult instanceof ZXingScanResult) {
                    ZXingScanResult res = (ZXingScanResult) rawResult;
                    String barcodeData = res.getStringData();

                    GarrimexLog.i(TAG, "SCAN RESULT: " + barcodeData);

                    // Length is counted in bytes of the platform default charset: 18 ASCII digits
                    // give 18 and pass, 17 digits fail, and any multi-byte character adds to the
                    // count.
                    if (barcodeData != null && barcodeData.getBytes().length == 18) {
                        scanData = res;
                        break;
                    }
                }
            }
        }

        // valid scan data provided?
        if (scanData != null) {
            // The launching intent is reused as the result, carrying the accepted result under
            // EXTRAS_RECOGNITION_RESULT_LIST.
            Intent intent = getIntent();
            intent.putExtra("EXTRAS_RECOGNITION_RESULT_LIST", scanData);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // With no accepted result the camera keeps scanning until one is accepted or the user
            // leaves.
            GarrimexLog.w(TAG, "No relevant barcode data found! Resuming scanning...");
            // resume scanning for new data
            mPdf417MobiView.resumeScanning(true);
        }
    }

}
