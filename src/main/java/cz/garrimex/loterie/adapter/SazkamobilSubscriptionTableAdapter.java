/*
 * Shows Sazkamobil ticket check results as an expandable list with one group per entry in
 * getData().getTicketCheckResults().getSazkamobil(). The overrides give BaseExpandableListAdapter
 * its layout ids, holder factories and fill methods, keyed by group position. A group header shows
 * the draw date and the summed prizes of both draws. Its child reuses the Sportka check table
 * layout to list one table per Result, with matched numbers, order, winner count and prize for
 * each draw. When a shown prize is not flagged as real, the child also reveals the not-registered
 * notice.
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
import cz.garrimex.loterie.model.sazkamobil.check.Data;
import cz.garrimex.loterie.model.sazkamobil.check.Draw1;
import cz.garrimex.loterie.model.sazkamobil.check.Draw2;
import cz.garrimex.loterie.model.sazkamobil.check.Result;
import cz.garrimex.loterie.model.sazkamobil.check.Sazkamobil;
import cz.garrimex.loterie.model.sazkamobil.check.Tip;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class SazkamobilSubscriptionTableAdapter extends BaseExpandableListAdapter<Data,
        SazkamobilSubscriptionTableAdapter.GroupViewHolder,
        SazkamobilSubscriptionTableAdapter.ChildViewHolder> {
    public static final String TAG = SazkamobilSubscriptionTableAdapter.class.getSimpleName();

    public SazkamobilSubscriptionTableAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        // Zero groups when there is no data. Otherwise the count is the size of the Sazkamobil
        // result list, which fillGroup and fillChild index by groupPosition.
        return getData() != null ? getData().getTicketCheckResults().getSazkamobil().size() : 0;
    }

    @Override
    protected int getGroupLayoutId() {
        return R.layout.item_common_check_header;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.item_sportka_check_child;
    }

    @Override
    protected void fillGroup(GroupViewHolder holder, int groupPosition) {
        // A null entry at this position skips all binding and leaves the header views untouched.
        Sazkamobil resultGarrimexMobil = getData().getTicketCheckResults().getSazkamobil().get
                (groupPosition);
        if (resultGarrimexMobil != null) {
            // Sum of both draws' prize amounts over every result. For example, results paying 100
            // and 0 in draw 1 and 50 and 0 in draw 2 give 150.
            long drawWin = getGarrimexMobilWin(resultGarrimexMobil);

            holder.mDrawDate.setText(DateUtils.formatDate(resultGarrimexMobil.getDrawDate(),
                    "yyyy-MM-dd", "d. M. yyyy"));
            // The total is formatted with thousands grouping and inserted into the czech_crowns
            // string.
            holder.mDrawWin.setText(getContext().getString(R.string.czech_crowns, FormatUtils
                    .formatThousandsInNumber(drawWin)));

            // A positive total gets the SAZKAMOBIL game color and zero gets black. Both branches
            // set a color because the header view may be reused.
            if (drawWin > 0) {
                holder.mDrawWin.setTextColor(getContext().getResources().getColor(Utils
                        .getGameColorRes(GarrimexApp.Game.SAZKAMOBIL)));
            } else {
                holder.mDrawWin.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Adds the draw 1 and draw 2 prize amounts of every Result's tip into a long, whether or not a
     * prize is flagged as real. An empty result list yields 0.
     */
    private long getGarrimexMobilWin(Sazkamobil resultSazkamobil) {
        long drawWin = 0;
        for (Result result : resultSazkamobil.getResults()) {
            drawWin += result.getTip().getPrizes().getDraw1().getAmount();
            drawWin += result.getTip().getPrizes().getDraw2().getAmount();
        }
        return drawWin;
    }

    @Override
    protected void fillChild(ChildViewHolder holder, int groupPosition) {
        // Same lookup as in fillGroup. A null entry leaves the child views as they are.
        Sazkamobil resultGarrimexMobil = getData().getTicketCheckResults().getSazkamobil().get
                (groupPosition);
        if (resultGarrimexMobil != null) {
            // The mSance views and the notice are hidden first. showGameFields may then show the
            // notice again, so this reset must come before that call.
            holder.mSanceContainer.setVisibility(View.GONE);
            holder.mSanceTitle.setVisibility(View.GONE);
            holder.mTicketNotRegistred.setVisibility(View.GONE);

            showGameFields(resultGarrimexMobil.getResults(), holder.mGameFieldContainer, holder
                    .mTicketNotRegistred);
        }
    }

    /**
     * Rebuilds the container for one group. It inflates one item_sportka_check_table per Result,
     * fills it with that tip's column, matched numbers and prizes for both draws, and appends it
     * in list order.
     */
    private void showGameFields(List<Result> results, LinearLayout container, TextView
            ticketNotRegistred) {
        // Clearing first keeps tables from an earlier bind of this child view from piling up.
        container.removeAllViews();

        for (Result result : results) {
            Tip tip = result.getTip();
            View item = getInflater().inflate(R.layout.item_sportka_check_table, null);

            TextView mGameFieldLabel = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_game_field_label);
            TextView mDraw1CorrectNumber = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_1_correct_number);
            TextView mDraw2CorrectNumber = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_2_correct_number);
            TextView mDraw1Count = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_1_count);
            TextView mDraw2Count = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_2_count);
            TextView mDraw1Standings = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_1_standings);
            TextView mDraw2Standings = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_2_standings);
            TextView mDraw1Win = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_1_win);
            TextView mDraw2Win = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_2_win);
            TextView mDraw1WinnersNumber = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_1_winners_number);
            TextView mDraw2WinnersNumber = (TextView) ButterKnife.findById(item, R.id
                    .sportka_result_2_winners_number);

            // Starts true and is ANDed with each draw's isIsRealWinner, but only for draws with at
            // least one matched number. A draw with no matches leaves it unchanged.
            boolean realWin = true;
            // The label keeps its text from the layout and gets the tip's column appended after a
            // space.
            mGameFieldLabel.setText(mGameFieldLabel.getText() + " " + tip.getColumn());
            // Matched numbers for each draw are joined with commas. The count beside them is the
            // list size, so matches 4, 17 and 23 give a count of 3.
            mDraw1CorrectNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(tip
                    .getMatchingNumbers().getDraw1(), ",", false));
            mDraw2CorrectNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(tip
                    .getMatchingNumbers().getDraw2(), ",", false));

            mDraw1Count.setText(String.valueOf(tip.getMatchingNumbers().getDraw1().size()));
            mDraw2Count.setText(String.valueOf(tip.getMatchingNumbers().getDraw2().size()));

            Draw1 draw1Prize = tip.getPrizes().getDraw1();
            Draw2 draw2Prize = tip.getPrizes().getDraw2();

            // Order, winner count and prize are filled only when draw 1 has matches; otherwise all
            // three get the empty_textfield string. A prize not flagged as real gets asterisk_sign
            // appended to its formatted amount.
            if (!tip.getMatchingNumbers().getDraw1().isEmpty()) {
                mDraw1Standings.setText(String.valueOf(tip.getPrizes().getDraw1().getOrder()));
                mDraw1WinnersNumber.setText(String.valueOf(tip.getPrizes().getDraw1().getWinners
                        ()));
                if (draw1Prize.isIsRealWinner()) {
                    mDraw1Win.setText(FormatUtils.getCurrencyValue(getContext(), draw1Prize
                            .getAmount()));
                } else {
                    mDraw1Win.setText(FormatUtils.getCurrencyValue(getContext(), draw1Prize
                            .getAmount()) + getString(R.string.asterisk_sign));
                }
                realWin &= draw1Prize.isIsRealWinner();
            } else {
                mDraw1Standings.setText(getString(R.string.empty_textfield));
                mDraw1WinnersNumber.setText(getString(R.string.empty_textfield));
                mDraw1Win.setText(getString(R.string.empty_textfield));
            }

            // Draw 2 gets the same handling, reading its own matching numbers and prize.
            if (!tip.getMatchingNumbers().getDraw2().isEmpty()) {
                mDraw2Standings.setText(String.valueOf(tip.getPrizes().getDraw2().getOrder()));
                mDraw2WinnersNumber.setText(String.valueOf(tip.getPrizes().getDraw2().getWinners
                        ()));
                if (draw2Prize.isIsRealWinner()) {
                    mDraw2Win.setText(FormatUtils.getCurrencyValue(getContext(), draw2Prize
                            .getAmount()));
                } else {
                    mDraw2Win.setText(FormatUtils.getCurrencyValue(getContext(), draw2Prize
                            .getAmount()) + getString(R.string.asterisk_sign));
                }
                realWin &= draw2Prize.isIsRealWinner();
            } else {
                mDraw2Standings.setText(getString(R.string.empty_textfield));
                mDraw2WinnersNumber.setText(getString(R.string.empty_textfield));
                mDraw2Win.setText(getString(R.string.empty_textfield));
            }

            // Any result that is not a real win shows the notice; a later result never hides it
            // again. An empty list leaves it GONE from fillChild.
            if (!realWin) {
                // Revealed per result and never hidden again within this loop, so a single
                // non-real prize anywhere shows the notice.
                ticketNotRegistred.setVisibility(View.VISIBLE);
            }

            // Added whether or not realWin is false, so every Result gets a table.
            container.addView(item);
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

    /**
     * Header views of one group, assigned by id through this class's ViewInjector.
     */
    public static class GroupViewHolder extends BaseViewHolder {
        @InjectView(R.id.check_result_draw_date)
        TextView mDrawDate;
        @InjectView(R.id.check_result_draw_win)
        TextView mDrawWin;

        public GroupViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Child views: the container that showGameFields refills, the notice it may reveal, and the
     * two mSance views that fillChild always hides.
     */
    public static class ChildViewHolder extends BaseViewHolder {
        @InjectView(R.id.check_result_game_field_container)
        LinearLayout mGameFieldContainer;
        @InjectView(R.id.check_ticket_not_registred)
        TextView mTicketNotRegistred;
        @InjectView(R.id.check_result_sance_title)
        TextView mSanceTitle;
        @InjectView(R.id.check_result_sance_container)
        LinearLayout mSanceContainer;

        public ChildViewHolder(View v) {
            super(v);
        }
    }
}
