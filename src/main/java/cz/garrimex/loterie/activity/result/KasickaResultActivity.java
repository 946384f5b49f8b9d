/*
 * Presents the latest Kasicka draw as a numbers tab and a winners-table tab. Creation triggers one
 * dateless request for "kasicka" data. onDataLoaded gives the numbers tab only the drawn numbers
 * but gives the table tab the whole Data object, so the two fragments' updateData calls take
 * different shapes of input. The tabs, titles and indicator color supplied here are used by the
 * parent tab activity.
 */
package cz.garrimex.loterie.activity.result;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.ResultFragment;
import cz.garrimex.loterie.fragment.kasicka.KasickaNumberResultFragment;
import cz.garrimex.loterie.fragment.kasicka.KasickaTableResultFragment;
import cz.garrimex.loterie.model.kasicka.drawn.Data;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

public class KasickaResultActivity extends TabsResultActivity<cz.garrimex.loterie.model.kasicka.drawn.Data> {

    public static final String TAG = KasickaResultActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sendRequest(null);
    }


    @Override
    public TabsInfo getTabInfo() {
        // Registration order sets the positions, 0 for numbers and 1 for the table, which
        // onDataLoaded and getTabTitles assume.
        TabsInfo mTabsInfo = new TabsInfo();
        mTabsInfo.addFragment(KasickaNumberResultFragment.class, new Bundle());
        mTabsInfo.addFragment(KasickaTableResultFragment.class, new Bundle());
        return mTabsInfo;
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{getString(R.string.tab_results), getString(R.string.tab_winners_table)};
    }

    @Override
    public void onTabChanged(int position) {
    }

    @Override
    protected String getGameNameInUrl() {
        return "kasicka";
    }

    @Override
    protected void onDataLoaded(cz.garrimex.loterie.model.kasicka.drawn.Data result) {

        // Both tabs must be present before anything is delivered. The table tab receives the full
        // result rather than just the drawn numbers, unlike the other tabbed games here.
        if (getFragmentFromViewPager(0) != null && getFragmentFromViewPager(1) != null) {
            ((ResultFragment) getFragmentFromViewPager(0)).updateData(result.getDrawnNumbers());
            ((ResultFragment) getFragmentFromViewPager(1)).updateData(result);
        }
    }

    @Override
    protected Class<cz.garrimex.loterie.model.kasicka.drawn.Data> getResultClass() {
        return cz.garrimex.loterie.model.kasicka.drawn.Data.class;
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KASICKA;
    }

    @Override
    protected int getTabIndicatorColorRes() {
        // Uses the enum constant directly, which gives the same color as passing getGame().
        return Utils.getGameColorRes(GarrimexApp.Game.KASICKA);
    }

    @Override
    public String getShareLink() {
        return "http://www.share-portal.example/games/" + getString(R.string.share_kasicka);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }
}
