/*
 * Displays the newest Euromiliony draw across a numbers tab and a winners-table tab. On creation
 * the activity requests "euromiliony" data with no date. The parsed Data reaches onDataLoaded,
 * which passes its DrawnNumbers to the fragments at pager positions 0 and 1. The overrides here
 * supply the tab layout, titles and indicator color, which the parent tab activity consumes.
 */
package cz.garrimex.loterie.activity.result;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.ResultFragment;
import cz.garrimex.loterie.fragment.euromiliony.EuromilionyNumberResultFragment;
import cz.garrimex.loterie.fragment.euromiliony.EuromilionyTableResultsFragment;
import cz.garrimex.loterie.model.euromiliony.drawn.Data;
import cz.garrimex.loterie.model.euromiliony.drawn.DrawnNumbers;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

public class EuromilionyResultActivity extends TabsResultActivity<cz.garrimex.loterie.model.euromiliony.drawn.Data> {

    /**
     * Screen name reported on each resume through pushScreenToDataLayer.
     */
    public static final String TAG = EuromilionyResultActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called once the parent has set up the layout; null means no date query, so the latest
        // draw is requested.
        sendRequest(null);
    }

    @Override
    protected void onDataLoaded(cz.garrimex.loterie.model.euromiliony.drawn.Data result) {
        DrawnNumbers data = result.getDrawnNumbers();
        // Delivery happens only if both pager fragments exist at that moment; otherwise the loaded
        // result is not passed on.
        if (getFragmentFromViewPager(0) != null && getFragmentFromViewPager(1) != null) {
            ((ResultFragment) getFragmentFromViewPager(0)).updateData(data);
            ((ResultFragment) getFragmentFromViewPager(1)).updateData(data);
        }
    }

    @Override
    protected Class<cz.garrimex.loterie.model.euromiliony.drawn.Data> getResultClass() {
        return cz.garrimex.loterie.model.euromiliony.drawn.Data.class;
    }

    @Override
    protected String getGameNameInUrl() {
        return "euromiliony";
    }

    @Override
    protected TabsInfo getTabInfo() {
        TabsInfo tabsInfo = new TabsInfo();
        // Position 0 is the numbers fragment and position 1 the table fragment; onDataLoaded and
        // getTabTitles rely on this order.
        tabsInfo.addFragment(EuromilionyNumberResultFragment.class, new Bundle());
        tabsInfo.addFragment(EuromilionyTableResultsFragment.class, new Bundle());
        return tabsInfo;
    }

    @Override
    public void onTabChanged(int position) {
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{getString(R.string.tab_results), getString(R.string.tab_winners_table)};
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.EUROMILIONY;
    }

    @Override
    protected int getTabIndicatorColorRes() {
        // The indicator color is looked up from the game enum that getGame returns.
        return Utils.getGameColorRes(getGame());
    }

    @Override
    public String getShareLink() {
        return "http://www.share-portal.example/games/" + getString(R.string.share_euro);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }
}
