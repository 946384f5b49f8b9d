/*
 * Runs a barcode camera screen that, once recognition delivers results, either returns them to the
 * calling activity at once or first shows them in a dialog. addChildViews attaches the overlay,
 * quad and point views to the recognizer view, and onConfigureRecognizerView reads from the
 * reconfiguration bundle whether the dialog is used. Each scan reaches onScanningDone, which plays
 * a sound and then goes to showResultList or straight to setResultAndFinish. Dialog buttons accept
 * the results, copy their text and accept them with a separate result code, or dismiss and resume
 * scanning. Here the screen is left through setResultAndFinish or onBackPressed, which set the
 * activity result before finishing.
 */
package com.microblink.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.microblink.geometry.quadDrawers.QuadrilateralDrawer;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.util.Log;
import com.microblink.view.BaseCameraView;
import com.microblink.view.recognition.RecognitionType;
import com.microblink.view.recognition.RecognizerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.FocusRectangleView;
import com.microblink.view.viewfinder.PointSetView;
import com.microblink.view.viewfinder.QuadView;

public class Pdf417ScanActivity extends BaseScanActivity implements ScanResultListener {
	
	/**
	 * Boolean flag for showing dialog after scan.
	 */
	public static final String EXTRAS_SHOW_DIALOG_AFTER_SCAN = "EXTRAS_SHOW_DIALOG_AFTER_SCAN";

	/**
	 * Result code if scanning has succeeded. Result data contains:
	 * <ol>
	 * <li>EXTRAS_RECOGNITION_RESULT_LIST: array of {@link BaseRecognitionResult} objects, representing scanning results.</li>
	 * </ol>
	 */
	public static final int RESULT_OK = -1;

	/**
	 * Activity.RESULT_FIRST_USER is 1, so this is 2; it is returned instead of RESULT_OK after the
	 * Copy button, so a caller can tell the two cases apart.
	 */
	public static final int RESULT_OK_DATA_COPIED = RESULT_FIRST_USER + 1;

	/**
	 * Stays true unless a reconfiguration bundle supplies EXTRAS_SHOW_DIALOG_AFTER_SCAN;
	 * onScanningDone reads it to choose between the dialog and returning results at once.
	 */
	protected boolean mShowDialog = true;

	/* (non-Javadoc)
	 * @see com.microblink.activity.BaseScanActivity#addChildViews(com.microblink.view.recognition.RecognizerView)
	 */
	@Override
	protected void addChildViews(RecognizerView recsView) {
		// Inflated with no parent and attached later by recsView.addChildView; mLayout must exist
		// before the button lookups below.
		mLayout = (ViewGroup) getLayoutInflater().inflate(mR.getId("layout", "default_barcode_camera_overlay"), null);
		QuadrilateralDrawer qd = new QuadrilateralDrawer(this);
		qd.setLineLengthPerc(0.05f);
		qd.setDesiredLength(54);

		// The quad view uses the drawer configured above and the host screen orientation taken
		// from the recognizer view.
		mQuadView = new QuadView(this, null, qd, 0.11, 
				0.11, recsView.getHostScreenOrientation());

		mPointSetView = new PointSetView(this, null);
		
		mBackButton = (Button) mLayout.findViewById(mR.getId("id", "backButton"));
		
		// get back button text, set it and set on click listener
		mBackButton.setText(getString(mR.getId("string", "photopayHome")));
		mBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The torch button is hidden on this screen.
		mTorchButton = (Button) mLayout.findViewById(mR.getId("id", "torchButton"));
		mTorchButton.setVisibility(View.GONE);
		
		// set quad view animation duration
		if (recsView.getGenericRecognizerSettings().getRecognitionMode() == 2) {
			mQuadView.setAnimationDuration(100L);
		} else {
			mQuadView.setAnimationDuration(200L);
		}
		
		// Any non-zero recognition mode also calls initDebugStatus before the views are attached.
		if (recsView.getGenericRecognizerSettings().getRecognitionMode() != 0) {
			initDebugStatus();
		}
		
		// The overlay goes in first, then the quad and point views, and the focus rectangle last
		// when enabled.
		recsView.addChildView(mLayout, true);
		recsView.addChildView(mQuadView, false);
		recsView.addChildView(mPointSetView, false);

		if(mShowFocusRectangle) {
			Log.i(this, "Enabling focus rectangle view");
			mRectView = new FocusRectangleView(this);
			recsView.addChildView(mRectView, false);
		}
	}

	@Override
	protected void onConfigureRecognizerView(RecognizerView rv, Bundle reconfigurationBundle){
		// Without a bundle mShowDialog keeps its default; with one, a missing key also yields
		// true.
		if (reconfigurationBundle != null)
			mShowDialog = reconfigurationBundle.getBoolean(EXTRAS_SHOW_DIALOG_AFTER_SCAN, true);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Back, from the hardware key or the overlay's back button, reports RESULT_CANCELED with
		// no data.
		setResult(RESULT_CANCELED, null);
		finish();
	}

