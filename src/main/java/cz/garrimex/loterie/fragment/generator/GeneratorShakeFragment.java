/*
 * Generates numbers when the device is shaken, while showing a shake animation tinted for the
 * current game. onCreateView binds the image, fetches the SensorManager, and tints and starts the
 * animation. onResume and onPause register and unregister the accelerometer listener.
 * onSensorChanged samples at most every 100 ms, turns the change into a speed figure and calls
 * onShake when it is above the threshold.
 */
package cz.garrimex.loterie.fragment.generator;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.GeneratorActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;

public class GeneratorShakeFragment extends BaseFragment implements SensorListener {

	@InjectView(R.id.generator_shaking)
	ImageView mGeneratorShaking;
	private static final int SHAKE_THRESHOLD = 2000;

	private GarrimexApp.Game mGame;
	private SensorManager mSensorMan;

	public GeneratorShakeFragment() {
		super();
	}

	public static GeneratorShakeFragment newInstance() {
		GeneratorShakeFragment f = new GeneratorShakeFragment();

		Bundle args = new Bundle();

		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// generator
		View v = inflater.inflate(R.layout.fragment_generator_shake, null);
		ButterKnife.inject(this, v);

		// init senzor
		initSenzor();

		// set shaking animation
		Drawable drawable = getResources().getDrawable(R.drawable.shaking);
		drawable.setColorFilter(null);
		drawable = setDrawableColor(drawable);
		mGeneratorShaking.setImageDrawable(drawable);
		final AnimationDrawable animation = (AnimationDrawable) mGeneratorShaking.getDrawable();
		// start animation
		mGeneratorShaking.post(new Runnable() {
			@Override
			public void run() {
				animation.start();
			}
		});

		return v;
	}

	/**
	 * Tints the drawable with the colour of the game passed in the arguments.
	 */
	private Drawable setDrawableColor(Drawable drawable) {

		getArguments();
		// The game comes from the "game_type_key" argument, which newInstance does not add; when
		// it is absent, index 0 of Game.values() is used.
		mGame = GarrimexApp.Game.values()[getArguments().getInt("game_type_key", 0)];

		int color = R.color.sportka;
		switch (mGame) {
		case EUROJACKPOT:
			color = R.color.eurojackpot_generator;
			break;
		case EUROMILIONY:
			color = R.color.euromiliony;
			break;
		case KASICKA:
			color = R.color.kasicka;
			break;
		case KENO:
			color = R.color.keno;
			break;
		case KOSTKY:
			color = R.color.kostky;
			break;
		case SAZKAMOBIL:
			color = R.color.sazkamobile;
			break;
		case STASTNYCH10:
			color = R.color.stastnych10;
			break;
		case SPORTKA:
			color = R.color.sportka;
			break;
		case GARRIMEX12:
			color = R.color.garrimex12;
		default:
			break;
		}

		// mutate() gives this drawable its own state, so the MULTIPLY tint does not reach other
		// drawables loaded from the same resource.
		drawable.mutate().setColorFilter(getResources().getColor(color), PorterDuff.Mode.MULTIPLY);
		return drawable;
	}

	private void initSenzor() {
		mSensorMan = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
	}

	public void onShake() {

		// Once a shake generates, the flag stays true and further shakes do nothing until it is
		// set false again. The numbers fragment's +/- handlers do that when a count changes.
		if (!((GeneratorActivity) getActivity()).isNotYetBitch()) {
			((GeneratorActivity) getActivity()).setNotYetBitch(true);
			((GeneratorActivity) getActivity()).generateNumbers();
		}

	}

	// ACCELEROMETR
	private long mLastUpdate;
	private float mLastX;
	private float mLastY;
	private float mLastZ;

	public void onSensorChanged(int sensor, float[] values) {
		if (sensor != SensorManager.SENSOR_ACCELEROMETER)
			return;
		long curTime = System.currentTimeMillis();
		// only allow one update every 100ms.
		if ((curTime - mLastUpdate) > 100) {
			long diffTime = (curTime - mLastUpdate);
			mLastUpdate = curTime;

			float x = values[SensorManager.DATA_X];
			float y = values[SensorManager.DATA_Y];
			float z = values[SensorManager.DATA_Z];

			// Example: if x+y+z changes by 25 over 120 ms, 25 / 120 * 10000 ≈ 2083, which is above
			// 2000, so onShake fires. The same change over 150 ms gives about 1667 and does not.
			float speed = Math.abs(x + y + z - mLastX - mLastY - mLastZ) / diffTime * 10000;

			if (speed > SHAKE_THRESHOLD) {
				onShake();
			}
			mLastX = x;
			mLastY = y;
			mLastZ = z;
		}
	}

	public void onAccuracyChanged(int sensor, int accuracy) {

	}

	@Override
	public void onResume() {
		super.onResume();
		mSensorMan.registerListener(this, SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onPause() {
		super.onPause();
		mSensorMan.unregisterListener(this);
	}
}
