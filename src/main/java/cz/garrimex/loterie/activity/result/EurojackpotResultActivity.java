/*
 * Shows the latest Eurojackpot draw in two tabs, drawn numbers and a winners table, filled by one
 * request made when the screen is created. The parent builds the tabs from getTabInfo and
 * getTabTitles. sendRequest then fetches the "eurojackpot" document and parses it as
 * getResultClass. A success arrives in onDataLoaded, which hands the drawn numbers to both tabs.
 */
package cz.garrimex.loterie.activity.result;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.ResultFragment;
import cz.garrimex.loterie.fragment.eurojackpot.EurojackpoTableResultsFragment;
import cz.garrimex.loterie.fragment.eurojackpot.EurojackpotNumberResultsFragment;
import cz.garrimex.loterie.model.eurojackpot.drawn.Data;
import cz.garrimex.loterie.model.eurojackpot.drawn.DrawnNumbers;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

public class EurojackpotResultActivity extends TabsResultActivity<cz.garrimex.loterie.model.eurojackpot.drawn.Data> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the parent's onCreate, so the layout and tabs already exist; a null date asks
        // for the newest draw, with no query parameter in the URL.
        sendRequest(null);
    }


    @Override
    public TabsInfo getTabInfo() {
        // The order of the addFragment calls fixes tab positions: index 0 is the numbers tab and
        // index 1 the table tab, matching getTabTitles and the indices used in onDataLoaded.
        TabsInfo mTabsInfo = new TabsInfo();
        mTabsInfo.addFragment(EurojackpotNumberResultsFragment.class, new Bundle());
        mTabsInfo.addFragment(EurojackpoTableResultsFragment.class, new Bundle());
        return mTabsInfo;
    }

    @Override
    public void onTabChanged(int position) {
    }

    @Override
    protected String getGameNameInUrl() {
        return "eurojackpot";
    }

    @Override
    public void onDataLoaded(cz.garrimex.loterie.model.eurojackpot.drawn.Data result) {
        DrawnNumbers data = result.getDrawnNumbers();
        // Both tabs must already be attached; if either is missing, neither gets the result. Both
        // casts require the tab fragments to be ResultFragment subclasses.
        if (getFragmentFromViewPager(0) != null && getFragmentFromViewPager(1) != null) {
            ((ResultFragment) getFragmentFromViewPager(0)).updateData(data);
            ((ResultFragment) getFragmentFromViewPager(1)).updateData(data);
        }
    }

    @Override
    protected Class<cz.garrimex.loterie.model.eurojackpot.drawn.Data> getResultClass() {
        return cz.garrimex.loterie.model.eurojackpot.drawn.Data.class;
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{getString(R.string.tab_results), getString(R.string.tab_winners_table)};
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.EUROJACKPOT;
    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(getGame());
    }

    @Override
    public String getShareLink() {
        return "http://www.share-portal.example/games/" + getString(R.string.share_eurojackpot);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }
}
