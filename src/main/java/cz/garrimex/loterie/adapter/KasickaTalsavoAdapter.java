/*
 * Adapter for the talsavo tap grid. Each string in its list becomes one cell: a non-empty entry is
 * marked with an X on the selected background, and an empty one is left blank on the plain
 * background. The list passed to setNumbers is kept by reference, so taps that edit it elsewhere
 * appear at the next redraw. getView reuses recycled cells through a holder kept as the view's
 * tag.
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

import java.util.ArrayList;
import java.util.List;

public class KasickaTalsavoAdapter extends BaseAdapter {

    public static final String TAG = KasickaTalsavoAdapter.class.getSimpleName();

    List<String> mStakes;
    Context mContext;

    public KasickaTalsavoAdapter(Context context) {
        mContext = context;
        // Starts empty so getCount returns 0 until setNumbers is called.
        mStakes = new ArrayList<>();
    }

    public void setNumbers(List<String> stakes) {
        // A null argument is ignored, but a redraw is still requested.
        if (stakes != null) {
            mStakes = stakes;
        }
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mStakes.size();
    }

    @Override
    public String getItem(int position) {
        return mStakes.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every cell reports id 0, so item ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        ViewHolder h;
        // Only a fresh view is inflated and tagged with a new holder. A recycled view already
        // carries one, which is read back below.
        if (v == null) {
            v = getInflater().inflate(R.layout.item_gridview_box, null);
            h = new ViewHolder(v);
            v.setTag(h);
        }

        h = (ViewHolder) v.getTag();
        // The plain background is applied before the branch, and each branch then sets the
        // background again. A recycled cell therefore never keeps its previous look.
        h.gridBox.setBackgroundResource(R.drawable.gridview_box);
        h.gridBox.setTextColor(mContext.getResources().getColor(R.color.kasicka));
        // Any non-empty string marks the cell. A null entry would throw here.
        if (!getItem(position).equals("")) {
            h.gridBox.setSelected(true);
            h.gridBox.setBackgroundResource(R.drawable.gridview_box_kasicka_selected);
            h.gridBox.setText("X");
        } else {
            h.gridBox.setSelected(false);
            h.gridBox.setText("");
            h.gridBox.setBackgroundResource(R.drawable.gridview_box);
        }
        return v;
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
