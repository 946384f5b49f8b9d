/*
 * Lets the user pick how many numbers to generate for a game, while the counts themselves live in
 * GeneratorActivity. onCreateView reads the game from the "position" argument. It asks
 * getGeneratorRange for a {min, max} pair, which also passes a per-game value to setMax, and seeds
 * the activity's count and range. EUROMILIONY and EUROJACKPOT also get a second count with its own
 * range. Each plus/minus handler changes the activity's count only inside its range and calls
 * setNotYetBitch(false) when it does. It then always rewrites the label from the activity's value.
 */
package cz.garrimex.loterie.fragment.generator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.GeneratorActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.util.GarrimexLog;

public class GeneratorNumbersFragment extends BaseFragment {

	public static final String TAG = GeneratorNumbersFragment.class.getSimpleName();

	@InjectView(R.id.generator_minus_2)
	ImageView mMinusButton2;

	@InjectView(R.id.generator_count_2)
	TextView mCountText2;

	@InjectView(R.id.generator_plus_2)
	ImageView mPlusButton2;

	@InjectView(R.id.gen_second_draw)
	LinearLayout mSecondDrawView;

	@InjectView(R.id.generator_count)
	TextView mCountText;

	private GarrimexApp.Game mGame;

	public GeneratorNumbersFragment() {
		super();
	}

	/**
	 * pos is an index into GarrimexApp.Game.values(), so it depends on the enum's declaration order.
	 */
	public static GeneratorNumbersFragment newInstance(int pos) {
		GeneratorNumbersFragment f = new GeneratorNumbersFragment();

		Bundle args = new Bundle();
		args.putInt("position", pos);
		f.setArguments(args);

		return f;
	}

	@OnClick(R.id.generator_minus_2)
	public void onSecondMinusClick() {
		// Example: for EUROMILIONY the second range is {1, 5}, so a press at count 1 leaves the
		// count at 1 and only refreshes the label.
		if (((GeneratorActivity) getActivity()).getSecondNumbersCount() > ((GeneratorActivity) getActivity())
				.getSecondDrawRange()[0]) {
			((GeneratorActivity) getActivity())
					.setSecondNumbersCount(((GeneratorActivity) getActivity()).getSecondNumbersCount() - 1);
			((GeneratorActivity) getActivity()).setNotYetBitch(false);
		}
		mCountText2.setText(String.valueOf(((GeneratorActivity) getActivity()).getSecondNumbersCount()));
	}

	@OnClick(R.id.generator_plus_2)
	public void onSecondPlusClick() {
		if (((GeneratorActivity) getActivity()).getSecondNumbersCount() < ((GeneratorActivity) getActivity())
				.getSecondDrawRange()[1]) {
			((GeneratorActivity) getActivity())
					.setSecondNumbersCount(((GeneratorActivity) getActivity()).getSecondNumbersCount() + 1);
			((GeneratorActivity) getActivity()).setNotYetBitch(false);
		}

		mCountText2.setText(String.valueOf(((GeneratorActivity) getActivity()).getSecondNumbersCount()));

	}

	@OnClick(R.id.generator_minus)
	public void onMinusClick() {
		// Decrements only while the count is above range[0]; with SPORTKA's {6, 15}, a press at 6
		// keeps 6. The label is rewritten from the activity afterwards, so it stays in step even
		// when nothing changed.
		if (((GeneratorActivity) getActivity()).getNumbersCount() > ((GeneratorActivity) getActivity()).getRange()[0]) {
			((GeneratorActivity) getActivity()).setNumbersCount(((GeneratorActivity) getActivity()).getNumbersCount()
					- 1);
			((GeneratorActivity) getActivity()).setNotYetBitch(false);
		}
		mCountText.setText(String.valueOf(((GeneratorActivity) getActivity()).getNumbersCount()));
	}

