/*
 * Renders one list row per Keno archive draw. Each row has a label with the reformatted draw date
 * and the draw id, then up to twenty drawn numbers shown as ball views split over two rows. Rows
 * are recycled through a ViewHolder kept in the view's tag, so each bind clears both containers
 * before adding balls.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.base.BaseListAdapter;
import cz.garrimex.loterie.model.keno.archive.Keno;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.PropertyUtils;
import cz.garrimex.loterie.util.Utils;

public class KenoArchiveAdapter extends BaseListAdapter<Keno> {

    public KenoArchiveAdapter(Context c) {
        super(c);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = getInflater().inflate(R.layout.item_keno_archive, null);
            ViewHolder h = new ViewHolder(v);
            v.setTag(h);
        }
        ViewHolder h = (ViewHolder) v.getTag();

        Keno item = getItem(position);
        // The draw date arrives as text in yyyy-MM-dd HH:mm:ss form and is rewritten as day name,
        // day, month, year and time, followed by a dash and the draw id.
        h.mLabel.setText(DateUtils.formatDate(item.getDrawDate(), "yyyy-MM-dd HH:mm:ss", "EEEE d. M. yyyy HH:mm") + " - " + item.getId());
        h.mContainer.removeAllViews();
        h.mContainer2.removeAllViews();
        // Reads the properties c1 to c20 by name. The first six go to the first container and
        // numbers seven to twenty to the second. A number of zero or less is skipped. A property
        // that cannot be read, or is null and fails to unbox, is only logged, so the row still
        // renders with fewer balls.
        for (int i = 0; i < 20; i++) {
            try {
                int number = (Integer) PropertyUtils.getProperty(item, Keno.class, "c" + (i + 1));
                if (number > 0) {
						if (i < 6) {
                            h.mContainer.addView(Utils.getBallView(number, R.color.ball_text_regular, getContext()));
						} else {
                            h.mContainer2.addView(Utils.getBallView(number, R.color.ball_text_regular, getContext()));
						}
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return v;
    }
    
    /**
     * Holds the row's label and two ball containers, bound by ButterKnife when the holder is
     * created for a freshly inflated row.
     */
    static class ViewHolder{

		@InjectView(R.id.archive_label) TextView mLabel;
		@InjectView(R.id.archive_container) LinearLayout mContainer;
		@InjectView(R.id.archive_container_2) LinearLayout mContainer2;

		ViewHolder(View view) {
			ButterKnife.inject(this,view);
		}

	}
    
}
