/*
 * Builds the Keno results screen as a results tab and an archive tab, without fetching anything
 * itself. onCreate sends no request and onDataLoaded ignores its input. getResultClass and
 * getGameNameInUrl return null, so the parent's generic data path is left unused. The two
 * fragments are created with empty argument bundles.
 */
package cz.garrimex.loterie.activity.result;

import android.os.Bundle;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.keno.KenoArchiveResultFragment;
import cz.garrimex.loterie.fragment.keno.KenoNumberResultFragment;
import cz.garrimex.loterie.util.TabsInfo;
import cz.garrimex.loterie.util.Utils;

/**
 * Extends the parent as a raw type, which is why onDataLoaded takes Object and getResultClass
 * returns an untyped Class.
 */
public class KenoResultActivity extends TabsResultActivity {

    public static final String TAG = KenoResultActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDataLoaded(Object result) {
    }

    @Override
    protected Class getResultClass() {
        return null;
    }

    @Override
    protected String getGameNameInUrl() {
        // Because this returns null, sendRequest must not be called here: string concatenation
        // would put the literal text "null" into the URL.
        return null;
    }

    @Override
    public TabsInfo getTabInfo() {
        TabsInfo mTabsInfo = new TabsInfo();
        // Position 0 holds the results fragment and position 1 the archive fragment, in step with
        // getTabTitles.
        mTabsInfo.addFragment(KenoNumberResultFragment.class, new Bundle());
        mTabsInfo.addFragment(KenoArchiveResultFragment.class, new Bundle());
        return mTabsInfo;
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{getString(R.string.keno_tab_results), getString(R.string.keno_tab_archive)};
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KENO;
    }

    @Override
    protected int getTabIndicatorColorRes() {
        return Utils.getGameColorRes(getGame());
    }

    @Override
    public String getShareLink() {
        return "http://www.share-portal.example/games/" + getString(R.string.share_keno);
    }

    @Override
    public void onTabChanged(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        appEventsLogger();
        pushScreenToDataLayer(TAG);
    }
}
