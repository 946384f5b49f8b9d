/*
 * Shows the offer for the extra game. The base class requests it, and onDataLoaded fills the
 * shared texts and adds one offer row per match before revealing the content.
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
import cz.garrimex.loterie.model.garrimex12.drawn.Garrimex12Offer;
import cz.garrimex.loterie.model.garrimex12.drawn.TotoGarrimex;

/**
 * Offer for the extra game. It uses the same layout and rows as GarrimexThisWeekFragment, adds
 * "?extra=1" to the query, and sets its own title.
 */
public class GarrimexCurrentSpecialFragment extends Garrimex12BaseFragment<Garrimex12Offer> {

    public static final String TAG = GarrimexCurrentSpecialFragment.class.getSimpleName();

    @InjectView(R.id.saz_title)
    TextView mTitle;

    public static GarrimexCurrentSpecialFragment newInstance(){
        GarrimexCurrentSpecialFragment fragment = new GarrimexCurrentSpecialFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mTitle is bound inside super.onCreateView, so it can only be set after that call
        // returns.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mTitle.setText(getString(R.string.garrimex12_title_current_extra));
        return v;
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_garrimex_thisweek;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes TAG, the simple class name, on every resume.
        pushScreenToDataLayer(TAG);
    }

    @Override
    protected Class<Garrimex12Offer> getResultClass() {
        return Garrimex12Offer.class;
    }

    @Override
    protected String getUrlPostfix() {
        // Appended right after "toto", this gives a path ending in "toto-garrimex-offer" with the
        // query extra=1.
        return "-garrimex-offer?extra=1";
    }

    @Override
    protected void onDataLoaded(Garrimex12Offer result) {
        if (isAdded()) {
            // The offer lies under data, then totoOffer, then totoGarrimex. A null level along
            // this chain throws NullPointerException before anything is shown.
            TotoGarrimex totoGarrimex = result.getData().getTotoOffer().getTotoGarrimex();
            fillAll(totoGarrimex);
            for(Match m : totoGarrimex.getMatches()){
                addThisMatch(m);
            }
            // Shown only after the texts and all rows are in place.
            mContent.setVisibility(View.VISIBLE);
        }
    }
}
