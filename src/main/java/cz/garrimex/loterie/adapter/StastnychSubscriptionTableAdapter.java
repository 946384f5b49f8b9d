/*
 * Feeds an expandable list of ticket check results. Each group is one Stastnych10 entry from
 * getData(); its header shows the draw date and the total win, and its body lists every game
 * field's tip plus an optional Sancemilion table. getGroupCount, fillGroup and fillChild all index
 * the same getStastnych10 list by groupPosition, and they pair the getExtras Sancemilion list with
 * it at the same position. The base class inflates the two layouts and builds holders through
 * getGroupViewHolder and getChildViewHolder, and the fill methods then write into those holders.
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
import cz.garrimex.loterie.model.stastnych10.check.Data;
import cz.garrimex.loterie.model.stastnych10.check.Prize;
import cz.garrimex.loterie.model.stastnych10.check.Prizes;
import cz.garrimex.loterie.model.stastnych10.check.Result;
import cz.garrimex.loterie.model.stastnych10.check.Result_;
import cz.garrimex.loterie.model.stastnych10.check.Sancemilion;
import cz.garrimex.loterie.model.stastnych10.check.Stastnych10;
import cz.garrimex.loterie.model.stastnych10.check.Tip;
import cz.garrimex.loterie.model.stastnych10.check.Tip_;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.Calendar;
import java.util.List;

/**
 * fillChild receives only groupPosition, so one child view renders all of a group's game fields at
 * once.
 */
public class StastnychSubscriptionTableAdapter extends BaseExpandableListAdapter<Data, StastnychSubscriptionTableAdapter.GroupViewHolder, StastnychSubscriptionTableAdapter.ChildViewHolder> {
    public StastnychSubscriptionTableAdapter(Context c) {
        super(c);
    }

    @Override
    public int getGroupCount() {

        // Returns zero groups until data is present, and one group per Stastnych10 check result
        // after that.
        return getData() != null ? getData().getTicketCheckResults().getStastnych10().size() : 0;
    }

    @Override
    protected int getGroupLayoutId() {
        return R.layout.item_common_check_header;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.item_stastnych_check_body;
    }

