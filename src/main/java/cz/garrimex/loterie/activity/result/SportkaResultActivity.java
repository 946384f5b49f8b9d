/*
 * Shows the current Sportka draw in a numbers tab and a winners-table tab, loaded by a single
 * dateless request issued from onCreate. The response is parsed as the Sportka Data class.
 * onDataLoaded passes its DrawnNumbers to both pager fragments through the common
 * ResultFragment.updateData call. getTabInfo, getTabTitles and getTabIndicatorColorRes tell the
 * parent tab activity how to build the tabs.
 */
package cz.garrimex.loterie.activity.result;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.ResultFragment;
import cz.garrimex.loterie.fragment.sportka.SportkaNumberResultsFragment;
import cz.garrimex.loterie.fragment.sportka.SportkaTableResultsFragment;
import cz.garrimex.loterie.model.sportka.drawn.Data;
import cz.garrimex.loterie.model.sportka.drawn.DrawnNumbers;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

public class SportkaResultActivity extends TabsResultActivity<cz.garrimex.loterie.model.sportka.drawn.Data> {

    public static final String TAG = SportkaResultActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called after super.onCreate so the views exist; the null date yields a URL with no date
        // query.
        sendRequest(null);
    }


    @Override
    public TabsInfo getTabInfo() {
        TabsInfo mTabsInfo = new TabsInfo();
        // Index 0 is numbers and index 1 the table; the titles array and onDataLoaded follow the
        // same order.
        mTabsInfo.addFragment(SportkaNumberResultsFragment.class, new Bundle());
        mTabsInfo.addFragment(SportkaTableResultsFragment.class, new Bundle());
        return mTabsInfo;
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{getString(R.string.tab_results), getString(R.string.tab_winners_table)};
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SPORTKA;
    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(getGame());
    }

    @Override
    public String getShareLink() {
        return "http://www.share-portal.example/games/" + getString(R.string.share_sportka);
    }

    @Override
    protected String getGameNameInUrl() {
        return "sportka";
    }

    @Override
    protected void onDataLoaded(cz.garrimex.loterie.model.sportka.drawn.Data result) {
        DrawnNumbers data = result.getDrawnNumbers();
        // Nothing is delivered unless both fragments are already attached, and the casts require
        // both to extend ResultFragment.
        if (getFragmentFromViewPager(0) != null && getFragmentFromViewPager(1) != null) {
            ((ResultFragment) getFragmentFromViewPager(0)).updateData(data);
            ((ResultFragment) getFragmentFromViewPager(1)).updateData(data);
        }
    }

    @Override
    protected Class<cz.garrimex.loterie.model.sportka.drawn.Data> getResultClass() {
        return cz.garrimex.loterie.model.sportka.drawn.Data.class;
    }

    @Override
    public void onTabChanged(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        // Reports the screen under this class's own TAG each time it resumes.
        pushScreenToDataLayer(TAG);
    }
}
