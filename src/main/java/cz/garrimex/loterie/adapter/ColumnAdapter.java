/*
 * Grid adapter that draws a fixed run of numbered boxes and highlights those in a given list of
 * numbers using the colours of a game. Each box stands for the number offset + position + 1, and a
 * box is selected when that number is in mNumbers. In "mobil" mode the label shows a group index
 * instead, but selection still follows the real number. Callers set the numbers through
 * setNumbers, which also redraws the grid.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ColumnAdapter extends BaseAdapter {

    public static final String TAG = ColumnAdapter.class.getSimpleName();

    Context mContext;
    /**
     * Number of boxes shown, independent of how many numbers are selected.
     */
    int mCount;
    /**
     * Added to every number, so offset 10 with count 5 shows 11 to 15.
     */
    int mOffset;

    /**
     * Starts empty so getView works before setNumbers is called.
     */
    List<Integer> mNumbers = new ArrayList<Integer>();
    GarrimexApp.Game mGame;
    boolean mIsGarrimexMobil;

    public ColumnAdapter(Context c, int count, int offset, GarrimexApp.Game game) {
        mContext = c;
        mCount = count;
        mOffset = offset;
        mGame = game;
        setGarrimexMobil(false);
    }

    /**
     * The given list is kept by reference, so later changes to it by the caller show up on the
     * next redraw; a null argument keeps the old list but still refreshes.
     */
    public void setNumbers(List<Integer> numbers) {
        if (numbers != null) {
            mNumbers = numbers;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Integer getItem(int position) {
        // Position 0 with offset 0 gives 1, so numbers are one-based.
        return position + 1 + mOffset;
    }

    public int getBoxNumber(int position) {
        // Float division then truncation groups positions by five: position 7 gives 1.4, cast to
        // 1; positions 0 to 4 give 0.
        return (int) (position / 5F);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        // A recycled view already carries its ViewHolder in the tag, so inflation and binding only
        // happen for new views.
        if (v == null) {
            v = getInflater().inflate(R.layout.item_gridview_box, null);
            ViewHolder h = new ViewHolder(v);
            v.setTag(h);
        }

        ViewHolder h = (ViewHolder) v.getTag();
        // The real number is used for the selection check below, even when the label shows the
        // group index.
        int number = getItem(position);

        if (isGarrimexMobil()) {
            h.gridBox.setText(String.valueOf(getBoxNumber(position)));
        } else {
            h.gridBox.setText(String.valueOf(getItem(position)));
        }

        // Both text colour and background are set in each branch, so a recycled view never keeps
        // the state of its previous position.
        if (mNumbers.contains(number)) {
            h.gridBox.setSelected(true);
            h.gridBox.setTextColor(mContext.getResources().getColor(Utils.getGameColorRes(mGame)));
            h.gridBox.setBackgroundResource(Utils.getGridBoxSelector(mGame));
        } else {
            h.gridBox.setSelected(false);
            h.gridBox.setTextColor(mContext.getResources().getColor(R.color.box_unselected));
            h.gridBox.setBackgroundResource(R.drawable.gridview_box);
        }

        return v;
    }

    public boolean isGarrimexMobil() {
        return mIsGarrimexMobil;
    }

    public void setGarrimexMobil(boolean isGarrimexMobil) {
        mIsGarrimexMobil = isGarrimexMobil;
    }

    private LayoutInflater getInflater() {
        return (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    class ViewHolder {

        @InjectView(R.id.grid_box_text)
        TextView gridBox;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