	/**
	 * Null or empty data is reported as RESULT_CANCELED and finishes at once; otherwise the
	 * results go into EXTRAS_RECOGNITION_RESULT_LIST with the given code and the activity finishes
	 * through finishAndWaitForAnimation.
	 */
	protected void setResultAndFinish(BaseRecognitionResult[] data, int resultCode) {
		Intent intent = new Intent();
		if (data != null && data.length > 0) {
			intent.putExtra("EXTRAS_RECOGNITION_RESULT_LIST", data);
			setResult(resultCode, intent);
			finishAndWaitForAnimation();
		}
		else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	/* (non-Javadoc)
	 * @see com.microblink.view.recognition.ScanResultListener#onScanningDone(com.microblink.recognizers.BaseRecognitionResult[], com.microblink.view.recognition.RecognitionType)
	 */
	@Override
	public void onScanningDone(final BaseRecognitionResult[] data, final RecognitionType resultType) {
		soundNotification();
		if (mShowDialog) {
			// When the activity is finishing or the camera view is not RESUMED, the results are
			// dropped and no dialog opens on a closing or paused screen.
			if (isFinishing() || getRecognizerView().getCameraViewState() != BaseCameraView.CameraViewState.RESUMED) {
				return;
			}
			showResultList(data);
		} else {
			// An empty array becomes RESULT_CANCELED inside setResultAndFinish.
			setResultAndFinish(data, RESULT_OK);
		}
	}
	
	private void showResultList(final BaseRecognitionResult[] data) {
		Log.d(this, "Number of elements in data array: {}", data.length);
		
		// An empty array falls to the else branch and shows the list dialog with an empty message.
		if (data.length == 1) {
			// only one element, no need to display "select result" dialog
			showResultDialog(data[0]);
		} else {
			// Each result adds "title: text" and a blank line, so two results give two such
			// blocks; this one string is both shown and copied.
			StringBuilder sb = new StringBuilder();
			for (BaseRecognitionResult res : data) {
				sb.append(res.getTitle());
				sb.append(": ");
				sb.append(res.toString());
				sb.append("\n\n");
			}
			final String message = sb.toString();
			// build dialog
			AlertDialog dialog = new AlertDialog.Builder(this).
					setCancelable(true).
					setTitle(getString(mR.getId("string", "ResultList"))).
					setMessage(message).
					setPositiveButton(mR.getId("string", "PPUse"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setResultAndFinish(data, RESULT_OK);
						}
					}).
					setNegativeButton(mR.getId("string", "PPCancel"), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Resuming lets a later result call onScanningDone again and open a
							// new dialog.
							getRecognizerView().resumeScanning(true);
						}
					}).
					setNeutralButton(mR.getId("string", "Copy"), new DialogInterface.OnClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// HONEYCOMB is API 11; from there the content ClipboardManager with a
							// ClipData labelled by the ResultList string is used, older versions
							// fall back to the text ClipboardManager, and @SuppressLint silences
							// the lint check this runtime guard covers.
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
								android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
								ClipData clip = ClipData.newPlainText(getString(mR.getId("string", "ResultList")), message);
								clipboard.setPrimaryClip(clip);
							} else {
								android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
								clipboard.setText(message);
							}
							Toast.makeText(getApplicationContext(), mR.getId("string", "Copied"), Toast.LENGTH_SHORT).show();
							// Copying also accepts the results, but with RESULT_OK_DATA_COPIED.
							setResultAndFinish(data, RESULT_OK_DATA_COPIED);
						}
					}).create();
			// Called after the builder's setCancelable(true), this overrides it, so the user must
			// pick a button.
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	
	private void showResultDialog(final BaseRecognitionResult result) {
		// build dialog
		AlertDialog dialog = new AlertDialog.Builder(this).
				setCancelable(true).
				setTitle(result.getTitle()).
				setMessage(result.toString()).
				setPositiveButton(mR.getId("string", "PPUse"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The single result is wrapped in a one-element array so the caller gets
						// the same extra type as in the list path.
						setResultAndFinish(new BaseRecognitionResult[] {result}, RESULT_OK);
					}
				}).
				setNegativeButton(mR.getId("string", "PPCancel"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						getRecognizerView().resumeScanning(true);
					}
				}).
				setNeutralButton(mR.getId("string", "Copy"), new DialogInterface.OnClickListener() {
					@SuppressLint("NewApi")
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only this result's text is copied, labelled with its title.
						String data = result.toString();
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
							android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							ClipData clip = ClipData.newPlainText(result.getTitle(), data);
							clipboard.setPrimaryClip(clip);
						} else {
							android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							clipboard.setText(data);
						}
						Toast.makeText(getApplicationContext(), mR.getId("string", "Copied"), Toast.LENGTH_SHORT).show();
						setResultAndFinish(new BaseRecognitionResult[] {result}, RESULT_OK_DATA_COPIED);
					}
				}).create();
		dialog.setCancelable(false);
		dialog.show();
	}


}
