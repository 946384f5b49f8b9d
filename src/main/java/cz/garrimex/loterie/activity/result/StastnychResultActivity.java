/*
 * Shows one Stastnych 10 draw, chosen by time of day, in a single fragment. onCreate works out a
 * date, today or yesterday, formats it as yyyy-MM-dd and passes it to sendRequest, which adds it
 * as the date query. The parsed result reaches onDataLoaded. There it finds the numbers fragment
 * by the TAG that showFragment used and updates it.
 */
package cz.garrimex.loterie.activity.result;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.stastnych.StastnychNumberResultFragment;
import cz.garrimex.loterie.model.stastnych10.drawn.Data;
import cz.garrimex.loterie.model.stastnych10.drawn.DrawnNumbers;
import cz.garrimex.loterie.util.DateUtils;

import java.util.Calendar;

public class StastnychResultActivity extends ResultActivity<cz.garrimex.loterie.model.stastnych10.drawn.Data> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Before noon, request the previous day's draw
        Calendar calendar = Calendar.getInstance();
        // Worked case: at 09:30 the hour is 9, below 12, so the calendar steps back one day; at
        // 12:00 the hour is 12 and today's date is kept. Calendar.add carries the change across
        // month and year boundaries.
        if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

        // Produces a four-digit year and a two-digit month and day, joined by hyphens.
        String date = DateUtils.formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd");

        sendRequest(date);
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.STASTNYCH10;
    }

    @Override
    public String getShareLink() {
        return "http://www.share-portal.example/games/" + getString(R.string.share_stastnych);
    }

    @Override
    public void showFragment() {
        replaceFragment(StastnychNumberResultFragment.newInstance(), StastnychNumberResultFragment.TAG, false);
    }

    @Override
    protected String getGameNameInUrl() {
        return "stastnych10";
    }

    @Override
    protected void onDataLoaded(cz.garrimex.loterie.model.stastnych10.drawn.Data result) {
        // The tag must match the one in showFragment; if the fragment is not attached yet, the
        // result is ignored.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(StastnychNumberResultFragment.TAG);
        if (fragment != null) {
            DrawnNumbers data = result.getDrawnNumbers();
            ((StastnychNumberResultFragment) fragment).updateData(data);
        }
    }

    @Override
    protected Class<cz.garrimex.loterie.model.stastnych10.drawn.Data> getResultClass() {
        return cz.garrimex.loterie.model.stastnych10.drawn.Data.class;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }

}