	@OnClick(R.id.generator_plus)
	public void onPlusClick() {
		// For KOSTKY and SAZKAMOBIL, min equals max, so neither button ever changes the count or
		// calls setNotYetBitch.
		if (((GeneratorActivity) getActivity()).getNumbersCount() < ((GeneratorActivity) getActivity()).getRange()[1]) {
			((GeneratorActivity) getActivity()).setNumbersCount(((GeneratorActivity) getActivity()).getNumbersCount()
					+ 1);
			((GeneratorActivity) getActivity()).setNotYetBitch(false);
		}
		mCountText.setText(String.valueOf(((GeneratorActivity) getActivity()).getNumbersCount()));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// generator
		View v = inflater.inflate(R.layout.fragment_generator_numbers, null);
		ButterKnife.inject(this, v);

		// The stored index must be within Game.values(). mGame has to be set before the next two
		// calls, since getGeneratorRange switches on it and initCountController checks it.
		if (getArguments().containsKey("position")) {
			mGame = GarrimexApp.Game.values()[getArguments().getInt("position")];
		}

		// getGeneratorRange runs first, so setMax reaches the activity before setNumbersCount and
		// setRange.
		initCountController(getGeneratorRange(mGame));

		if (mGame == GarrimexApp.Game.EUROMILIONY || mGame == GarrimexApp.Game.EUROJACKPOT) {
			initSecondCountController(mGame);
		}

		return v;
	}

	/**
	 * Init +/- controller
	 * 
	 * @param range
	 */
	protected void initCountController(int[] range) {
		GarrimexLog.i(TAG + "/range[0],range[1]", range[0] + "/" + range[1]);
		// KENO starts at the top of its range, so with {2, 7} the count begins at 7. Every other
		// game starts at range[0], for example 6 for SPORTKA. The range is then stored for the +/-
		// handlers to check against.
		if (mGame == GarrimexApp.Game.KENO) {
			((GeneratorActivity) getActivity()).setNumbersCount(range[1]);
		} else {
			((GeneratorActivity) getActivity()).setNumbersCount(range[0]);
		}
		((GeneratorActivity) getActivity()).setRange(range);
		mCountText.setText(String.valueOf(((GeneratorActivity) getActivity()).getNumbersCount()));

	}

	/**
	 * Init +/- controller for second draw in EJ and EM games
	 * 
	 * @param game
	 */
	protected void initSecondCountController(GarrimexApp.Game game) {
		// Only the two games with a second draw get a range here. Any other game keeps whatever
		// second range the activity already held, and the count below reads from it.
		switch (game) {
		case EUROMILIONY:
			((GeneratorActivity) getActivity()).setSecondDrawRange(new int[] { 1, 5 });
			break;
		case EUROJACKPOT:
			((GeneratorActivity) getActivity()).setSecondDrawRange(new int[] { 2, 10 });
			break;
		default:
			break;
		}

		// The second-draw row is made visible only here. The second count starts at the range's
		// lower bound: 1 for EUROMILIONY and 2 for EUROJACKPOT.
		mSecondDrawView.setVisibility(View.VISIBLE);
		((GeneratorActivity) getActivity()).setSecondNumbersCount(((GeneratorActivity) getActivity())
				.getSecondDrawRange()[0]);
		mCountText2.setText(String.valueOf(((GeneratorActivity) getActivity()).getSecondNumbersCount()));
	}

	protected int[] getGeneratorRange(GarrimexApp.Game game) {
		int[] range;

		// Each listed case passes the game's value to setMax and returns a new {min, max} array.
		// An unlisted game such as GARRIMEX12 gets {0, 0}, and setMax is not called.
		switch (game) {
		case SPORTKA:
			((GeneratorActivity) getActivity()).setMax(49);
			range = new int[] { 6, 15 };
			break;
		case KASICKA:
			((GeneratorActivity) getActivity()).setMax(49);
			range = new int[] { 3, 16 };
			break;
		case EUROJACKPOT:
			((GeneratorActivity) getActivity()).setMax(50);
			range = new int[] { 5, 10 };
			break;
		case EUROMILIONY:
			((GeneratorActivity) getActivity()).setMax(35);
			range = new int[] { 7, 13 };
			break;
		case SAZKAMOBIL:
			((GeneratorActivity) getActivity()).setMax(9);
			range = new int[] { 5, 5 };
			break;
		case STASTNYCH10:
			((GeneratorActivity) getActivity()).setMax(80);
			range = new int[] { 1, 10 };
			break;
		case KENO:
			((GeneratorActivity) getActivity()).setMax(58);
			range = new int[] { 2, 7 };
			break;
		case KOSTKY:
			((GeneratorActivity) getActivity()).setMax(6);
			range = new int[] { 6, 6 };
			break;
		default:
			range = new int[] { 0, 0 };
			break;
		}

		return range;
	}
}
