/*
 * Lists drawn results, one row per draw, showing the draw id, six cube views, their sum and the
 * figure names. Row views are recycled through a ViewHolder that is stored in the view's tag.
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
import cz.garrimex.loterie.model.kostky.check.Kostky;
import cz.garrimex.loterie.util.PropertyUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class KostkyResultNumbersAdapter extends BaseListAdapter<Kostky> {

	public KostkyResultNumbersAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = getInflater().inflate(R.layout.item_kostky_check_numbers, null);
			ViewHolder h = new ViewHolder(v);
			v.setTag(h);
		}
		ViewHolder h = (ViewHolder) v.getTag();
		Kostky item = getItem(position);

		h.mDrawNumber.setText(getString(R.string.res_check_numbers_draw_id,
		        item.getId()));

		// A recycled row still holds the previous draw's cubes, so the container is cleared first.
		h.mDrawContainer.removeAllViews();
		int sum = 0;
		for (int i = 0; i < 6; i++) {
			try {
				// The six values are read by reflection from the properties c1 to c6. If one read
				// fails, its stack trace is printed and it is skipped, so it adds no cube and
				// nothing to the sum.
				int number = (Integer) PropertyUtils.getProperty(item,
				        Kostky.class, "c" + (i + 1));
				sum += number;
				h.mDrawContainer.addView(Utils.getCubeView(number, getContext()));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		h.mNumberSum.setText(getContext().getString(R.string.kostky_check_number_sum) + " " + String.valueOf(sum));
		h.mFigures.setText(showFigures(item.getFigures()));

		return v;
	}

	/**
	 * Joins figure names after the figures label. An empty list gives the label followed by "---".
	 * Values are 1-based indexes into kostky_figures_array, so [1, 3] gives the label, then
	 * entries 0 and 2 separated by ", ".
	 */
	public String showFigures(final List<Integer> figures) {
		String formattedNumbers = getString(R.string.kostky_check_figures) + " ---";
		String[] figureArray = getContext().getResources().getStringArray(R.array.kostky_figures_array);

		for (int i = 0; i < figures.size(); i++) {
			if (i == 0) {
				// The first figure replaces the "---" placeholder instead of appending to it.
				formattedNumbers = getString(R.string.kostky_check_figures) + " " + figureArray[figures.get(i) - 1];
			} else {
				formattedNumbers = formattedNumbers.concat(figureArray[figures.get(i) - 1]);
			}

			if (i + 1 < figures.size()) {
				formattedNumbers = formattedNumbers.concat(", ");
			}
		}

		return formattedNumbers;
	}

	static class ViewHolder {
		@InjectView(R.id.check_result_draw_number)
		TextView mDrawNumber;
		@InjectView(R.id.check_result_draw_container)
		LinearLayout mDrawContainer;
		@InjectView(R.id.check_result_number_sum)
		TextView mNumberSum;
		@InjectView(R.id.check_result_figures)
		TextView mFigures;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
