/*
 * Base for screens with a tab strip over a ViewPager. onCreateView inflates and injects the two
 * views, then onActivityCreated builds a TabPagerAdapter from the subclass's tab info and titles.
 * It also routes page selection to onTabSelected, styles the strip and attaches it to the pager.
 * Because the views are optional, init checks them and throws a descriptive error instead of a
 * later null dereference. Subclasses supply titles, tab info, indicator colour and the selection
 * handler.
 */
package cz.garrimex.loterie.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.astuetz.PagerSlidingTabStrip;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.adapter.TabPagerAdapter;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.util.TabsInfo;

public abstract class TabsFragment extends BaseFragment {

    public static final String TAG = TabsFragment.class.getSimpleName();

    /**
     * Optional injection lets a missing id become null, and init then rejects that case.
     */
    @InjectView(R.id.tabs)
    @Optional
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @InjectView(R.id.pager)
    @Optional
    ViewPager mViewPager;

    private TabPagerAdapter mTabPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tabs, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the injected views exist when init checks them.
        init(getTabsInfo(), getTabTitles());
    }

    /**
     * Positions at or beyond the pager's current number of child views are ignored. For example,
     * with 2 children, position 1 scrolls smoothly and position 2 does nothing.
     */
    protected void setCurrentSelectedTab(int position) {
        if (mViewPager.getChildCount() > position) {
            mViewPager.setCurrentItem(position, true);
        }
    }

    private void init(TabsInfo tabsInfo, String[] tabTitles) {
        if (mPagerSlidingTabStrip == null || mViewPager == null) {
            throw new IllegalArgumentException("Fragment layout must contain tab view R.id.tabs and viewPager R.id.pager");
        }
        // The child fragment manager nests the tab fragments inside this fragment.
        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getActivity(), tabTitles, tabsInfo);
        mViewPager.setAdapter(mTabPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }
        });
        setTabsAttributes();
        // The strip reads its titles from the pager's adapter, so the adapter has to be set before
        // this call.
        mPagerSlidingTabStrip.setViewPager(mViewPager);
    }

    /**
     * Valid only after onActivityCreated has created the adapter, and only for positions within
     * its fragment array.
     */
    protected Fragment getFragmentFromViewPager(int position) {
        return mTabPagerAdapter.getFragments()[position];
    }

    private void setTabsAttributes() {
        // Indicator and dividers share the subclass colour, and expanding spreads the tabs across
        // the full width.
        mPagerSlidingTabStrip.setIndicatorColorResource(getTabIndicatorColorRes());
        mPagerSlidingTabStrip.setDividerColorResource(getTabIndicatorColorRes());
        mPagerSlidingTabStrip.setTextColorResource(R.color.gray);
        mPagerSlidingTabStrip.setShouldExpand(true);
    }

    /**
     * Called from the pager's page-change listener with the newly selected position.
     */
    protected abstract void onTabSelected(int position);

    protected abstract int getTabIndicatorColorRes();

    protected abstract String[] getTabTitles();

    protected abstract TabsInfo getTabsInfo();

}
