/*
 * Pager with a page count fixed at construction. Subclasses build each page's view in
 * instantiateItem and return that view as the page's key.
 */
package cz.garrimex.loterie.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager over a fixed number of pages whose views the subclasses inflate in instantiateItem;
 * each page's view is its key.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public static final String TAG = BasePagerAdapter.class.getSimpleName();

    private Context mContext;

    private LayoutInflater mInflater;

    private int mCount;

    public BasePagerAdapter(Context c, int count) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
        mCount = count;
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are compared by identity, so instantiateItem must return the very view it added to
        // the container.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs every key to be a View; removing it undoes the add made in
        // instantiateItem.
        container.removeView((View) object);
    }
}
