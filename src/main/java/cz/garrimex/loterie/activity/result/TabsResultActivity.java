/*
 * Base for result screens that show their content as tabs in a pager. The strip and pager come
 * from R.layout.activity_result_tabs by view injection. Subclasses supply the tab description, the
 * titles and the indicator colour. When showFragment runs, these three are passed to a
 * TabStripManager, which then serves fragments back through getFragmentFromViewPager.
 */
package cz.garrimex.loterie.activity.result;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.component.TabStripManager;
import cz.garrimex.loterie.listener.OnTabChangeListener;
import cz.garrimex.loterie.util.TabsInfo;

public abstract class TabsResultActivity<T> extends ResultActivity<T> implements OnTabChangeListener {

    public static final String TAG = TabsResultActivity.class.getSimpleName();

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @InjectView(R.id.pager)
    ViewPager mViewPager;

    protected abstract TabsInfo getTabInfo();

    protected abstract int getTabIndicatorColorRes();

    protected abstract String[] getTabTitles();

    /**
     * Stays null until showFragment has run, and getFragmentFromViewPager checks for that.
     */
    private TabStripManager mTabStripManager;

    @Override
    public void showFragment() {
        // The three abstract getters are called here, each once per showFragment call, so
        // subclasses must have their data ready by then.
        init(getTabInfo(), getTabTitles(), getTabIndicatorColorRes());
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_result_tabs;
    }

    private void init(TabsInfo tabsInfo, String[] tabTitles, int tabIndicatorColorRes) {

        // A new manager replaces any earlier one on each call; the activity passes itself both as
        // context and as the OnTabChangeListener, so tab changes come back to this class.
        mTabStripManager = new TabStripManager(this, mPagerSlidingTabStrip, mViewPager, this);
        mTabStripManager.init(tabsInfo, tabTitles, tabIndicatorColorRes);

    }

    /**
     * Returns null before showFragment has created the manager; otherwise the manager resolves the
     * page at that position.
     */
    public Fragment getFragmentFromViewPager(int position) {
        if (mTabStripManager != null) {
            return mTabStripManager.getFragmentFromViewPager(position);
        } else {
            return null;
        }
    }

}
