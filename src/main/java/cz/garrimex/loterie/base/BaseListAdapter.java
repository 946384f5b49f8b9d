/*
 * Holds the items of a list adapter and answers count, item and id straight from that list, while
 * subclasses supply the row views. A null list is stored as an empty one, so getCount never meets
 * null.
 */
package cz.garrimex.loterie.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private List<T> mData = new ArrayList<T>();

    public BaseListAdapter(Context c) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        // A non-null list is kept as the same instance, not copied, so later edits to it appear
        // only after notifyDataSetChanged.
        mData = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it shifts whenever items are inserted or removed before it.
        return position;
    }
}
