/*
 * Adapts one data object of type D to an expandable list in which every group has exactly one
 * child, and both kinds of row go through view holders. getGroupView and getChildView inflate the
 * subclass's layout only when the list offers no recycled view. They keep the holder in the view's
 * tag and then let fillGroup or fillChild bind it by group position, so a recycled row is refilled
 * rather than rebuilt. setData swaps the object and refreshes the list, while the group count is
 * left to subclasses.
 */
package cz.garrimex.loterie.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Expandable list over one data object: each group has one child; the subclasses give the row
 * layouts, create the view holders and fill them.
 */
public abstract class BaseExpandableListAdapter<D, G extends BaseViewHolder, C extends BaseViewHolder>
        extends android.widget.BaseExpandableListAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private D mData;

    public BaseExpandableListAdapter(Context c) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    public D getData() {
        return mData;
    }

    /**
     * The reference is stored as given, not copied, so later changes to the same object show only
     * after another refresh.
     */
    public void setData(D data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Sets the data; the jackpot is shown by the fragment, not by the rows.
     */
    public void setData(D data, long jackpot) {
        setData(data);
    }

    protected abstract int getGroupLayoutId();

    protected abstract int getChildLayoutId();

    protected abstract G getGroupViewHolder(View view);

    protected abstract C getChildViewHolder(View view);

    protected abstract void fillGroup(G viewHolder, int groupPosition);

    /**
     * The child is filled by group position alone, since each group has only its one child.
     */
    protected abstract void fillChild(C viewHolder, int groupPosition);

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group and child objects and their ids are just positions, which change when the data
        // change; hasStableIds reports false to match.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent) {
        if (v == null) {
            v = mInflater.inflate(getGroupLayoutId(), parent, false);
            // The holder is made once per inflated view and kept in its tag; the unchecked casts
            // rely on every view handed back here having been built by this adapter with a holder
            // of the right type.
            v.setTag(getGroupViewHolder(v));
        }
        fillGroup((G) v.getTag(), groupPosition);
        return v;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup parent) {
        if (v == null) {
            v = mInflater.inflate(getChildLayoutId(), parent, false);
            v.setTag(getChildViewHolder(v));
        }
        fillChild((C) v.getTag(), groupPosition);
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
