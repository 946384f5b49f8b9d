/*
 * Shows Eurojackpot ticket check results as an expandable list. Each group is one entry of the
 * Eurojackpot result list: its header holds the draw date and total win, and its child lists the
 * game field rows and the extra6 row. fillGroup and fillChild pair the entry at groupPosition with
 * the extra6 entry at the same index when that index exists, so the two lists are matched by
 * position. The header total comes from getEurojackpotWin, while child rows recompute per-field
 * amounts and mark unregistered wins with an asterisk and a notice view.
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
import cz.garrimex.loterie.model.eurojackpot.check.Data;
import cz.garrimex.loterie.model.eurojackpot.check.Eurojackpot_;
import cz.garrimex.loterie.model.eurojackpot.check.Extra6_;
import cz.garrimex.loterie.model.eurojackpot.check.MatchingNumbers;
import cz.garrimex.loterie.model.eurojackpot.check.Prize;
import cz.garrimex.loterie.model.eurojackpot.check.Result;
import cz.garrimex.loterie.model.eurojackpot.check.Result_;
import cz.garrimex.loterie.model.eurojackpot.check.Tip;
import cz.garrimex.loterie.model.eurojackpot.check.Tip_;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class EurojackpotSubscriptionTableAdapter extends BaseExpandableListAdapter<Data,
        EurojackpotSubscriptionTableAdapter.GroupViewHolder, EurojackpotSubscriptionTableAdapter.ChildViewHolder> {

    public static final String TAG = EurojackpotSubscriptionTableAdapter.class.getSimpleName();

    public EurojackpotSubscriptionTableAdapter(Context c) {
        super(c);
    }

    @Override
    public int getGroupCount() {
        // With no data there are no groups, and the length of the extra6 list has no effect on the
        // count.
        return getData() != null ? getData().getTicketCheckResults().getEurojackpot().size() : 0;
    }

    @Override
    protected int getGroupLayoutId() {
        return R.layout.item_common_check_header;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.item_eurojackpot_check_body;
    }

    @Override
    protected void fillGroup(GroupViewHolder viewHolder, int groupPosition) {
        Eurojackpot_ eurojackpot = getData().getTicketCheckResults().getEurojackpot().get(groupPosition);
        List<Extra6_> extra6List = getData().getTicketCheckResults().getExtras().getExtra6();

        // The extra6 list may be shorter than the Eurojackpot list; for a group beyond its end
        // extra6 stays null, so the total covers only the main game.
        Extra6_ extra6 = null;
        if (extra6List.size() > groupPosition) {
            extra6 = extra6List.get(groupPosition);
        }

        if (eurojackpot != null) {

            long win = getEurojackpotWin(eurojackpot, extra6);

            // Converts the draw date from the yyyy-MM-dd pattern to the d. M. yyyy pattern.
            viewHolder.mDrawDate.setText(DateUtils.formatDate(eurojackpot.getDrawDate(), "yyyy-MM-dd", "d. M. yyyy"));
            viewHolder.mDrawWin.setText(getContext().getString(R.string.czech_crowns, FormatUtils.formatThousandsInNumber(win)));

            // A positive total gets the Eurojackpot game colour and zero gets black; because
            // holders are reused, both branches must set a colour.
            if (win > 0) {
                viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(Utils.getGameColorRes(GarrimexApp.Game.EUROJACKPOT)));
            } else {
                viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Sums amount times count for every prize of every game field, then adds one prize amount per
     * extra6 result, since those prizes carry no count. Example: prizes of 100 x 2 and 50 x 1 give
     * 250, and one extra6 prize of 200 brings the total to 450.
     */
    public long getEurojackpotWin(Eurojackpot_ eurojackpot, Extra6_ extra6) {
        long win = 0;

        // vyherni suma + cetnost vyhry
        List<Result> resultList = eurojackpot.getResults();
        for (Result result : resultList) {
            List<Prize> prizes = result.getTip().getPrizes();

            for (Prize prize : prizes) {
                win = win + (prize.getAmount() * prize.getCount());
            }
        }

        // vyherni suma z eurosance
        if (extra6 != null) {
            List<Result_> result6 = extra6.getResults();
            for (Result_ r : result6) {
                Prize prize = r.getTip().getPrize();
                win = win + prize.getAmount();
            }
        }
        return win;
    }

    /**
     * Builds text such as "2x3, 1x5" from each prize's count and order. The trailing ", " is cut
     * only when something was appended, so an empty prize list gives an empty string.
     */
    private String getStandings(List<Prize> prizes) {
        String order = "";
        for (Prize prize : prizes) {
            order = order.concat(prize.getCount() + "x" + prize.getOrder() + ", ");
        }

        if (order.length() > 2) {
            order = order.substring(0, order.length() - 2);
        }
        return order;
    }

    @Override
    protected void fillChild(ChildViewHolder viewHolder, int groupPosition) {
        Eurojackpot_ eurojackpot = getData().getTicketCheckResults().getEurojackpot().get(groupPosition);
        List<Extra6_> extra6List = getData().getTicketCheckResults().getExtras().getExtra6();

        if (eurojackpot != null) {

            // isWinningsAvailable decides, together with each prize's real-winner flag, whether
            // the asterisk and the notice appear.
            showGameFields(eurojackpot.getResults(), eurojackpot.isWinningsAvailable(), viewHolder.mGameFieldContainer, viewHolder.mTicketNotRegistred);

            // When no extra6 entry pairs with this group, the titles and the notice are hidden and
            // the container is emptied, so a recycled child view keeps nothing from another group.
            if (extra6List.size() > groupPosition) {
                viewHolder.mEurosanceTitle.setVisibility(View.VISIBLE);
                showExtra6(extra6List.get(groupPosition), viewHolder.mEurosanceContainer, viewHolder.mTicketNotRegistredExtra6);
            } else {
                viewHolder.mEurosanceTitle.setVisibility(View.GONE);
                viewHolder.mDruhaSanceTitle.setVisibility(View.GONE);
                viewHolder.mEurosanceContainer.removeAllViews();
                viewHolder.mTicketNotRegistredExtra6.setVisibility(View.GONE);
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
     * Zobrazi jednotlive cisla tiketu
     */
    private void showGameFields(List<Result> resultList, boolean winningsAvailable, LinearLayout container, TextView ticketNotRegistered) {

        // Clears the rows and hides the notice first because both belong to a reused holder; the
        // loop shows the notice again if any row needs it.
        container.removeAllViews();
        ticketNotRegistered.setVisibility(View.GONE);

        for (Result result : resultList) {
            // Inflates a fresh row layout for each game field with no parent, and appends the
            // column to the label text already set by the layout.
            View v = getInflater().inflate(R.layout.item_euro_check_table, null);
            TextView mGameFieldLabel = (TextView) ButterKnife.findById(v, R.id.euro_result_game_field_label);
            TextView mDrawCorrectNumber = (TextView) ButterKnife.findById(v, R.id.euro_result_correct_number);
            TextView mDrawCount = (TextView) ButterKnife.findById(v, R.id.euro_result_count);
            TextView mDrawStandings = (TextView) ButterKnife.findById(v, R.id.euro_result_standings);
            TextView mDrawWin = (TextView) ButterKnife.findById(v, R.id.euro_result_win);
            TextView mDrawWinnersNumber = (TextView) ButterKnife.findById(v, R.id.euro_result_winners_number);

            Tip tip = result.getTip();
            MatchingNumbers matchingNumbers = tip.getMatchingNumbers();

            mGameFieldLabel.setText(mGameFieldLabel.getText() + " " + tip.getColumn());
            // Matched numbers are shown as pool1, a dash, then pool2, and the count line uses the
            // pool sizes, e.g. three and one matched numbers give "3 - 1".
            mDrawCorrectNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(matchingNumbers.getPool1(), ",", true) + " - " + FormatUtils.showNumberArrayDelimitedByChar(matchingNumbers.getPool2(), ",", true));
            mDrawCount.setText(matchingNumbers.getPool1().size() + " - " + matchingNumbers.getPool2().size());
            mDrawStandings.setText(FormatUtils.formatStringIfEmpty(getStandings(tip.getPrizes())));

            List<Prize> prizeList = tip.getPrizes();
            int winners = 0;
            long amount = 0;
            // A field counts as a real winner only if every one of its prizes says so; an empty
            // prize list leaves it true, with amount zero and no asterisk.
            boolean isRealWinner = true;
            for (Prize prize : prizeList) {
                winners += prize.getWinners();
                amount += prize.getAmount() * prize.getCount();
                if (!prize.isIsRealWinner()) {
                    isRealWinner = false;
                }
            }

            // The asterisk and notice appear only when winnings are available and at least one
            // prize is not a real winner.
            if (!isRealWinner && winningsAvailable) {
                mDrawWin.setText(FormatUtils.getCurrencyValue(getContext(), amount) + getString(R.string.asterisk_sign));
                ticketNotRegistered.setVisibility(View.VISIBLE);
            } else {
                mDrawWin.setText(FormatUtils.getCurrencyValue(getContext(), amount));
            }

            mDrawWinnersNumber.setText(FormatUtils.formatNumberIfEmpty(winners));

            container.addView(v);
        }
    }

    /**
     * Zobrazi jednotlive typy sance
     */
    private void showExtra6(Extra6_ extra6, LinearLayout container, TextView ticketNotRegistred) {
        // Only the first extra6 result is shown; with an empty result list the container stays
        // empty and the notice keeps whatever visibility it had.
        container.removeAllViews();

        List<Result_> resultList = extra6.getResults();
        if (resultList.size() > 0) {
            Tip_ tip = resultList.get(0).getTip();
            Prize prize = tip.getPrize();

            View v = getInflater().inflate(R.layout.item_sance_check_table, null);
            TextView mDrawCount = (TextView) ButterKnife.findById(v, R.id.sance_result_count);
            TextView mDrawGuessedNumber = (TextView) ButterKnife.findById(v, R.id.sance_result_guessed_num);
            TextView mDrawWin = (TextView) ButterKnife.findById(v, R.id.sance_result_win);


            mDrawCount.setText(String.valueOf(tip.getMatchingNumbers().size()));
            mDrawGuessedNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(tip.getMatchingNumbers(), " ", false));

            // An unregistered prize is marked only when some numbers matched, so a ticket with no
            // matching numbers never shows the notice here.
            if (!prize.isIsRealWinner() && !tip.getMatchingNumbers().isEmpty()) {
                ticketNotRegistred.setVisibility(View.VISIBLE);
                mDrawWin.setText(FormatUtils.getCurrencyValue(getContext(), prize.getAmount()) + getString(R.string.asterisk_sign));
            } else {
                ticketNotRegistred.setVisibility(View.GONE);
                mDrawWin.setText(FormatUtils.getCurrencyValue(getContext(), prize.getAmount()));
            }

            container.addView(v);
        }
    }

    /**
     * Header holder whose two text views are bound by id through the group injector.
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
     * Child holder whose views are bound by id through its injector; fillChild clears and refills
     * its containers on each call.
     */
    public static class ChildViewHolder extends BaseViewHolder {

        @InjectView(R.id.check_result_game_field_container)
        LinearLayout mGameFieldContainer;
        @InjectView(R.id.check_ticket_not_registred)
        TextView mTicketNotRegistred;
        @InjectView(R.id.check_result_eurosance_title)
        TextView mEurosanceTitle;
        @InjectView(R.id.check_result_eurosance_container)
        LinearLayout mEurosanceContainer;
        @InjectView(R.id.check_result_druha_sance_title)
        TextView mDruhaSanceTitle;
        @InjectView(R.id.check_result_druha_sance_container)
        LinearLayout mDruhaSanceContainer;
        @InjectView(R.id.check_ticket_not_registred_extra6)
        TextView mTicketNotRegistredExtra6;

        public ChildViewHolder(View v) {
            super(v);
        }
    }
}