    @Override
    protected void fillGroup(GroupViewHolder viewHolder, int groupPosition) {
        Stastnych10 stastnych10 = getData().getTicketCheckResults().getStastnych10().get(groupPosition);
        Sancemilion sance = null;
        // A Sancemilion entry is used only when the list reaches groupPosition and the first
        // entry's first result has tip numbers; otherwise sance stays null and adds nothing. If
        // the list is empty, the size test short-circuits before get(0) is reached.
        List<Sancemilion> sanceList = getData().getTicketCheckResults().getExtras().getSancemilion();
        if (sanceList.size() > groupPosition && !sanceList.get(0).getResults().get(0).getTip().getNumbers().isEmpty())
            sance = sanceList.get(groupPosition);
        if (stastnych10 != null) {
            long win = getStastnych10Win(stastnych10, sance);
            String drawDate = DateUtils.formatDate(stastnych10.getDrawDate(), "yyyy-MM-dd", "d. M. yyyy");
            Calendar calendar = DateUtils.getCalendarDate(stastnych10.getDrawDate(), "yyyy-MM-dd HH:mm:ss");
            // The hour picks the suffix: 12 appends (p), 20 appends (v), and any other hour leaves
            // the date bare. No space is put before the suffix.
            if (calendar.get(Calendar.HOUR_OF_DAY) == 12) {
                drawDate += "(p)";
            } else if (calendar.get(Calendar.HOUR_OF_DAY) == 20) {
                drawDate += "(v)";
            }
            viewHolder.mDrawDate.setText(drawDate);
            // The czech_crowns format string receives the total with thousands separators from
            // FormatUtils.
            viewHolder.mDrawWin.setText(getContext().getString(R.string.czech_crowns, FormatUtils.formatThousandsInNumber(win)));
            // Both branches set a color, so the shown color never depends on what the view held
            // before: a positive total gets the game's text color and zero gets black.
            if (win > 0)
                viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(Utils.getTextColorRes(GarrimexApp.Game.STASTNYCH10)));
            else
                viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(R.color.black));

        }
    }

    /**
     * Adds each Stastnych10 result's own prize and its royal game prize, then each Sancemilion
     * result's prize. For example, one result paying 100 with royal 50, another paying 0 and 0,
     * and a sance prize of 20 give 170.
     */
    private long getStastnych10Win(Stastnych10 stastnych10, Sancemilion sance) {
        long win = 0;
        for (Result result : stastnych10.getResults()) {
            win += result.getTip().getPrizes().getStastnych10().getAmount();
            win += result.getTip().getPrizes().getRoyalGame().getAmount();
        }
        if(sance != null){
            for (Result_ result : sance.getResults()) {
                win += result.getTip().getPrize().getAmount();
            }
        }
        return win;
    }

    @Override
    protected void fillChild(ChildViewHolder viewHolder, int groupPosition) {
        Stastnych10 stastnych10 = getData().getTicketCheckResults().getStastnych10().get(groupPosition);
        Sancemilion sance = null;
        // Resolves the paired Sancemilion with the same rule as fillGroup, so the header total and
        // the body agree on whether it counts.
        List<Sancemilion> sanceList = getData().getTicketCheckResults().getExtras().getSancemilion();
        if (sanceList.size() > groupPosition && !sanceList.get(0).getResults().get(0).getTip().getNumbers().isEmpty())
            sance = sanceList.get(groupPosition);
        if (stastnych10 != null) {
            showGameFields(stastnych10.getResults(), viewHolder.mGameFieldContainer);
            if (sance != null) {
                viewHolder.mSanceTitle.setVisibility(View.VISIBLE);
                showSanceTable(sance, viewHolder.mSanceContainer);
            } else {
                viewHolder.mSanceTitle.setVisibility(View.GONE);
                viewHolder.mSanceContainer.removeAllViews();
            }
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
     * Rebuilds the container from scratch: it clears it, then adds one inflated table per result
     * in list order. Each table shows the tip's column, its matched numbers separated by commas,
     * the matched and bet counts, the stake and the prize.
     */
    private void showGameFields(List<Result> resultList, LinearLayout container) {
        container.removeAllViews();
        for (Result result : resultList) {
            Tip tip = result.getTip();
            // Inflated with no parent; addView attaches it at the end of the loop.
            View v = getInflater().inflate(R.layout.item_stastnych_check_table, null);
            TextView mGameFieldLabel = ButterKnife.findById(v, R.id.stastnych_result_game_field_label);
            TextView mCorrectNumber = ButterKnife.findById(v, R.id.stastnych_result_correct_number);
            TextView mGuessedCount = ButterKnife.findById(v, R.id.stastnych_result_count);
            TextView mBetCount = ButterKnife.findById(v, R.id.stastnych_result_bet_count);
            TextView mDeposit = ButterKnife.findById(v, R.id.stastnych_result_deposit);
            TextView mWin = ButterKnife.findById(v, R.id.stastnych_result_win);
            LinearLayout mKingWrapper = ButterKnife.findById(v, R.id.statnych_king_wrapper);
            TextView mKingDeposit = ButterKnife.findById(v, R.id.stastnych_result_king_bet);
            TextView mKingWin = ButterKnife.findById(v, R.id.stastnych_result_king_win);

            Prizes prizes = tip.getPrizes();
            // Appends the column to the layout's own label text; each view is freshly inflated, so
            // the append happens once.
            mGameFieldLabel.setText(mGameFieldLabel.getText() + " " + tip.getColumn());
            mCorrectNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(tip.getMatchingNumbers(), ",", true));
            mGuessedCount.setText(String.valueOf(tip.getMatchingNumbers().size()));
            mBetCount.setText(String.valueOf(tip.getNumbers().size()));
            mDeposit.setText(FormatUtils.getCurrencyValue(getContext(), tip.getStake()));
            mWin.setText(FormatUtils.getCurrencyValue(getContext(), prizes.getStastnych10().getAmount()));
            // The king row appears only for tips with a royal number and repeats the tip's stake
            // beside the royal game prize.
            if (tip.isWithRoyalNumber()) {
                mKingWrapper.setVisibility(View.VISIBLE);
                mKingDeposit.setText(FormatUtils.getCurrencyValue(getContext(), tip.getStake()));
                mKingWin.setText(FormatUtils.getCurrencyValue(getContext(), tip.getPrizes().getRoyalGame().getAmount()));
            } else
                mKingWrapper.setVisibility(View.GONE);
            container.addView(v);
        }
    }

    /**
     * Reads only the first Sancemilion result, showing its matched count, its matched numbers
     * separated by spaces and its prize. With no results the table is still added, keeping the
     * layout's default texts.
     */
    private void showSanceTable(Sancemilion sancemilion, LinearLayout sanceContainer) {
        sanceContainer.removeAllViews();
        View v = getInflater().inflate(R.layout.item_sancemilion_check_table, null);
        TextView count = ButterKnife.findById(v, R.id.sancemilion_result_guessed_count);
        TextView guessedNum = ButterKnife.findById(v, R.id.sance_milion_result_guessed_num);
        TextView win = ButterKnife.findById(v, R.id.sancemilion_result_win);

        List<Result_> result_list = sancemilion.getResults();
        if (result_list.size() > 0) {
            Result_ result = result_list.get(0);
            Tip_ tip = result.getTip();
            Prize prize = tip.getPrize();
            count.setText(String.valueOf(tip.getMatchingNumbers().size()));
            guessedNum.setText(FormatUtils.showNumberArrayDelimitedByChar(tip.getMatchingNumbers(), " ", false));
            win.setText(FormatUtils.getCurrencyValue(getContext(), prize.getAmount()));
        }
        sanceContainer.addView(v);
    }

    public class GroupViewHolder extends BaseViewHolder {
        @InjectView(R.id.check_result_draw_date)
        TextView mDrawDate;
        @InjectView(R.id.check_result_draw_win)
        TextView mDrawWin;

        public GroupViewHolder(View v) {
            super(v);
        }
    }

    public class ChildViewHolder extends BaseViewHolder {
        @InjectView(R.id.check_result_game_field_container)
        LinearLayout mGameFieldContainer;
        @InjectView(R.id.check_result_sance_title)
        TextView mSanceTitle;
        @InjectView(R.id.check_result_sance_container)
        LinearLayout mSanceContainer;

        public ChildViewHolder(View v) {
            super(v);
        }
    }

}
