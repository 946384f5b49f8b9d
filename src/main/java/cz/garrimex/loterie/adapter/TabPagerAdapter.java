/*
 * Supplies pager pages from TabsInfo. getItem creates a new fragment of the class and arguments
 * TabsInfo gives for a position, and the page title comes from tabTitles at the same index.
 * onItemCreated records each created fragment by position so getFragments can expose them.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cz.garrimex.loterie.util.TabsInfo;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private TabsInfo mInfo;
    private Context mContext;
    private String[] mTabTitles;
    private Fragment[] mFragments;

    public TabPagerAdapter(FragmentManager fm, Context c, String[] tabTitles, TabsInfo info) {
        super(fm);
        mInfo = info;
        mContext = c;
        mTabTitles = tabTitles;
        // mFragments is sized by tabTitles, so a position from mInfo.size() beyond that length
        // would throw in onItemCreated.
        mFragments = new Fragment[tabTitles.length];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public Fragment getItem(int i) {
        return Fragment.instantiate(mContext, mInfo.getFragmentClass(i).getName(), mInfo.getArguments(i));
    }

    @Override
    public void onItemCreated(Fragment f, int position) {
        mFragments[position] = f;
    }

    @Override
    public int getCount() {
        return mInfo.size();
    }

    public Fragment[] getFragments() {
        return mFragments;
    }

}
