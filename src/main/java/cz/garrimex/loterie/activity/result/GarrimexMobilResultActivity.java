/*
 * Shows the latest draw for the game whose API name is "sazkamobil" in one fragment. On a fresh
 * start, the parent's onCreate calls showFragment, which adds the numbers fragment under its TAG.
 * sendRequest then asks for the newest draw. onDataLoaded finds the fragment by that same TAG and
 * hands it the drawn numbers.
 */
package cz.garrimex.loterie.activity.result;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.sazkamobil.GarrimexMobilNumberResultsFragment;
import cz.garrimex.loterie.model.sazkamobil.drawn.Data;
import cz.garrimex.loterie.model.sazkamobil.drawn.DrawnNumbers;

/**
 * GarrimexMobil results screen. It shows a single fragment rather than tabs.
 */
public class GarrimexMobilResultActivity extends ResultActivity<cz.garrimex.loterie.model.sazkamobil.drawn.Data> {

    public static final String TAG = GarrimexMobilResultActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No date is given, so the URL carries no query and the newest draw is requested.
        sendRequest(null);
    }

    @Override
    protected String getGameNameInUrl() {
        return "sazkamobil";
    }

    @Override
    protected void onDataLoaded(cz.garrimex.loterie.model.sazkamobil.drawn.Data result) {
        // The lookup tag must equal the one used in showFragment; if the fragment is not attached
        // yet, the result is ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(GarrimexMobilNumberResultsFragment.TAG);
        if (fragment != null) {
            cz.garrimex.loterie.model.sazkamobil.drawn.DrawnNumbers data = result.getDrawnNumbers();
            ((GarrimexMobilNumberResultsFragment) fragment).updateData(data);
        }
    }

    @Override
    protected Class<cz.garrimex.loterie.model.sazkamobil.drawn.Data> getResultClass() {
        return cz.garrimex.loterie.model.sazkamobil.drawn.Data.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_result;
    }

    @Override
    public void showFragment() {
        // Runs only when there is no saved instance state, so a restored activity keeps the
        // fragment that the fragment manager brings back instead of getting a second one.
        replaceFragment(GarrimexMobilNumberResultsFragment.newInstance(), GarrimexMobilNumberResultsFragment.TAG, false);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SAZKAMOBIL;
    }

    @Override
    public String getShareLink() {
        return "http://www.share-portal.example/games/" + getString(R.string.share_sazkamobil);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }
}
