/*
 * Renders one list row per Kostky archive draw, with a label holding the draw id and cube views
 * for the values c1 to c6. Rows are recycled through a ViewHolder kept in the view's tag. The
 * container is emptied on each bind before the cubes are added.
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
import cz.garrimex.loterie.model.kostky.archive.Kostky;
import cz.garrimex.loterie.util.PropertyUtils;
import cz.garrimex.loterie.util.Utils;

/**
 * Adapter for Kostky
 */
public class KostkyArchiveAdapter extends BaseListAdapter<Kostky> {
	/**
	 * Constructor
	 * 
	 * @param c
	 *            Context
	 */
	public KostkyArchiveAdapter(Context c) {
		super(c);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (null == v) {
			v = getInflater().inflate(R.layout.item_kostky_archive, null);
			ViewHolder h = new ViewHolder(v);
			v.setTag(h);
		}

		final ViewHolder h = (ViewHolder) v.getTag();

		Kostky item = getItem(position);
		// Uses the same res_check_numbers_draw_id string as the Keno check list, with the draw id
		// as its argument.
		h.mArchiveLabel.setText(getString(R.string.res_check_numbers_draw_id, item.getId()));
		h.mArchiveContainer.removeAllViews();
		// Unlike the Keno archive, every value is added, including zero. A property that cannot be
		// read, or is null and fails to unbox, is logged and skipped, which leaves fewer than six
		// cubes.
		for (int i = 0; i < 6; i++) {
			try {
				int number = (Integer)PropertyUtils.getProperty(item, Kostky.class, "c" + (i +1));
				h.mArchiveContainer.addView(Utils.getCubeView(number, getContext()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return v;
	}

	/**
	 * Holds the row's label and cube container, bound when the holder is created for a newly
	 * inflated row.
	 */
	static class ViewHolder {
		@InjectView(R.id.archive_label) TextView mArchiveLabel;
		@InjectView(R.id.archive_container) LinearLayout mArchiveContainer;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}
}
