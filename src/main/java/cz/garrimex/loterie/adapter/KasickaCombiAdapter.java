/*
 * Feeds a grid of tap cells from a list of strings. Each non-empty entry is drawn as a marked box
 * with an X, and each empty entry as a plain box. setNumbers keeps the list it is given by
 * reference, so edits made to that list elsewhere appear at the next redraw. getView reuses
 * recycled cell views through a holder stored as the view's tag.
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

public class KasickaCombiAdapter extends BaseAdapter {

    public static final String TAG = KasickaCombiAdapter.class.getSimpleName();

    List<String> mStakes;
    Context mContext;

    public KasickaCombiAdapter(Context context) {
        this.mContext = context;
        // Starts empty so getCount returns 0 until setNumbers is called.
        mStakes = new ArrayList<>(30);
    }

    public void setNumbers(List<String> stakes) {
        // A null argument keeps the current list, but a redraw is still requested.
        if (stakes != null) {
            this.mStakes = stakes;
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
    public long getItemId(int position) {
        // Every cell reports id 0, so item ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder h;
        // Only a fresh view is inflated and given a holder. A recycled view already carries its
        // holder as its tag, which is read back just below.
        if (v == null) {
            v = getInflater().inflate(R.layout.item_gridview_box, null);
            h = new ViewHolder(v);
            v.setTag(h);
        }

        h = (ViewHolder) v.getTag();
        h.gridBox.setTextColor(mContext.getResources().getColor(R.color.kasicka));
        // Any non-empty string counts as selected, whatever its value. An entry must not be null,
        // or equals throws.
        if (!getItem(position).equals("")) {
            h.gridBox.setBackgroundResource(R.drawable.gridview_box_kasicka_selected);
            h.gridBox.setText("X");
            h.gridBox.setSelected(true);
        } else {
            h.gridBox.setBackgroundResource(R.drawable.gridview_box);
            h.gridBox.setText("");
            h.gridBox.setSelected(false);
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
