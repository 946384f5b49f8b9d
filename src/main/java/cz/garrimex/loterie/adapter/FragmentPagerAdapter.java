package cz.garrimex.loterie.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

/**
 * Fragment pager that tells its subclass of each page fragment it creates or finds again.
 */
public abstract class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        onItemCreated((Fragment) item, position);
        return item;
    }

    public void onItemCreated(Fragment f, int position) {
    }
}
