package com.microblink.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.microblink.geometry.Point;
import com.microblink.geometry.PointSet;
import com.microblink.geometry.Quadrilateral;
import com.microblink.geometry.Rectangle;
import com.microblink.geometry.quadDrawers.QuadrilateralDrawer;
import com.microblink.hardware.SuccessCallback;
import com.microblink.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.hardware.camera.CameraResolutionTooSmallException;
import com.microblink.hardware.camera.CameraType;
import com.microblink.hardware.camera.VideoResolutionPreset;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.image.ImageListener;
import com.microblink.locale.LanguageUtils;
import com.microblink.recognition.InvalidLicenceKeyException;
import com.microblink.recognition.NativeRecognizerWrapper;
import com.microblink.recognition.RecognizerError;
import com.microblink.recognition.ResourceManager;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.settings.GenericRecognizerSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.microblink.util.FakeR;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraView;
import com.microblink.view.CameraAspectMode;
import com.microblink.view.CameraEventsListener;
import com.microblink.view.NonLandscapeOrientationNotSupportedException;
import com.microblink.view.NotSupportedReason;
import com.microblink.view.OnSizeChangedListener;
import com.microblink.view.OrientationAllowedListener;
import com.microblink.view.recognition.DetectionStatus;
import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.RecognizerViewDebugListener;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.RectangleView;
import com.microblink.view.viewfinder.PointSetView;
import com.microblink.view.viewfinder.QuadView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * This is base class for all Activities which have their own scanning view.
 * 
 * <p>
 * If you wish to implement your scanning interface, you should extend this
 * class.
 * 
 * <p>
 * This Activity might be started for result by using one of the
 * startActivityForResult() methods. When this activity was started for result,
 * the Activity will return scanning results. Scanning results will be returned
 * as Parcelable array extra under {@link #EXTRAS_RECOGNITION_RESULT_LIST} key.
 * 
 * <p>
 * This Activity can receive certain extras. Here is the list of extras.
 * <table>
 * <tr>
 * <td>EXTRAS_BEEP_RESOURCE</td>
 * <td>Resource id for sound file that should be played on scan completion</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_CAMERA_TYPE</td>
 * <td>Whether the front or rear camera should be used by default. This field
 * accepts the values from {@link CameraType} enum.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_CAMERA_ASPECT_MODE</td>
 * <td>Camera aspect mode of the camera preview. This field accepts the values from
 * {@link CameraAspectMode} enum. By default, fill mode is used.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_CAMERA_VIDEO_PRESET</td>
 * <td>Resolution preset for captured camera frames.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_ALLOW_PINCH_TO_ZOOM</td>
 * <td>Whether to allow pinch to zoom gesture to zoom camera or not.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_USE_LEGACY_CAMERA_API</td>
 * <td>Whether to force use of legacy camera API or to use camera2 API, if
 * available on target device.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_HELP_INTENT</td>
 * <td>Intent for action that will activate a help page in your app. Depending
 * on implementation of scan activity, you might see a help button in UI, which
 * will start this intent.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_SHOW_FOCUS_RECTANGLE</td>
 * <td>If true, focus rectangle will be shown during camera autofocus (defaults
 * to false).</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_VIEWFINDER_MOVEABLE</td>
 * <td>Whether you can resize the scanning region.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING</td>
 * <td>Whether to optimize camera for near scanning.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_ROI</td>
 * <td>Scanning region of the recognizer view.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_ROTATE_ROI</td>
 * <td>Whether the scanning region should be rotated together with the app. Default is false.</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_IMAGE_LISTENER</td>
 * <td>If you want to get camera frames for further processing</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_LICENSE_KEY</td>
 * <td>License key string that will unlock the library</td>
 * </tr>
 * <tr>
 * <td>EXTRAS_LICENSEE</td>
 * <td>Licensee string that, together with the license key, will unlock the library</td>
 * </tr>
 * </table>
 *
 * As well, you might want to look at extending classes for additional extras
 */
public abstract class BaseScanActivity extends Activity implements CameraEventsListener, OnSizeChangedListener, OrientationAllowedListener, RecognizerViewDebugListener, ScanResultListener {

    /**
     * Key for ImageListener passed as extra to Activity that extends
     * {@link BaseScanActivity}
     * @see ImageListener
     */
    public static final String EXTRAS_IMAGE_LISTENER = "EXTRAS_IMAGE_LISTENER";

    /**
     * Key for recognizer settings array. This is REQUIRED field. It must contain
     * at least one non null element.
     */
    public static final String EXTRAS_RECOGNIZER_SETTINGS_ARRAY = "EXTRAS_RECOGNIZER_SETTINGS_ARRAY";

    /**
     * Setting this key to true will enable displaying of autofocus rectangles
     */
    public static final String EXTRAS_SHOW_FOCUS_RECTANGLE = "EXTRAS_SHOW_FOCUS_RECTANGLE";

    /**
     * Key for extra representing success beep sound.
     */
    public static final String EXTRAS_BEEP_RESOURCE = "EXTRAS_BEEP_RESOURCE";

    /**
     * Boolean. Whether to enable pinch to zoom to camera view.
     */
    public static final String EXTRAS_ALLOW_PINCH_TO_ZOOM = "EXTRAS_ALLOW_PINCH_TO_ZOOM";

    /**
     * Recognition settings for generic scanner. If the key is missing, then
     * default values will be used. Please look at documentation of
     * {@link GenericRecognizerSettings} for description of default values.
     */
    public static final String EXTRAS_GENERIC_SETTINGS = "EXTRAS_GENERIC_SETTINGS";

    /**
     * CameraType that specifies which camera will be used. This field accepts the values from
     * {@link CameraType} enum.
     */
    public static final String EXTRAS_CAMERA_TYPE = "EXTRAS_CAMERA_TYPE";

    /**
     * CameraAspectMode that specifies how camera preview should fit into the screen.
     */
    public static final String EXTRAS_CAMERA_ASPECT_MODE = "EXTRAS_CAMERA_ASPECT_MODE";

    /**
     * VideoResolutionPreset that specifies which preset for resolution of captured camera frames will be used.
     */
    public static final String EXTRAS_CAMERA_VIDEO_PRESET = "EXTRAS_CAMERA_VIDEO_PRESET";

    /**
     * Boolean. If true, android Camera API will be used even if Camera 2 API is
     * available on the device. By default, this is false, so on devices supporting Camera 2 API,
     * Camera 2 API will be used.
     */
    public static final String EXTRAS_USE_LEGACY_CAMERA_API = "EXTRAS_USE_LEGACY_CAMERA_API";

    /**
     * Intent. Help intent that will be started when help button is pressed
     */
    public static final String EXTRAS_HELP_INTENT = "EXTRAS_HELP_INTENT";

    /**
     * Boolean. Whether you can resize the scanning region.
     */
    public static final String EXTRAS_VIEWFINDER_MOVEABLE = "EXTRAS_VIEWFINDER_MOVEABLE";

    /**
     * Boolean. Whether to optimize camera for near scanning. By default, this option is false.
     */
    public static final String EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING = "EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING";

    /**
     * Boolean. Whether the scanning region (ROI - region of interest) of RecognizerView should be rotated when rotation is triggered in this activity.
     * By default, this is false.
     */
    public static final String EXTRAS_ROTATE_ROI = "EXTRAS_ROTATE_ROI";

    /**
     * Rectangle. This contains the scanning region (region of interest) of RecognizerView.
     */
    public static final String EXTRAS_ROI = "EXTRAS_ROI";

    /**
     * Array of {@link BaseRecognitionResult}-s which holds the result of scanning when RESULT_OK is returned from activity.
     */
    public static final String EXTRAS_RECOGNITION_RESULT_LIST = "EXTRAS_RECOGNITION_RESULT_LIST";

    /**
     * String. This is the key containing the licence key string. The
     * application which uses microblink library must have this key to unlock the library.
     */
    public static final String EXTRAS_LICENSE_KEY = "EXTRAS_LICENSE_KEY";

    /**
     * String. This is the key containing the licensee.
     */
    public static final String EXTRAS_LICENSEE = "EXTRAS_LICENSEE";


    private SoundPool soundPool;
    private RecognizerView recognizerView;

    protected ViewGroup mLayout;

    /**
     * Generic recognition settings
     */
    protected GenericRecognizerSettings mGenericRecognizerSettings;

    /**
     * when help button is set as visible, then intent of this value will be
     * issued when help button is pressed
     */
    protected Intent mHelpIntent;

    /**
     * recognition settings for each scan mode
     */
    protected RecognizerSettings[] mSettings;

    /**
     * whether the viewfinder can be resized by dragging the corners (default is true)
     */
    private boolean viewfinderMoveable = true;

    /**
     * beep that will be played when scanning is done
     */
    private int beepResource = -1;

    /**
     * id of the beep sound
     */
    private int soundId = -1;

    /**
     * help button. Initially invisible
     */
    protected Button mHelpButton = null;

    /**
     * back button
     */
    protected Button mBackButton = null;

    /**
     * torch button. Initially hidden
     */
    protected Button mTorchButton = null;

    /**
     * if torch is currently on, this will be true (updated in the callback from
     * setTorchState() call)
     */
    private boolean torchOn = false;

    /**
     * status view
     */
    protected TextView mStatusTextView = null;

    /**
     * debug status view
     */
    protected TextView mDebugStatus = null;

    /**
     * quad. view for displaying the detection quadrilateral
     */
    protected QuadView mQuadView = null;

    /**
     * point set view for displaying the detected points of interest
     */
    protected PointSetView mPointSetView = null;

    /**
     * handler for creating the runable on the UI thread
     */
    protected Handler mHandler = new Handler();

    /**
     * fake R class for loading resources
     */
    protected FakeR mR = null;

    /**
     * camera layout that contains the recognizer view and splash view.
     */
    private FrameLayout cameraLayout = null;

    /**
     * splash view shown when camera is started
     */
    private View splashView = null;

    /**
     * rectangle view for displaying the position of autofocus rectangles. Exists only
     * if focus rectangle is enabled.
     */
    protected RectangleView mRectView = null;

    /**
     * whether autofocus rectangle is enabled. Default disabled! (false)
     */
    protected boolean mShowFocusRectangle = false;
    

    /**
     * flag signaling that 'finish' has been called (used when display waits for overlay views to animate out)
     */
    private boolean finishRequested = false;

    /**
     * listener for getting the camera frames. Disabled by default.
     */
    protected ImageListener mImageListener = null;


    /**
     * state of activity
     */
    private enum ActivityState {
        DESTROYED, CREATED, STARTED, RESUMED
    }

    /**
     * The state starts as DESTROYED and follows the lifecycle callbacks. It decides whether
     * dialogs are shown and whether the metering area and torch button are set up.
     */
    private ActivityState activityState = ActivityState.DESTROYED;


    @SuppressWarnings("deprecation")
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
    	activityState = ActivityState.CREATED;
    	
        // set language configuration
        LanguageUtils.setLanguageConfiguration(this.getResources());

        super.onCreate(savedInstanceState);
        Log.i(this, "onCreate: {}", this);

        Log.d(this, "My instance is: {}", this.getClass().getName());

        // initialize generic logging module
        Log.setApplicationContext(this.getApplicationContext());

        // initialize R class
        mR = new FakeR(this);

        cameraLayout = new FrameLayout(this);

        cameraLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        cameraLayout.setVisibility(View.VISIBLE);
        
        // init splash view
        try {
        	// The splash is optional. A failure to resolve or inflate its layout leaves it null,
        	// and every later use checks for that.
        	splashView = getLayoutInflater().inflate(mR.getId("layout", "camera_splash"), null);
        } catch (RuntimeException e) {
        	splashView = null;
        }

        if (splashView != null) {
        	// show splash view
        	splashView.setVisibility(View.VISIBLE);
        }

        // initialize recognizer view
        try {
			// A missing extras bundle also ends up in the NullPointerException branch, because
			// createRecognizerView calls extras.getBoolean first. Setup stops early in both catch
			// branches, so no content view, overlays or sound are created.
			recognizerView = createRecognizerView(getIntent().getExtras());
		} catch (NullPointerException e) {
			// createRecognizerView has already assigned the field before throwing, so it is reset
			// here. With a null view, onStart, onPause, onStop and onDestroy skip the camera, and
			// onResume shows the NoRecognizers dialog instead.
			recognizerView = null;
	        return;
		} catch (NonLandscapeOrientationNotSupportedException e) {
			// This branch does not reset the field, so it keeps whatever createRecognizerView
			// assigned before the exception.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			return;
		}
        
        Bundle extras = getIntent().getExtras();
        boolean optimizeCameraForNearScan = false;
        CameraType camType = CameraType.CAMERA_DEFAULT;
        CameraAspectMode aspectMode = CameraAspectMode.ASPECT_FILL;
        
        if (extras != null) {
			// A missing beep extra becomes 0, which suppresses sound loading below. Only a
			// positive resource id is loaded.
			beepResource = extras.getInt(EXTRAS_BEEP_RESOURCE, 0);
			mHelpIntent = extras.getParcelable(EXTRAS_HELP_INTENT);
			viewfinderMoveable = extras.getBoolean(EXTRAS_VIEWFINDER_MOVEABLE, true);
			optimizeCameraForNearScan = extras.getBoolean(EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING, false);
			CameraType extraCamType = extras.getParcelable(EXTRAS_CAMERA_TYPE);
			if (extraCamType != null) {
				camType = extraCamType;
			}
			CameraAspectMode extraAspectMode = extras.getParcelable(EXTRAS_CAMERA_ASPECT_MODE);
			if (extraAspectMode != null) {
				aspectMode = extraAspectMode;
			}

			VideoResolutionPreset resPreset = extras.getParcelable(EXTRAS_CAMERA_VIDEO_PRESET);

			recognizerView.setVideoResolutionPreset(resPreset);
			boolean useLegacy = extras.getBoolean(EXTRAS_USE_LEGACY_CAMERA_API, false);
			recognizerView.setForceUseLegacyCamera(useLegacy);

			boolean changeRoiOnRotation = extras.getBoolean(EXTRAS_ROTATE_ROI, false);
			Rectangle roi = extras.getParcelable(EXTRAS_ROI);
			recognizerView.setScanningRegion(
				roi, changeRoiOnRotation);

			recognizerView.setPinchToZoomAllowed(extras.getBoolean(EXTRAS_ALLOW_PINCH_TO_ZOOM, false));
			
			String licenseKey = extras.getString(EXTRAS_LICENSE_KEY);
			String licensee = extras.getString(EXTRAS_LICENSEE);
			
			try {
				// Without a licensee, the single-argument form is used. An invalid key is only
				// logged and setup continues.
				if (licensee == null) {
					recognizerView.setLicenseKey(licenseKey);
				} else {
					recognizerView.setLicenseKey(licenseKey, licensee);
				}
			} catch (InvalidLicenceKeyException e) {
				Log.e(this, e, "INVALID LICENCE KEY");
			}

			// this can be null if not set!
			mImageListener = (ImageListener) extras.getParcelable(EXTRAS_IMAGE_LISTENER);
			if (mImageListener != null) {
				recognizerView.setImageListener(mImageListener);				
			}
		}
       
        // This must follow createRecognizerView, because getDefaultOrientation reads mSettings,
        // which is filled there. Before that it would always return portrait.
        recognizerView.setInitialOrientation(getDefaultOrientation());
        recognizerView.setCameraType(camType);
        recognizerView.setOptimizeCameraForNearScan(optimizeCameraForNearScan);
        recognizerView.setAspectMode(aspectMode);

        recognizerView.setOrientationAllowedListener(this);
        recognizerView.setRecognizerViewEventListener(this);
        recognizerView.setOnSizeChangedListener(this);
        recognizerView.setCameraEventsListener(this);
        cameraLayout.addView(recognizerView);
        
        // add splash view
        if (splashView != null) {
        	// The splash is added after the recognizer view so it draws on top of the preview
        	// until onCameraPreviewStarted fades it out.
        	cameraLayout.addView(splashView);
        }
        
        // call create of the recognizer
        recognizerView.create();
        
        // set content view to activity with recognizer view first
        setContentView(cameraLayout);

        
    	// This runs after setContentView, as addChildViews expects. It also relies on
    	// mShowFocusRectangle, which createRecognizerView has already read from extras.
    	addChildViews(recognizerView);

        // load sound effect if any
        if (beepResource > 0) {
            // A pool only exists when a beep was requested. soundNotification checks for both the
            // null pool and soundId -1.
            soundPool = createSoundPool();
            soundId = soundPool.load(this, beepResource, 1);
        }
    }

	/**
	 * Initialize text view for displaying debug status view
	 */
	protected void initDebugStatus() {
    	// This requires mLayout, which only exists after addChildViews has run.
    	mDebugStatus = new TextView(this);
    	mDebugStatus.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    	mDebugStatus.setBackgroundResource(mR.getId("drawable", "rounded_border"));
    	mDebugStatus.setPadding(6, 6, 6, 6);
        mDebugStatus.setTextColor(getResources().getColor(mR.getId("color", "statusForeground")));
        mDebugStatus.setTextSize(14);
    	mDebugStatus.setVisibility(View.VISIBLE);
    	FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        statusParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        mLayout.addView(mDebugStatus, statusParams);
	}

    /**
     * Play sound notification
     */
    protected void soundNotification() {
        if (soundPool != null && soundId != -1) {
            // This plays at full left and right volume, priority 1, no loop (plays once), normal
            // rate.
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    @Override
    protected final void onStart() {
    	super.onStart();
    	activityState = ActivityState.STARTED;
    	
        Log.i(this, "onStart: {}", this);
        if (recognizerView != null) {
        	recognizerView.start();
        }
    }
    
    @SuppressWarnings("deprecation")
	private SoundPool createSoundPool() {
		// This allows at most one simultaneous stream on the music stream, with quality 0. It uses
		// the deprecated constructor, hence the suppression.
		return new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	}

    @Override
    protected final void onResume() {
    	// set language configuration
        LanguageUtils.setLanguageConfiguration(this.getResources());
        
        super.onResume();
        activityState = ActivityState.RESUMED;
        
    	Log.i(this, "onResume: {}, finishing: {}", this, isFinishing());
    	
        if (recognizerView != null) {
        	recognizerView.resume();
            if (mStatusTextView != null) {
                displayMessageImmediately(getString(mR.getId("string", "AlignBill")));
            }

            if (mHelpButton != null) {
            	// With no help intent, the help button is made INVISIBLE and the torch button is
            	// moved to the top-right.
            	setHelpButtonEnabled(mHelpIntent != null);
            }
        } else {
        	// recognizerView is only null here when onCreate aborted because the recognizer
        	// settings were missing or invalid.
        	showNotSupportedDialog(getString(mR.getId("string", "NoRecognizers")));
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // A paused activity is still started, so the state steps back to STARTED rather than
        // CREATED.
        activityState = ActivityState.STARTED;
        Log.i(this, "onPause: {}", this);
        // pause is only sent to a view that actually reached RESUMED. A view whose startup never
        // got that far is left alone.
        if (recognizerView != null && recognizerView.getCameraViewState() == BaseCameraView.CameraViewState.RESUMED) {
        	recognizerView.pause();
        }
    }

    @Override
    protected final void onStop() {
    	super.onStop();
    	// After stop, only CREATED remains. No dialog will be shown in this state.
    	activityState = ActivityState.CREATED;
        Log.i(this, "onStop: {}", this);
        if (recognizerView != null) {
        	recognizerView.stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(this, "onConfigurationChanged: {}", this);
        
        if (recognizerView != null) {
        	recognizerView.changeConfiguration(newConfig);
        }
        
        if (mQuadView != null) {
        	mQuadView.setHostActivityOrientation(recognizerView.getHostScreenOrientation());
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        activityState = ActivityState.DESTROYED;
        Log.i(this, "onDestroy: {}", this);
        
        if (recognizerView != null) {
        	recognizerView.destroy();
        	// The field is cleared, so getRecognizerView returns null after destruction.
        	recognizerView = null;
        }
        
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
            // soundId returns to -1, so soundNotification does nothing once the pool has been
            // released.
            soundId = -1;
        }

        // unload all long term resources
        ResourceManager.INSTANCE.unloadAllResources();
    }

    /**
     * Creates the view for displaying the quadrilateral. Override to create custom instance of quad view.
     * @param viewfinderMoveable flag, quadrilateral corners movable
     * @param hostScreenOrientation orientation of the host screen
     * @return new instance of QuadView
     */
    protected QuadView createQuadView(boolean viewfinderMoveable, int hostScreenOrientation) {
    	QuadView view = new QuadView(this, null, new QuadrilateralDrawer(this), 0.11, 0.11, hostScreenOrientation);
    	view.setMovable(viewfinderMoveable);
    	return view;
    }

    /**
     * Override to create custom instance of point set view
     * @return instance of PointSetView
     */
    protected PointSetView createPointSetView() {
    	return new PointSetView(this, null);
    }

    /**
     * Add overlay views to the given recognizer view. This is called from onCreate after the content view has been set.
     * @param rcv
     *            view to which overlay views will be added
     */
    protected void addChildViews(RecognizerView rcv) {
        // The inflated layout must contain defaultHelpButton, defaultBackButton,
        // defaultTorchButton and defaultStatusTextView. The first three are used without null
        // checks.
        mLayout = (ViewGroup) getLayoutInflater().inflate(mR.getId("layout", "default_photopay_viewfinder"), null);

        mQuadView = createQuadView(viewfinderMoveable, rcv.getHostScreenOrientation());
        
    	mPointSetView = createPointSetView();

        mHelpButton = (Button) mLayout.findViewById(mR.getId("id", "defaultHelpButton"));
        mHelpButton.setText(getString(mR.getId("string", "PhotoPayHelp")));
        // The help button stays hidden until onResume decides, based on whether a help intent was
        // supplied.
        mHelpButton.setVisibility(View.GONE);
        mHelpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is only made visible when mHelpIntent is non-null (see onResume), so
                // this is not reached with a null intent.
                startActivity(mHelpIntent);
            }
        });

        mBackButton = (Button) mLayout.findViewById(mR.getId("id", "defaultBackButton"));
        mBackButton.setText(getString(mR.getId("string", "photopayHome")));
        mBackButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED, null);
                finish();
            }
        });


        mTorchButton = (Button) mLayout.findViewById(mR.getId("id", "defaultTorchButton"));
        mTorchButton.setVisibility(View.GONE);

        mStatusTextView = (TextView) mLayout.findViewById(mR.getId("id", "defaultStatusTextView"));

        // add the quad view as the first child
        if (mQuadView != null) {
        	// The add order sets the stacking: quad view first, then points, then focus
        	// rectangles, and the overlay layout last so its buttons stay on top.
        	rcv.addChildView(mQuadView, false);
        }
        
        // add the point set view (if supported) as second child
        if (mPointSetView != null) {
        	rcv.addChildView(mPointSetView, false);
        }
        
        // show focus rectangles if requested
        if (mShowFocusRectangle) {
        	Log.i(this, "Enabling focus rectangle view");
            mRectView = new RectangleView(this);
            rcv.addChildView(mRectView, false);
        }

        // add the overlay layout as the last child
        rcv.addChildView(mLayout, true);
    }

    /**
     * Display message on UI thread
     * 
     * @param message
     *            message to be displayed
     */
    protected void postDisplayMessage(final CharSequence message) {
        // mHandler is created with the activity, so posted work runs on the UI thread. This lets
        // the recognition callbacks update views safely.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                displayMessageImmediately(message);
            }
        });
    }

    /**
     * Override this for displaying custom message to the user
     * @param message message to be displayed
     */
    protected void displayMessageImmediately(CharSequence message) {
        // Null messages are ignored, and identical text is not set again, which avoids needless
        // relayouts.
        if (mStatusTextView != null && message != null && !mStatusTextView.getText().equals(message)) {
            mStatusTextView.setText(message);
        }
    }

    /**
     * Initializes the torch button if camera torch is supported
     */
    private void updateTorchButton() {
    	// This is only reached from onCameraPreviewStarted while RESUMED. Without torch support
    	// the button stays GONE, as addChildViews left it.
    	if (recognizerView.isCameraTorchSupported() &&  mTorchButton != null) {
			mTorchButton.setVisibility(View.VISIBLE);
    		mTorchButton.setText(mR.getId("string", "photopayLightOff"));
            mTorchButton.setCompoundDrawablesWithIntrinsicBounds(mR.getId("drawable", "lightoff"), 0, 0, 0);
            
            // The button always starts in the "light off" state each time the preview starts and
            // this method runs.
            torchOn = false;
            mTorchButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                	// This requests the opposite of the last confirmed state. torchOn only flips
                	// after a successful callback, so taps made before the callback arrives all
                	// request the same state.
                	final boolean newTorchState = !torchOn;
                	recognizerView.setTorchState(newTorchState, new SuccessCallback() {
                		/**
                		 * Method called when flash mode change has been done
                		 */
                		@Override
                		public void onOperationDone(final boolean success) {
                			// The UI update and the torchOn toggle are posted to the UI thread,
                			// whatever thread the callback arrives on.
                			runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Log.d(BaseScanActivity.this, "Setting torch to {}. Success: {}", newTorchState, success);
									if (success) {
				                		// this method is called on successful applying of setting, so we can safely store the requested value
				                		torchOn = newTorchState;
				                		if (torchOn) {
				                            mTorchButton.setText(mR.getId("string", "photopayLightOn"));
				                    		mTorchButton.setCompoundDrawablesWithIntrinsicBounds(mR.getId("drawable", "lighton"), 0, 0, 0);
				                    	} else {
				                    		mTorchButton.setText(mR.getId("string", "photopayLightOff"));
				                    		mTorchButton.setCompoundDrawablesWithIntrinsicBounds(mR.getId("drawable", "lightoff"), 0, 0, 0);
				                    	}
				                	}
								}
                    		});
                		}
                	});
                }
            });
        }
    }

    /**
	 * finishAndWaitForAnimation - will wait for quad view and point set view animations to finish and then finish the activity
	 *
     */
    protected void finishAndWaitForAnimation() {
    	// When neither overlay view exists, there is nothing to wait for and the activity finishes
    	// at once.
    	if (mQuadView == null && mPointSetView == null) {
    		super.finish();
    	} else {
    		finishRequested = true;
    		final Timer timer = new Timer();
    		// This polls every 100 ms, starting immediately, on the Timer's own thread. Once
    		// neither view is animating, the timer is cancelled and super.finish is called, which
    		// bypasses any override of finish.
    		timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					
					if ((mQuadView != null && mQuadView.isAnimationInProgress()) ||
						(mPointSetView != null && mPointSetView.isAnimationInProgress())) {
						Log.v(BaseScanActivity.this, "Waiting for animations to end...");
					} else {
						timer.cancel();
						BaseScanActivity.super.finish();
					}
				}
    		}, 0, 100);
    	}
    }
    
    @Override
    public boolean isFinishing() {
    	// While a deferred finish waits for animations, the activity already reports itself as
    	// finishing, even though the real finish has not happened yet.
    	return finishRequested || super.isFinishing();
    }
    
    @Override
    public void onDisplayDebugString(final String message) {
        // The text is set on the UI thread and only when it differs. Nothing happens without a
        // debug view.
        if (mDebugStatus != null && mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                	if (!mDebugStatus.getText().equals(message)) {
	                    mDebugStatus.setText(message);
                	}
                }
            });
        }
	}

	@Override
	public boolean isOrientationAllowed(Orientation orientation) {
    	// A landscape default restricts rotation to the two landscape orientations. Any other
    	// default allows every orientation.
    	Orientation defOr = getDefaultOrientation();
    	if (defOr == Orientation.ORIENTATION_LANDSCAPE_LEFT || defOr == Orientation.ORIENTATION_LANDSCAPE_RIGHT) {
    		return (orientation == Orientation.ORIENTATION_LANDSCAPE_LEFT ||
    				orientation == Orientation.ORIENTATION_LANDSCAPE_RIGHT);
    	}
		return true;
	}

    /**
     * Manually set helpButton enabled background
     *
     * @param enabled flag to enable it manually
     */
    protected void setHelpButtonEnabled(boolean enabled) {
        if (enabled) {
            mHelpButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the help button's space in the layout. The torch
            // button's parent must use FrameLayout.LayoutParams for the cast below.
            mHelpButton.setVisibility(View.INVISIBLE);

            // move torch button
            FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) mTorchButton.getLayoutParams());
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            mTorchButton.setLayoutParams(params);
        }
    }
    
    /**
     * Override this if needed
     * @param detectionStatus detection status
     */
    protected void displayDetectionStatus(DetectionStatus detectionStatus) {
        // Any other status leaves the current message unchanged.
        if (mStatusTextView != null) {
            if (detectionStatus == DetectionStatus.SUCCESS) {
                postDisplayMessage(getString(mR.getId("string", "Processing")));
            } else if (detectionStatus == DetectionStatus.FAIL) {
                postDisplayMessage(getString(mR.getId("string", "AlignBill")));
            } else if (detectionStatus == DetectionStatus.CAMERA_TOO_HIGH) {
                postDisplayMessage(getString(mR.getId("string", "CameraTooHigh")));
            } else if (detectionStatus == DetectionStatus.PARTIAL_OBJECT) {
                postDisplayMessage(getString(mR.getId("string", "PartialSlipDetected")));
            } else if (detectionStatus == DetectionStatus.CAMERA_AT_ANGLE) {
                postDisplayMessage(getString(mR.getId("string", "CameraAtAngle")));
            }
        }
    }

    @Override
    public void onNothingDetected() {
        if (mQuadView != null) {
            mQuadView.setDefaultTarget();
            mQuadView.publishDetectionStatus(DetectionStatus.FAIL);
        }
        if (mPointSetView != null) {
            mPointSetView.setPointSet(null);
        }
        displayDetectionStatus(DetectionStatus.FAIL);
    }

    @Override
    public void onDisplayPointsOfInterest(List<Point> points, DetectionStatus origin) {
        if (mPointSetView != null) {
            mPointSetView.setPointSet(new PointSet(points));
        }
    }

    @Override
    public void onDisplayQuadrilateralObject(Quadrilateral location, DetectionStatus origin) {
        if (mQuadView != null) {
            mQuadView.setNewTarget(location);
            mQuadView.publishDetectionStatus(origin);
        }
        displayDetectionStatus(origin);
        // A new quadrilateral clears the points, so only one kind of detection overlay is shown at
        // a time.
        if (mPointSetView != null) {
            mPointSetView.setPointSet(null);
        }
    }
    
    @Override
    public void onAutofocusFailed() {
    	postDisplayMessage(getString(mR.getId("string", "AutofocusFail")));
    	if (mQuadView != null) {
    		mQuadView.setDefaultTarget();
    	}
    	if (mPointSetView != null) {
    		mPointSetView.setPointSet(null);
    	}
    }

    @Override
    public void onAutofocusStopped(Rect[] areas) {
    	// Focus areas may be null. This is logged and otherwise tolerated.
    	if (areas == null) {
    		Log.i(this, "Autofocus stopped with focusing areas being null");
    	} else {
    		Log.i(this, "Autofocus stopped");
    		// print the focus areas
    		for (int i = 0; i < areas.length; ++i) {
    			Log.d(this, "Focus area: {}", areas[i]);
    		}
    	}
    	
    	// Passing null removes the rectangles drawn since autofocus started.
    	if (mRectView != null) {
    		// remove current drawn areas
    		mRectView.setRectangles(null);
    	}
    }
    
    @Override
    public void onAutofocusStarted(Rect[] areas) {
    	if (areas == null) {
    		Log.i(this, "Autofocus started with focusing areas being null");
    	} else {
    		Log.i(this, "Autofocus started");
    		// print the focus areas
    		for (int i = 0; i < areas.length; ++i) {
    			Log.d(this, "Focus area: {}", areas[i]);
    		}
    	}
    	
    	if (mRectView != null) {
    		mRectView.setRectangles(areas);
    	}
    }

    @Override
    public void onSizeChanged(int w, int h) {
        Log.d(this, "[onSizeChanged] Width:{}, Height:{}", w, h);
        // The margins are 7% of the view size, truncated. For a 1080x1920 portrait view, the
        // horizontal margin is 75 and the top and bottom margins are 134.
        int extraMargin = (int) (w * 0.07);
        int extraMarginHeight = (int) (h * 0.07);
        int extraMarginTop = extraMarginHeight;
        int extraMarginBottom = extraMarginHeight;
        // In landscape, the roles of w and h swap. For a 1920x1080 view, this again gives a
        // horizontal margin of 75 and vertical margins of 134.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            extraMargin = (int) (h * 0.07);
            extraMarginHeight = (int) (w * 0.07);
            extraMarginTop = extraMarginHeight;
            extraMarginBottom = extraMarginHeight;
        }
        if (mHelpButton != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mHelpButton.getLayoutParams();
            // setLayoutParams requests a new layout. Comparing first avoids re-requesting it when
            // the margins already match.
            if (params.rightMargin != extraMargin || params.topMargin != extraMarginTop) {
                params.setMargins(extraMargin, extraMarginTop, extraMargin, extraMarginBottom);
                mHelpButton.setLayoutParams(params);
            }
        }

        if (mBackButton != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBackButton.getLayoutParams();
            if (params.leftMargin != extraMargin || params.topMargin != extraMarginTop) {
                params.setMargins(extraMargin, extraMarginTop, extraMargin, extraMarginBottom);
                mBackButton.setLayoutParams(params);
            }
        }
        if (mTorchButton != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTorchButton.getLayoutParams();
            if (params.leftMargin != extraMargin || params.topMargin != extraMarginTop) {
                params.setMargins(extraMargin, extraMarginTop, extraMargin, extraMarginBottom);
                mTorchButton.setLayoutParams(params);
            }
        }
        if (mStatusTextView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStatusTextView.getLayoutParams();
            if (params.bottomMargin != extraMarginTop) {
                // On API level 7 and below, the status text gets vertical margins only.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
                    params.setMargins(0, extraMarginBottom, 0, extraMarginBottom);
                } else {
                    params.setMargins(extraMargin, extraMarginTop, extraMargin, extraMarginBottom);
                }
                mStatusTextView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onCameraPreviewStarted() {
    	// The fade runs only while the splash is visible. Once it has ended with GONE, later
    	// preview restarts skip this block.
    	if (splashView != null && splashView.getVisibility() == View.VISIBLE) {
            // hide splash view using simple fade out animation
            AlphaAnimation anim = new AlphaAnimation(1, 0);
            anim.setDuration(500);
            anim.setAnimationListener(new Animation.AnimationListener() {

    			@Override
    			public void onAnimationStart(Animation animation) {
    			}

    			@Override
    			public void onAnimationRepeat(Animation animation) {
    			}

    			@Override
    			public void onAnimationEnd(Animation animation) {
    				// GONE removes the splash from layout and drawing once fully transparent.
    				// Without it, the faded view would keep covering the preview.
    				splashView.setVisibility(View.GONE);
    			}
    		});
            splashView.startAnimation(anim);
            
            if (activityState == ActivityState.RESUMED) {
            	// set center of the screen for metering area
                recognizerView.setMeteringAreas(new Rectangle[]{new Rectangle(0.33f, 0.33f, 0.33f, 0.33f)});
            }
    	}

    	// The torch button is only set up when the preview starts while the activity is resumed. A
    	// preview started in any other state leaves the button hidden.
    	if (activityState == ActivityState.RESUMED) {
    		updateTorchButton();
    	}
	}
    
    @Override
    public void onCameraPreviewStopped() {
    	// not used by default, override if you want to react on preview stop
    }

	/**
	 * Called if error occurs while starting the camera or recognition
	 * 
	 * @param exc error that has occurred during startup
	 */
    @Override
	public void onStartupError(Throwable exc) {
		// The instanceof checks are tried in order. Any unrecognised error falls through to the
		// generic camera-not-ready dialog.
		if(exc instanceof CameraResolutionTooSmallException) {
			Log.e(this, exc, "Camera resolution too low!");
			showUnsupportedDeviceDialog();
		} else if (exc instanceof RecognizerError) {
			Log.e(this, exc, "There was an error starting a native recognizer. Reason: {}", exc.getMessage());
			showInitErrorDialog();
		} else if (exc instanceof UnsatisfiedLinkError) {
			// shared library not loaded
			Log.e(this, exc, "Native library not loaded!");
			showInitErrorDialog();
		} else if (exc instanceof AutoFocusRequiredButNotSupportedException) {
			Log.e(this, exc, "Autofocus required, but not supported!");
			showNotSupportedDialog(getNotSupportedMessage(NotSupportedReason.NO_AUTOFOCUS_CAMERA));
		} else {
			Log.e(this, exc, "Camera not ready!");
			showCameraNotReadyDialog();
		}
	}

	private String getNotSupportedMessage(NotSupportedReason reason) {
		String message = null;
		switch (reason) {
    	case CUSTOM_UI_FORBIDDEN:
    		message = getString(mR.getId("string", "CustomUIForbidden"));
    		break;
    	case INVALID_LICENSE_KEY:
    		message = getString(mR.getId("string", "InvalidLicense"));
    		break;
    	case UNSUPPORTED_ANDROID_VERSION:
    		message = getString(mR.getId("string", "FeatureUnsuportedAndroidVersion"));
    		break;
    	case NO_AUTOFOCUS_CAMERA:
    		message = getString(mR.getId("string", "FeatureUnsuportedAutofocus"));
    		break;
    	case BLACKLISTED_DEVICE:
    	// BLACKLISTED_DEVICE and NO_CAMERA share one message. Any reason not listed returns null,
    	// which gives a dialog without text.
    	case NO_CAMERA:
    		message = getString(mR.getId("string", "FeatureUnsuportedDevice"));
    	}
		return message;
	}

    @Override
    public void onNotSupported(NotSupportedReason reason) {
    	showNotSupportedDialog(getNotSupportedMessage(reason));
    }

    private void showUnsupportedDeviceDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(mR.getId("string", "photopayWarningTitle")));
        dialog.setMessage(getString(mR.getId("string", "FeatureUnsuportedDevice")));
        dialog.setButton(getString(mR.getId("string", "photopayOK")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                setResult(RESULT_CANCELED, null);
                finish();
            }
        });
        // None of the dialogs can be cancelled, so leaving them always goes through OK, which
        // finishes with RESULT_CANCELED.
        dialog.setCancelable(false);
        // Unlike the other dialogs, this one is shown only while RESUMED, not while merely
        // STARTED.
        if (activityState == ActivityState.RESUMED) {
        	dialog.show();
        }
    }

    private void showCameraNotReadyDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(mR.getId("string", "photopayWarningTitle")));
        dialog.setMessage(getString(mR.getId("string", "photopayCameraNotReady")));
        dialog.setButton(getString(mR.getId("string", "photopayOK")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                setResult(RESULT_CANCELED, null);
                finish();
            }
        });
        dialog.setCancelable(false);
        if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
        	dialog.show();
        }
    }

    private void showNotSupportedDialog(String message) {
    	Log.e(this, "Not supported reason: {}", message);
    	
    	AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(mR.getId("string", "photopayWarningTitle")));
        dialog.setMessage(message);
        dialog.setButton(getString(mR.getId("string", "photopayOK")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED, null);
                finish();
            }
        });
        dialog.setCancelable(false);
        
        if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
        	dialog.show();
        }
    }
    
    private void showInitErrorDialog() {
    	AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(getString(mR.getId("string", "photopayWarningTitle")));
        dialog.setMessage(getString(mR.getId("string", "photopayErrorInitializing")));
        dialog.setButton(getString(mR.getId("string", "photopayOK")), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED, null);
                finish();
            }
        });
        dialog.setCancelable(false);
        
        if (activityState == ActivityState.RESUMED || activityState == ActivityState.STARTED) {
        	dialog.show();
        }
    }

    /**
     * Get RecognizerView. Returns null if the recognizer view has not been created or has been destroyed.
     */
    protected final RecognizerView getRecognizerView() {
        return recognizerView;
    }
    
	/**
	 * Get the default recognition orientation.
	 * @return landscape right orientation if any of the recognizer settings requires landscape mode,
	 * portrait orientation otherwise
	 */
	protected Orientation getDefaultOrientation() {
		// first check if native libs are loaded
		if (NativeRecognizerWrapper.getDraftLibInfo() == null) {
			Log.w(this, "It seems that lib{}.so has not been loaded!", "BlinkBarcode");
			return Orientation.ORIENTATION_PORTRAIT;
		}
		
		// check if settings exist
		if (mSettings != null) {
			// The first non-null setting that requires landscape decides. Null elements are
			// skipped.
			for (RecognizerSettings s : mSettings) {
				// a recognizer requiring landscape mode defines the orientation
				if (s != null && s.requiresLandscapeMode()) {
					return Orientation.ORIENTATION_LANDSCAPE_RIGHT;
				}
			}
		} else {
			Log.e(this, "Settings array is null! This configuration is not supported anymore. Will set default orientation to portrait.");
			return Orientation.ORIENTATION_PORTRAIT;
		}
		return Orientation.ORIENTATION_PORTRAIT;
	}

	/**
	 * Creates and configures the recognizer view.
	 * 
	 * @param extras
	 *            extras passed to the scan activity from caller
	 * @return new recognizer view, already configured for current activity
	 *         instance
	 * @throws NullPointerException
	 *             if recognizer settings array is null, empty or contains only null elements
	 */
	protected RecognizerView createRecognizerView(Bundle extras) {
		// This is the first access to extras, so a null bundle fails here with a
		// NullPointerException.
		mShowFocusRectangle = extras.getBoolean(EXTRAS_SHOW_FOCUS_RECTANGLE, false);
		// The field is assigned directly, not only through the return value, so onCreate must
		// clear it again when validation below fails.
		recognizerView = new RecognizerView(this);

        Parcelable[] settingsParcelable = extras.getParcelableArray(EXTRAS_RECOGNIZER_SETTINGS_ARRAY);
        if (settingsParcelable != null) {
            // we have array of settings
            mSettings = new RecognizerSettings[settingsParcelable.length];
            for (int i = 0; i < settingsParcelable.length; ++i) {
                // Every element must be a RecognizerSettings. Any other Parcelable throws a
                // ClassCastException, which onCreate does not catch.
                mSettings[i] = (RecognizerSettings) settingsParcelable[i];
            }
        }
        
        // get generic settings
        mGenericRecognizerSettings = extras.getParcelable(EXTRAS_GENERIC_SETTINGS);
        if (mGenericRecognizerSettings == null) {
        	// missing generic settings - use default values
        	mGenericRecognizerSettings = new GenericRecognizerSettings();
        }

        // Generic settings are handed to the view before mSettings is validated, even if
        // validation then throws.
        recognizerView.setGenericRecognizerSettings(mGenericRecognizerSettings);
        
        // A NullPointerException is thrown on purpose, because onCreate catches exactly that type
        // to abort setup. A null or zero-length array both end here.
        if (mSettings == null || mSettings.length == 0) {
            // can't recognize if there are no recognition settings!
            throw new NullPointerException("Recognizer settings array cannot be null nor empty!");
        }

        Log.i(this, "Will use following recognition settings:");
        int nullSettingCnt = 0;
        for (RecognizerSettings settings : mSettings) {
            if (settings != null) {
            	settings.log();
            } else {
                Log.e(this, "Null setting");
                nullSettingCnt++;
            }
        }
        
        // Null elements are tolerated as long as at least one is non-null. For example, [null,
        // null] gives 2 == 2 and throws, while [null, s] passes and is handed to the view with its
        // null still in place.
        if (nullSettingCnt == mSettings.length) {
            throw new NullPointerException("At least one element in recognizer settings array must be non-null!");
        }

        recognizerView.setRecognitionSettings(mSettings);

        // set scan result listener
        recognizerView.setScanResultListener(this);
        
        // The subclass hook runs before onCreate reads the remaining extras. Values that onCreate
        // sets afterwards therefore override the same settings made in the hook: video preset,
        // legacy camera, scanning region, pinch to zoom, licence, initial orientation, camera
        // type, near-scan optimization and aspect mode.
        onConfigureRecognizerView(recognizerView, extras);
        
        return recognizerView;
    }

    /**
     * This method gets called when recognizerView is configured. At that point, you can add additional
     * configuration to {@link RecognizerView} via API exposed by it.
     * 
     * @param recognizerView
     *            RecognizerView object
     * @param extras
     *            extras of the intent sent to Activity
     */
    protected abstract void onConfigureRecognizerView(RecognizerView recognizerView, Bundle extras);

    @Override
    public void onScanningDone(BaseRecognitionResult[] dataArray, RecognitionType recognitionType) {
        // The beep plays before the outcome is shown, whether or not recognition succeeded.
        soundNotification();
        
        // display recognition outcome message
        switch(recognitionType) {
            case SUCCESSFUL: displayMessageImmediately(getString(mR.getId("string", "FullRecognition"))); break;
            case UNSUCCESSFUL: displayMessageImmediately(getString(mR.getId("string", "NoRecognition"))); break;
            case PARTIAL: displayMessageImmediately(getString(mR.getId("string", "PartialRecognition"))); break;
            default: break;
        }
       
        Intent result = new Intent();
        // A null or empty result array returns RESULT_CANCELED and finishes at once. Otherwise the
        // results are returned with RESULT_OK after the overlay animations end.
        if (dataArray != null && dataArray.length > 0) {
            result.putExtra(EXTRAS_RECOGNITION_RESULT_LIST, dataArray);
            setResult(RESULT_OK, result);
            finishAndWaitForAnimation();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
