/*
 * Shows the current regular offer. The base class fetches it, and onDataLoaded fills the shared
 * texts and adds one offer row per match to fragment_garrimex_thisweek before showing the content.
 */
package cz.garrimex.loterie.fragment.garrimex12;

import android.view.View;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.model.garrimex12.drawn.Match;
import cz.garrimex.loterie.model.garrimex12.drawn.Garrimex12Offer;
import cz.garrimex.loterie.model.garrimex12.drawn.TotoGarrimex;

/**
 * Current regular offer. There is no onCreateView override and no title field, so the title in
 * fragment_garrimex_thisweek stays as inflated.
 */
public class GarrimexThisWeekFragment extends Garrimex12BaseFragment<Garrimex12Offer> {

    public static final String TAG = GarrimexThisWeekFragment.class.getSimpleName();

    public static GarrimexThisWeekFragment newInstance(){
        GarrimexThisWeekFragment fragment = new GarrimexThisWeekFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_garrimex_thisweek;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    @Override
    protected Class<Garrimex12Offer> getResultClass() {
        return Garrimex12Offer.class;
    }

    @Override
    protected String getUrlPostfix() {
        // Gives a path ending in "toto-garrimex-offer"; the extra offer screen adds ?extra=1 to
        // the same postfix.
        return "-garrimex-offer";
    }

    @Override
    protected void onDataLoaded(Garrimex12Offer result) {
        if (isAdded()) {
            // The offer chain is data, totoOffer, totoGarrimex; a null level throws
            // NullPointerException here.
            TotoGarrimex totoGarrimex = result.getData().getTotoOffer().getTotoGarrimex();
            fillAll(totoGarrimex);
            for(Match m : totoGarrimex.getMatches()){
                // For each match, addThisMatch fills in the number, the teams, the league and the
                // three tendencies.
                addThisMatch(m);
            }
            mContent.setVisibility(View.VISIBLE);
        }
    }
}
