/*
 * Connects a PagerSlidingTabStrip and a ViewPager to a TabPagerAdapter of fragments for an
 * activity. The constructor only stores the views and the listener. init creates the adapter,
 * styles the strip and links it to the pager, so it must run before getFragmentFromViewPager. Page
 * selections are forwarded to the OnTabChangeListener.
 */
package cz.garrimex.loterie.component;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.TabPagerAdapter;
import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.listener.OnTabChangeListener;
import cz.garrimex.loterie.util.TabsInfo;

public class TabStripManager {
    /**
     * Tab pager adapter
     */
    private TabPagerAdapter mTabPagerAdapter;

    /**
     * Link to activity
     */
    private BaseFragmentActivity mActivity;

    /**
     * Tab layout view
     */
    private PagerSlidingTabStrip mPagerSlidingTabStrip;

    /**
     * ViewPager fragments
     */
    private ViewPager mViewPager;
    
    /**
     * Tab change listener
     */
    private OnTabChangeListener mListener;

    public TabStripManager(BaseFragmentActivity activity, PagerSlidingTabStrip pagerSlidingTabStrip, ViewPager viewPager,
                           OnTabChangeListener listener) {
        this.mActivity = activity;
        this.mPagerSlidingTabStrip = pagerSlidingTabStrip;
        this.mViewPager = viewPager;
        this.mListener = listener;
    }

    public void init(TabsInfo tabsInfo, String[] tabNames, int indicatorColor) {
        // Both views are required; a null one means the activity layout lacked R.id.tabs or
        // R.id.pager.
        if (mPagerSlidingTabStrip == null || mViewPager == null) {
            throw new IllegalArgumentException(
                    "Activity layout must contain tab view R.id.tabs and viewPager R.id.pager");
        }

        mTabPagerAdapter = new TabPagerAdapter(
                mActivity.getSupportFragmentManager(),
                mActivity,
                tabNames,
                tabsInfo);

        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mTabPagerAdapter);
        // Forward page changes to the listener
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener is called without a null check, so a non-null listener must be
                // passed to the constructor.
                mListener.onTabChanged(position);
            }
        });

        setTabsAttributes(indicatorColor);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
    }

    public Fragment getFragmentFromViewPager(final int position) {
        // Reads the adapter's fragment array directly. An index outside the array throws, and
        // calling this before init fails because the adapter is still null.
        return mTabPagerAdapter.getFragments()[position];
    }

    private void setTabsAttributes(int indicatorColor) {
        // indicatorColor is a colour resource id, used for both the indicator and the dividers.
        mPagerSlidingTabStrip.setIndicatorColorResource(indicatorColor);
        mPagerSlidingTabStrip.setDividerColorResource(indicatorColor);
        mPagerSlidingTabStrip.setTextColorResource(R.color.gray);
        mPagerSlidingTabStrip.setShouldExpand(true);
    }
}
