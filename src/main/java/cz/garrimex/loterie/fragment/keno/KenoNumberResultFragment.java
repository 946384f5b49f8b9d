/*
 * Shows the latest Keno draw, with its date, drawn numbers and draw id, and refreshes it once a
 * minute. After onCreateView inflates the layout and injects the fields, sendResultRequest fetches
 * the result JSON and passes the first Keno entry to showResult. showResult redraws the views and
 * starts a 60-second CountDownTimer. When the timer finishes it sends a new request with a null
 * draw id, so the cycle repeats while the fragment stays added. The timer field is shared with
 * onDestroyView, which cancels it before the views are released.
 */
package cz.garrimex.loterie.fragment.keno;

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
import cz.garrimex.loterie.model.keno.result.Keno;
import cz.garrimex.loterie.model.keno.result.KenoResult;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.ResultHelper;

public class KenoNumberResultFragment extends CountdownResultFragment<Keno> {

    public static final String TAG = KenoNumberResultFragment.class.getSimpleName();

    @InjectView(R.id.result_date)
    TextView mDate;
    @InjectView(R.id.result_countdown)
    TextView mCountdown;
    @InjectView(R.id.result_result_number_lable)
    TextView mNumberLabel;
    @InjectView(R.id.result_draw_container)
    LinearLayout mDrawContainer;
    @InjectView(R.id.result_draw_container_2)
    LinearLayout mDrawContainer2;

    /**
     * Only one timer runs at a time, because showResult cancels the previous one before replacing
     * it.
     */
    private CountDownTimer mTimer;

    public KenoNumberResultFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_keno_number_result, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    protected void sendResultRequest(Integer drawId) {
        String url = getApiUrl(drawId);

        GarrimexRequest.sendGetJsonRequest(getActivity(), url, KenoResult.class, new OnRequestListener<KenoResult>() {
            @Override
            public void onRequestSuccess(KenoResult result) {
                // Only the first Keno entry is shown, and a null result or an empty list leaves
                // the current views as they are.
                if (result != null && result.getData().getDrawnNumbers().getKeno().size() > 0) {
                    showResult(result.getData().getDrawnNumbers().getKeno().get(0));
                }
            }

            @Override
            public void onRequestError(String error) {
                showError(error);
            }
        });
    }

    @Override
    public void showResult(Keno result) {
        // The response can arrive after the fragment is detached, and then the view fields and
        // getString have no host to work with.
        if (isAdded()) {
            clearResultViews();
            // Reformats the server's yyyy-MM-dd HH:mm:ss timestamp into a day-first pattern for
            // display.
            String date = DateUtils.formatDate(result.getDrawDate(), "yyyy-MM-dd HH:mm:ss", "d. M. yyyy HH:mm:ss");
            mDate.setText(date);
            showNumbers(result);
            mNumberLabel.setText(getString(R.string.keno_results_label) + " " + String.valueOf(result.getId()) + ":");

            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick (long millisUntilFinished) {
                    // The division is by 1000, so 45500 ms left gives 45 before the value is
                    // passed to getMinuteAnnotation.
                    int minutes = (int) (millisUntilFinished / 1000);
                    mCountdown.setText(getMinuteAnnotation(minutes));
                }

                @Override
                public void onFinish () {
                    mCountdown.setText("");
                    // A successful response calls showResult again, which starts a new timer and
                    // so continues the one-minute refresh.
                    sendResultRequest(null);
                }
            };

            mTimer.start();

        }
    }

    private void showNumbers(Keno result) {
        ResultHelper.showKenoNumbers(getActivity(), mDrawContainer, mDrawContainer2, result);
    }

    public void clearResultViews() {
        mDrawContainer.removeAllViews();
        mDrawContainer2.removeAllViews();
    }

    protected String getGameApiConstant() {
        return "keno";
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onTick and onFinish from writing to released views or sending
        // requests after the view is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }
}
