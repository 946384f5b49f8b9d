/*
 * Renders the dice game's statistics: sum frequencies go in an untitled container and figure
 * frequencies in a titled one, both laid out two items per row. The response type comes from
 * getResponseClass, and showStatistics reads the sums and figures from the parsed data.
 * getDrawContainer and getContainerForRow create the containers that the items go into.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.StatisticsFragment;
import cz.garrimex.loterie.model.kostky.stats.Figure;
import cz.garrimex.loterie.model.kostky.stats.Kasicka;
import cz.garrimex.loterie.model.kostky.stats.KostkyStatistic;
import cz.garrimex.loterie.model.kostky.stats.Sum;

import java.util.List;

public class KostkyStatisticFragment extends StatisticsFragment<KostkyStatistic> {

	public final static String TAG = KostkyStatisticFragment.class.getSimpleName();

	public static KostkyStatisticFragment newInstance() {
		KostkyStatisticFragment fragment = new KostkyStatisticFragment();

		return fragment;
	}

	@Override
	protected String getGameApiConstant() {
		return "kostky";
	}
	
	@Override
	protected Class<KostkyStatistic> getResponseClass() {
		return KostkyStatistic.class;
	}

	@Override
	protected void showStatistics(KostkyStatistic statistics) throws ShowDataException {
		Kasicka kostky = statistics.getData().getWinningNumbersStatistic().getKasicka();
		LinearLayout row;
		
		//sums
		List<Sum> sumList = kostky.getSums();
		
		LinearLayout kostkyContainer = getDrawContainer(null);		
		// The loop index advances twice per row, so five sums give rows (0, 1), (2, 3) and (4),
		// with the last row holding one item.
		for (int i = 0; i < sumList.size(); i++) {
				row = getContainerForRow();
				Sum sum = sumList.get(i);
				row.addView(getItemView(sum.getSum(), sum.getFrequency()));
				
				if (i < sumList.size() - 1) {
					i++;
					sum = sumList.get(i);
					row.addView(getItemView(sum.getSum(), sum.getFrequency()));
					}
				kostkyContainer.addView(row);
			}
		
		//figures
		LinearLayout figuresContainer = getDrawContainer(getString(R.string.kostky_stats_figures));		
		List<Figure> figureList = kostky.getFigures();
		
		for (int i = 0; i < figureList.size(); i++) {
				row = getContainerForRow();
				Figure figure = figureList.get(i);
				row.addView(getFigureStatsItemView(figure));
				
				// Same pairing as the sums: an odd count leaves a single figure in the final row.
				if (i < figureList.size() - 1) {
					i++;
					figure = figureList.get(i);
					row.addView(getFigureStatsItemView(figure));
					}
				figuresContainer.addView(row);
			}
		}
	
	private void putFigureViewsToRow(LinearLayout container, List<Figure> figures) {
		for (Figure figure : figures) {
			View statsView = getFigureStatsItemView(figure);
			container.addView(statsView);
		}
	}
	
	private View getFigureStatsItemView(Figure figure) {
		// The view is inflated without a parent, so layout params are set here; match parent with
		// weight 1 makes the two items in a row share its width equally.
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_stats_figure, null);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
		v.setLayoutParams(params);

		TextView mFigureName = ButterKnife.findById(v, R.id.figure_stats_name);
		TextView mFigureCount = ButterKnife.findById(v, R.id.figure_stats_count);

		mFigureName.setText(figure.getTitle());
		// A frequency of 7 is shown as " x 7" next to the figure title.
		mFigureCount.setText(" x "+ figure.getFrequency());

		return v;
	}
}
