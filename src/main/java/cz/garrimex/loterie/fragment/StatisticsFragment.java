/*
 * Base for statistics screens: it inflates the statistics layout, binds mStatsContainer, and once
 * the activity exists clears that container and calls sendRequest from BaseStatisticFragment.
 * Subclasses build the results from the protected helpers. getDrawContainer adds a titled section
 * and returns its inner container, getContainerForRow gives a horizontal row, getItemView gives
 * one number-and-count cell, and addRowToContainer appends a view to mStatsContainer.
 */
package cz.garrimex.loterie.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.util.Utils;

public abstract class StatisticsFragment<T> extends BaseStatisticFragment<T> {

    public static final String TAG = StatisticsFragment.class.getSimpleName();
    @InjectView(R.id.stats_container)
    LinearLayout mStatsContainer;

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_statistics, null);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empties the container before sendRequest, so the rows shown are only those added for
        // this request.
        mStatsContainer.removeAllViews();
        sendRequest();
    }

    /**
     * Adds the whole section to mStatsContainer at once and returns the section's own
     * stats_container found inside v, not mStatsContainer, even though both use that id. A null
     * title hides the title text.
     */
    protected LinearLayout getDrawContainer(String title) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_statistic_draw_container, null);
        TextView textView = (TextView) ButterKnife.findById(v, R.id.stats_draw_title);
        LinearLayout drawContainer = (LinearLayout) ButterKnife.findById(v, R.id.stats_container);
        if (title != null) {
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        addRowToContainer(v);
        return drawContainer;
    }

    protected View getItemView(int number, int frequency) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_statistic, null);
        // Weight 1 lets the cells placed in one row from getContainerForRow share its width.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout ballContainer = (LinearLayout) view.findViewById(R.id.ball_container);
        TextView statsCount = (TextView) view.findViewById(R.id.stats_count);
        ballContainer.addView(Utils.getBallView(number, R.color.ball_text_regular, getActivity()));
        // For frequency 5 the count text is " x 5", with a leading space after the ball.
        statsCount.setText(" x " + frequency);
        return view;
    }

    protected LinearLayout getContainerForRow() {
        LinearLayout container = new LinearLayout(getActivity());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    protected void addRowToContainer(View v) {
        mStatsContainer.addView(v);
    }

}
