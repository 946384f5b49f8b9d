/*
 * Shows the results of the last extra game. The base class requests them and hands them to
 * onDataLoaded. That method fills the shared texts, hides the jackpot, writes the three prize
 * amounts and winner counts, and adds one result row per match before showing the content.
 * onCreateView sets the title and makes the spacer visible once the shared views are bound.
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

/**
 * Results of the last extra game. It shares fragment_garrimex_last with GarrimexLastWeekFragment and
 * differs only in the "?extra=1" query, the title, the visible spacer and the hidden jackpot.
 */
public class GarrimexLastSpecialFragment extends Garrimex12BaseFragment<Garrimex12Result> {

    public static final String TAG = GarrimexLastSpecialFragment.class.getSimpleName();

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
    @InjectView(R.id.saz_title)
    TextView mTitle;

    public static GarrimexLastSpecialFragment newInstance(){
        GarrimexLastSpecialFragment fragment = new GarrimexLastSpecialFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The title here is a literal string, while the current extra screen takes its title from
        // a string resource.
        mTitle.setText("Program minulé mimořádné hry");
        // Otherwise the spacer keeps its layout visibility, as it does in GarrimexLastWeekFragment.
        v.findViewById(R.id.spacer).setVisibility(View.VISIBLE);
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
        // Gives a path ending in "toto-garrimex-results" with the query extra=1; without the
        // query, it is the last-week request.
        return "-garrimex-results?extra=1";
    }

    @Override
    protected void onDataLoaded(Garrimex12Result result) {
        if (isAdded()) {
            // Results lie under dataResults, then totoResults, then totoGarrimex, unlike the data
            // and totoOffer chain of the offer screens.
            TotoGarrimex totoGarrimex = result.getDataResults().getTotoResults().getTotoGarrimex();
            fillAll(totoGarrimex);
            // fillAll has already set the jackpot text; hiding the view afterwards leaves that
            // text unseen.
            mJackpot.setVisibility(View.GONE);
            // Vv1 to Vv3 fill the three amount views and Pv1 to Pv3 fill the matching count views.
            // Each count is passed as the format argument of x_times_sign.
            mFirstWin.setText(FormatUtils.getCurrencyValue(getActivity(), totoGarrimex.getVv1()));
            mSecondWin.setText(FormatUtils.getCurrencyValue(getActivity(), totoGarrimex.getVv2()));
            mThirdWin.setText(FormatUtils.getCurrencyValue(getActivity(), totoGarrimex.getVv3()));
            mFirstCount.setText(getString(R.string.x_times_sign, totoGarrimex.getPv1()));
            mSecondCount.setText(getString(R.string.x_times_sign, totoGarrimex.getPv2()));
            mThirdCount.setText(getString(R.string.x_times_sign, totoGarrimex.getPv3()));


            for(Match m : totoGarrimex.getMatches()){
                addLastMatch(m);
            }

            // Shown only once the prizes and all rows are in place.
            mContent.setVisibility(View.VISIBLE);
        }
    }
}
