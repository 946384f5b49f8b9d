/*
 * Shows the results of the last regular game in fragment_garrimex_last. The base class fetches the
 * results. onDataLoaded fills the shared texts, writes the three prize amounts and winner counts,
 * and appends one result row per match before revealing the content. The jackpot stays visible,
 * unlike on the extra results screen.
 */
package cz.garrimex.loterie.fragment.garrimex12;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.model.garrimex12.drawn.Match;
import cz.garrimex.loterie.model.garrimex12.drawn.Garrimex12Result;
import cz.garrimex.loterie.model.garrimex12.drawn.TotoGarrimex;
import cz.garrimex.loterie.util.FormatUtils;

public class GarrimexLastWeekFragment extends Garrimex12BaseFragment<Garrimex12Result> {

    /**
     * The simple class name, passed to pushScreenToDataLayer on every resume.
     */
    public static final String TAG = GarrimexLastWeekFragment.class.getSimpleName();

    @InjectView(R.id.saz_first)
    TextView mFirstWin;
    @InjectView(R.id.saz_first_count)
    TextView mFirstCount;
    @InjectView(R.id.saz_second)
    TextView mSecondWin;
    @InjectView(R.id.saz_second_count)
    TextView mSecondCount;
    @InjectView(R.id.saz_third)
    TextView mThirdWin;
    @InjectView(R.id.saz_third_count)
    TextView mThirdCount;

    public static GarrimexLastWeekFragment newInstance(){
        GarrimexLastWeekFragment fragment = new GarrimexLastWeekFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only delegates, so the spacer and the jackpot keep their layout visibility, unlike in
        // GarrimexLastSpecialFragment.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_garrimex_last;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    @Override
    protected Class<Garrimex12Result> getResultClass() {
        return Garrimex12Result.class;
    }

    @Override
    protected String getUrlPostfix() {
        // Gives a path ending in "toto-garrimex-results", with no query.
        return "-garrimex-results";
    }

    @Override
    protected void onDataLoaded(Garrimex12Result result) {
        if (isAdded()) {
            // The same chain as the extra results: dataResults, totoResults, totoGarrimex. A null
            // level throws NullPointerException before any view changes.
            TotoGarrimex totoGarrimex = result.getDataResults().getTotoResults().getTotoGarrimex();
            fillAll(totoGarrimex);
            // For i from 1 to 3, amount i comes from Vv i and count i comes from Pv i. Each count
            // goes through x_times_sign as its format argument.
            mFirstWin.setText(FormatUtils.getCurrencyValue(getActivity(), totoGarrimex.getVv1()));
            mSecondWin.setText(FormatUtils.getCurrencyValue(getActivity(), totoGarrimex.getVv2()));
            mThirdWin.setText(FormatUtils.getCurrencyValue(getActivity(), totoGarrimex.getVv3()));
            mFirstCount.setText(getString(R.string.x_times_sign, totoGarrimex.getPv1()));
            mSecondCount.setText(getString(R.string.x_times_sign, totoGarrimex.getPv2()));
            mThirdCount.setText(getString(R.string.x_times_sign, totoGarrimex.getPv3()));


            // addLastMatch shows the score only when both sides are present; otherwise it shows
            // the panel text.
            for(Match m : totoGarrimex.getMatches()){
                addLastMatch(m);
            }

            // Made visible last, so the screen appears fully filled.
            mContent.setVisibility(View.VISIBLE);
        }
    }
}
