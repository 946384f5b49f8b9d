/*
 * Shows the latest dice draw: it fetches the game's result and renders the draw date, six dice
 * with their sum, the figure names and the draw id, then starts a one-minute countdown whose end
 * fetches again. sendResultRequest feeds showResult, showResult restarts mTimer, and the timer's
 * onFinish calls sendResultRequest, which forms a repeating cycle. onDestroyView breaks that cycle
 * by cancelling the timer.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.CountdownResultFragment;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.kostky.result.Kostky;
import cz.garrimex.loterie.model.kostky.result.KostkyResult;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.PropertyUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class KostkyNumberResultFragment extends CountdownResultFragment<Kostky> {

	/*
	 * LOG
	 */
	public static final String TAG = KostkyNumberResultFragment.class.getSimpleName() ;

	/*
	 * DATA
	 */

	@InjectView(R.id.result_date) TextView mDate;
	@InjectView(R.id.result_countdown) TextView mCountdown;
	@InjectView(R.id.result_result_number_lable) TextView mNumberLabel;

	@InjectView(R.id.result_draw_container)
	LinearLayout mDrawContainer;

	@InjectView(R.id.result_kostky_sum) TextView mSum;
	@InjectView(R.id.result_kostky_figures) TextView mFigures;

	private CountDownTimer mTimer;


	/*
	 * METHODS
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_kostky_number_result, container, false);
		ButterKnife.inject(this, v);

		return v;
	}

	@Override
	protected void sendResultRequest(Integer drawId) {
		String url = getApiUrl(drawId);

		GarrimexRequest.sendGetJsonRequest(getActivity(), url, KostkyResult.class, new OnRequestListener<KostkyResult>() {

			@Override
			public void onRequestSuccess(KostkyResult result) {
				// A null result or an empty draw list ends quietly, leaving the previous result on
				// screen and starting no new timer, so the refresh cycle stops here.
				if (result == null || result.getData().getDrawnNumbers().getKostky().size() <= 0)
					return;

				showResult(result.getData().getDrawnNumbers().getKostky().get(0));
			}

			@Override
			public void onRequestError(String msg) {
				showError(msg);
			}

		});
	}

	@Override
	public void showResult(Kostky kostky) {
		// The response can arrive after the fragment is detached, when getString and the views can
		// no longer be used.
		if (!isAdded())
			return;

		// showDice appends dice, so without this each refresh would add six more to the container.
		clearResultViews();

		String date = DateUtils.formatDate(kostky.getDrawDate(), "yyyy-MM-dd HH:mm:ss", "d. M. yyyy HH:mm:ss");
		mDate.setText(date);

		int sum = showDice(kostky);

		mSum.setText(getString(R.string.kostky_check_number_sum) +" "+ String.valueOf(sum));
		mFigures.setText(getString(R.string.kostky_check_figures) +" "+ showFigures(kostky.getFigures()));
		mNumberLabel.setText(getString(R.string.keno_results_label) +" "+ kostky.getId() +":");

		// Cancelling first keeps a single timer running; otherwise an older timer would also reach
		// onFinish and send a second request.
		if (mTimer != null)
			mTimer.cancel();

		mTimer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The cast applies before the division, which does no harm for values in int
				// range; 59500 ms left gives 59.
				int seconds = (int) millisUntilFinished / 1000;
				mCountdown.setText(getMinuteAnnotation(seconds));
			}

			@Override
			public void onFinish() {
				mCountdown.setText("");
				sendResultRequest(null);
			}

		}.start();

	}

	/**
	 * Figure values are one-based indices into the figure name array, so [2, 5] yields entries 1
	 * and 4 joined by a comma and a space. An empty list returns the "---" placeholder.
	 */
	public String showFigures(List<Integer> figures) {
		
		String formattedNumbers = "---";
		String[] figureArray = getResources().getStringArray(R.array.kostky_figures_array);
		
		for (int i = 0; i < figures.size(); i++) {
			if (i == 0)
				formattedNumbers = figureArray[figures.get(i)-1];
			else
				formattedNumbers = formattedNumbers.concat(figureArray[figures.get(i)-1]);
			
			if (((i+1) < figures.size())) 
				formattedNumbers = formattedNumbers.concat(", ");
		}

		return formattedNumbers;
	}

	private int showDice(Kostky kostky) {
		int sum = 0;

		for (int i = 0; i < 6; i++) {
			try {
				// Reads the properties c1 to c6 by name; if one fails, its stack trace is printed
				// and that die is left out of both the container and the sum.
				int number = (Integer) PropertyUtils.getProperty(kostky, Kostky.class, "c"+ (i+1));
				mDrawContainer.addView(Utils.getCubeView(number, getBaseActivity()));
				sum += number;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		return sum;
	}

	@Override
	public void clearResultViews() {
		mDrawContainer.removeAllViews();
	}

	@Override
	protected String getGameApiConstant() {
		return "kostky";
	}

	@Override
	public void onResume() {
		super.onResume();
		pushScreenToDataLayer(TAG);
	}

	@Override
	public void onDestroyView() {
		// Stops ticks from writing to views that are being destroyed and ends the refresh cycle.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onDestroyView();
	}

}
