/*
 * Lists the Keno draws a ticket check covers, one row per draw, with the draw id in a label and
 * the drawn numbers across two containers. Rows are recycled through a ViewHolder kept in the
 * view's tag. Filling the containers is left entirely to ResultHelper.showKenoNumbers.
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
import cz.garrimex.loterie.model.keno.check.Keno;
import cz.garrimex.loterie.util.ResultHelper;

public class KenoResultNumbersAdapter extends BaseListAdapter<Keno> {
	
	public static final String TAG = KenoResultNumbersAdapter.class.getSimpleName();

	/**
	 * Constructor
	 * 
	 * @param c
	 *            Context
	 */
	public KenoResultNumbersAdapter(Context c) {
		super(c);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (null == v) {
			v = getInflater().inflate(R.layout.item_keno_check_numbers, null);
			ViewHolder h = new ViewHolder(v);
			v.setTag(h);
		}

		final ViewHolder h = (ViewHolder) v.getTag();

		Keno result = getItem(position);

		// The draw id is inserted into the res_check_numbers_draw_id string as a format argument.
		h.mDrawNumber.setText(getString(R.string.res_check_numbers_draw_id, result.getId()));

		// Receives both containers and the whole draw. This adapter does not empty the containers
		// before the call, even when the row is recycled.
		ResultHelper.showKenoNumbers(getContext(), h.mDrawContainer1, h.mDrawContainer2, result);

		return v;
	}

	/**
	 * Holds the row's three views, bound from the inflated layout when the holder is created.
	 */
	static class ViewHolder {

		@InjectView(R.id.check_result_draw_number) TextView mDrawNumber;
		@InjectView(R.id.check_result_draw_container_1) LinearLayout mDrawContainer1;
		@InjectView(R.id.check_result_draw_container_2) LinearLayout mDrawContainer2;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}

}
