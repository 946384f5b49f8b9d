/*
 * Shows ticket check results as an expandable list with one group for each Kasicka entry in the
 * loaded data. The group row shows the draw text and the prize total summed over all of that
 * entry's results. The total is drawn in the game colour when positive and in black otherwise.
 * Expanding a group fills its child container with one inflated table for each result that has bet
 * numbers. Data, inflater and string lookups come from inherited methods; this class maps the
 * model onto the row views.
 */
package cz.garrimex.loterie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.base.BaseExpandableListAdapter;
import cz.garrimex.loterie.base.BaseViewHolder;
import cz.garrimex.loterie.model.kasicka.check.Data;
import cz.garrimex.loterie.model.kasicka.check.Kasicka;
import cz.garrimex.loterie.model.kasicka.check.Result;
import cz.garrimex.loterie.model.kasicka.check.Tip;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class KasickaSubscriptionAdapter extends BaseExpandableListAdapter<Data, KasickaSubscriptionAdapter.GroupViewHolder, KasickaSubscriptionAdapter.ChildViewHolder> {

    public static final String TAG = KasickaSubscriptionAdapter.class.getSimpleName();

    public KasickaSubscriptionAdapter(Context c) {
        super(c);
    }

    @Override
    public int getGroupCount() {
        // With no data loaded the list has no groups. Once data is set, the nested check results
        // and the Kasicka list are dereferenced without null checks.
        return getData() != null ? getData().getTicketCheckResults().getKasicka().size() : 0;
    }

    @Override
    protected int getGroupLayoutId() {
        return R.layout.item_common_check_header;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.item_kasicka_check_body;
    }

    @Override
    protected void fillGroup(GroupViewHolder viewHolder, int groupPosition) {
        // A null entry skips all setters, so a recycled header keeps whatever text it showed
        // before.
        Kasicka kasicka = getData().getTicketCheckResults().getKasicka().get(groupPosition);
        if (kasicka != null) {
            viewHolder.mDrawDate.setText(TicketUtils.getDrawStringKasicka(kasicka, getContext()));
            // The summed prize is formatted with thousands separators into the crowns string. For
            // example, results with prizes 100 and 2500 give 2600, which is coloured because it is
            // above 0.
            long win = getKasickaWin(kasicka);
            viewHolder.mDrawWin.setText(getContext().getString(R.string.czech_crowns, FormatUtils.formatThousandsInNumber(win)));
            if (win > 0) {
                viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(Utils.getGameColorRes(GarrimexApp.Game.KASICKA)));
            } else {
                viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Adds each result's tip prize into a long. An entry with no results yields 0, so its header
     * shows zero in black.
     */
    private long getKasickaWin(Kasicka kasicka) {
        long prize = 0;

        for (Result result : kasicka.getResults()) {
            prize += result.getTip().getPrize();
        }
        return prize;
    }

    @Override
    protected void fillChild(ChildViewHolder viewHolder, int groupPosition) {
        Kasicka kasicka = getData().getTicketCheckResults().getKasicka().get(groupPosition);

        if (kasicka != null) {
            // A null entry leaves the container holding the tables of whatever group this view
            // last showed.
            showTable(kasicka.getResults(), viewHolder.mGameFieldContainer);
        }
    }

    @Override
    protected GroupViewHolder getGroupViewHolder(View view) {
        return new GroupViewHolder(view);
    }

    @Override
    protected ChildViewHolder getChildViewHolder(View view) {
        return new ChildViewHolder(view);
    }

    private void showTable(List<Result> resultList, LinearLayout container) {
        // Clearing first matters because child views are recycled. Without it, tables from an
        // earlier group would stay above the new ones.
        container.removeAllViews();
        for (Result result : resultList) {
            // A result whose tip has no numbers adds no table, so an entry in which no tip has
            // numbers shows an empty container.
            if (result.getTip().getNumbers().size() > 0) {
                View v = getInflater().inflate(R.layout.item_kasicka_check_table, null);

                TextView mGameFieldLabel = ButterKnife.findById(v, R.id.result_game_field_label);
                TextView mCorrectNumber = ButterKnife.findById(v, R.id.result_correct_number);
                TextView mGuessedCount = ButterKnife.findById(v, R.id.result_count);
                TextView mBetCount = ButterKnife.findById(v, R.id.result_bet_count);
                TextView mDeposit = ButterKnife.findById(v, R.id.result_deposit);
                TextView mWin = ButterKnife.findById(v, R.id.result_win);

                Tip tip = result.getTip();
                String gameLabel = "";

                // Type 1 picks the combi label, and types 3, 4 and 5 each pick their own label.
                // Any other value, such as 2, leaves the label empty.
                switch (tip.getColumnType()) {

                    case 1:
                        gameLabel = getString(R.string.kasicka_bet_on_combi);
                        break;

                    case 3:
                        gameLabel = getString(R.string.kasicka_bet_on_3);
                        break;
                    case 4:
                        gameLabel = getString(R.string.kasicka_bet_on_4);
                        break;
                    case 5:
                        gameLabel = getString(R.string.kasicka_bet_on_5);
                        break;
                }

                mGameFieldLabel.setText(gameLabel);
                // Matching numbers are joined with a comma and a space, and their count goes into
                // the guessed-count field.
                mCorrectNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(tip.getMatchingNumbers(), ", ", true));
                mGuessedCount.setText(String.valueOf(tip.getMatchingNumbers().size()));
                // The deposit is the sum of the tip's stakes; for example, stakes 20 and 40 give
                // 60. With no stakes it falls back to 20.
                int stake = 0;
                if (tip.getStakes().size() != 0) {
                    for (Integer s : tip.getStakes()) {
                        stake += s;
                    }
                } else {
                    stake = 20;
                }
                // The bet count is the number of bet numbers, not the number of stakes.
                mBetCount.setText(String.valueOf(tip.getNumbers().size()));
                mDeposit.setText(FormatUtils.getCurrencyValue(getContext(), stake));
                mWin.setText(FormatUtils.getCurrencyValue(getContext(), tip.getPrize()));

                container.addView(v);
            }
        }

    }


    public static class GroupViewHolder extends BaseViewHolder {

        @InjectView(R.id.check_result_draw_date)
        TextView mDrawDate;

        @InjectView(R.id.check_result_draw_win)
        TextView mDrawWin;

        public GroupViewHolder(View v) {
            super(v);
        }
    }

    public static class ChildViewHolder extends BaseViewHolder {

        @InjectView(R.id.check_result_game_field_container)
        LinearLayout mGameFieldContainer;


        public ChildViewHolder(View v) {
            super(v);
        }
    }
}
