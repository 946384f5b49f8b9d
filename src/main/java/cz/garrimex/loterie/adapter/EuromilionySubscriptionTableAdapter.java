/*
 * Fills an expandable list that checks a ticket against Euromiliony draws. It reads one Data
 * object, where each group is a draw and the Eurosance entry at the same index is paired with it.
 * Each group's header shows the draw date and a total win from getPrizeForEuromiliony. The child
 * row lists one table row per game field through showGameFields and, when a paired Eurosance entry
 * exists, one Eurosance row through showEuroSance. Both fill methods re-derive the same draw and
 * Eurosance pair from the group position, so the two lists must stay aligned by index.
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
import cz.garrimex.loterie.model.euromiliony.check.Data;
import cz.garrimex.loterie.model.euromiliony.check.Euromiliony;
import cz.garrimex.loterie.model.euromiliony.check.Eurosance;
import cz.garrimex.loterie.model.euromiliony.check.MatchingNumbers;
import cz.garrimex.loterie.model.euromiliony.check.Prize;
import cz.garrimex.loterie.model.euromiliony.check.Prize_;
import cz.garrimex.loterie.model.euromiliony.check.Result;
import cz.garrimex.loterie.model.euromiliony.check.Result_;
import cz.garrimex.loterie.model.euromiliony.check.Tip;
import cz.garrimex.loterie.model.euromiliony.check.Tip_;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.FormatUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

/**
 * Checking table adapter for Euromiliony. Each group is one {@link Euromiliony} draw with its own header,
 * optionally followed by the matching Eurosance result.
 **/
public class EuromilionySubscriptionTableAdapter extends BaseExpandableListAdapter<Data,
        EuromilionySubscriptionTableAdapter.GroupViewHolder, EuromilionySubscriptionTableAdapter.ChildViewHolder> {

    public static final String TAG = EuromilionySubscriptionTableAdapter.class.getSimpleName();

    public EuromilionySubscriptionTableAdapter(Context c) {
        super(c);
    }

    /**
     * Returns 0 while no data is set. Otherwise it counts draws, which assumes
     * getTicketCheckResults is non-null once data is present.
     */
    @Override
    public int getGroupCount() {
        return getData() != null ? getData().getTicketCheckResults().getEuromiliony().size() : 0;
    }

    @Override
    protected int getGroupLayoutId() {
        return R.layout.item_common_check_header;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.item_euromiliony_check_body;
    }

    /**
     * Binds a header row for the draw at groupPosition. The Eurosance list may be shorter than the
     * draw list; a missing index simply leaves sance null, so its prize is not added.
     */
    @Override
    protected void fillGroup(GroupViewHolder viewHolder, int groupPosition) {
        Euromiliony euromiliony = getData().getTicketCheckResults().getEuromiliony().get(groupPosition);
        Eurosance sance = null;
        List<Eurosance> sanceList = getData().getTicketCheckResults().getExtras().getEurosance();
        if (sanceList.size() > groupPosition) {
            sance = sanceList.get(groupPosition);
        }
        if (euromiliony != null) {
            long win = getPrizeForEuromiliony(euromiliony, sance);
            // Reformats the draw date from the first pattern into the second day-month-year
            // pattern for display.
            viewHolder.mDrawDate.setText(DateUtils.formatDate(euromiliony.getDrawDate(), "yyyy-MM-dd HH:mm:ss",
                    "d. M. yyyy"));
            viewHolder.mDrawWin.setText(getContext().getString(R.string.czech_crowns,
                    FormatUtils.formatThousandsInNumber(win)));
            // Only a positive total gets the Euromiliony game colour. Zero falls back to black,
            // which also resets a recycled header that was coloured before.
            if (win > 0) {
                viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(Utils.getGameColorRes
                        (GarrimexApp.Game.EUROMILIONY)));
            } else {
                viewHolder.mDrawWin.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Binds the body of a group. When no paired Eurosance entry exists, the branch below hides the
     * Eurosance title and note and empties its container, so a recycled row does not keep an
     * earlier group's content.
     */
    @Override
    protected void fillChild(ChildViewHolder viewHolder, int groupPosition) {
        Euromiliony euromiliony = getData().getTicketCheckResults().getEuromiliony().get(groupPosition);
        Eurosance sance = null;
        List<Eurosance> sanceList = getData().getTicketCheckResults().getExtras().getEurosance();
        if (sanceList.size() > groupPosition) {
            sance = sanceList.get(groupPosition);
        }
        if (euromiliony != null) {
            showGameFields(euromiliony, viewHolder.mGameFieldContainer, viewHolder.mTicketNotRegistred);
            if (sance != null) {
                viewHolder.mEurosanceTitle.setVisibility(View.VISIBLE);
                showEuroSance(sance, viewHolder.mEurosanceContainer, viewHolder.mTicketNotRegistredSance);
            } else {
                viewHolder.mEurosanceTitle.setVisibility(View.GONE);
                viewHolder.mEurosanceContainer.removeAllViews();
                viewHolder.mTicketNotRegistredSance.setVisibility(View.GONE);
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
     * Sums the draw's prizes and then adds the paired Eurosance prizes. For a draw, each prize
     * adds amount times count, cast to long per prize, so any fraction is dropped per item. For
     * example, amounts 150 x2 and 20.5 x1 give 300 + 20 = 320. Eurosance results add only their
     * prize amount, with no count factor. A null sance adds nothing.
     */
    public long getPrizeForEuromiliony(Euromiliony euromiliony, Eurosance sance) {
        long totalPrize = 0;
        List<Result> resultList = euromiliony.getResults();
        for (Result result : resultList) {
            for (Prize prize : result.getTip().getPrizes()) {
                totalPrize += (long) (prize.getAmount() * prize.getCount());
            }
        }
        if (sance != null) {
            List<Result_> result_list = sance.getResults();
            for (Result_ result_ : result_list) {
                totalPrize += (long) result_.getTip().getPrize().getAmount();
            }
        }
        return totalPrize;
    }

    /**
     * Rebuilds the game-field table from scratch. It first empties the container and hides the
     * not-registered note. It then inflates one row per Result and adds the rows in list order.
     */
    private void showGameFields(Euromiliony euromiliony, LinearLayout container, TextView ticketNotRegistered) {
        container.removeAllViews();
        ticketNotRegistered.setVisibility(View.GONE);
        List<Result> resultList = euromiliony.getResults();
        for (Result result : resultList) {
            Tip tip = result.getTip();
            MatchingNumbers matchingNumbers = tip.getMatchingNumbers();
            View v = getInflater().inflate(R.layout.item_euro_check_table, null);
            TextView mGameFieldLabel = ButterKnife.findById(v, R.id.euro_result_game_field_label);
            TextView mDrawCorrectNumber = ButterKnife.findById(v, R.id.euro_result_correct_number);
            TextView mDrawCount = ButterKnife.findById(v, R.id.euro_result_count);
            TextView mDrawStandings = ButterKnife.findById(v, R.id.euro_result_standings);
            TextView mDrawWin = ButterKnife.findById(v, R.id.euro_result_win);
            TextView mDrawWinnersNumber = ButterKnife.findById(v, R.id.euro_result_winners_number);

            // Appends the tip's column to whatever label text the layout defines.
            mGameFieldLabel.setText(mGameFieldLabel.getText() + " " + tip.getColumn());
            // Shows the matched numbers of both pools separated by " - ", and in the next line
            // their counts. For example, 3 numbers in the first pool and 1 in the second give "3 -
            // 1".
            mDrawCorrectNumber.setText(FormatUtils.showNumberArrayDelimitedByChar(matchingNumbers.getPool1(), ",", true) +
                    " - " + FormatUtils.showNumberArrayDelimitedByChar(matchingNumbers.getPool2(), ",", true));
            mDrawCount.setText(matchingNumbers.getPool1().size() + " - " + matchingNumbers.getPool2().size());
            mDrawStandings.setText(FormatUtils.formatStringIfEmpty(getStandings(tip.getPrizes())));
            List<Prize> prizeList = tip.getPrizes();
            int winners = 0;
            long amount = 0;
            // Starts true and is ANDed with every prize, so one prize that is not a real winner
            // marks the whole row. An empty prize list stays true, with 0 winners and amount 0.
            boolean isRealWinner = true;
            for (Prize prize : prizeList) {
                isRealWinner &= prize.isIsRealWinner();
                winners += prize.getWinners();
                amount += (long) (prize.getAmount() * prize.getCount());
            }

            if (isRealWinner) {
                mDrawWin.setText(FormatUtils.getCurrencyValue(getContext(), amount));
            } else {
                mDrawWin.setText(FormatUtils.getCurrencyValue(getContext(), amount) + getString(R.string.asterisk_sign));
                // The note is only hidden once at the top of the method. After any row turns it
                // on, it stays visible for the whole group.
                ticketNotRegistered.setVisibility(View.VISIBLE);
            }
            mDrawWinnersNumber.setText(FormatUtils.formatNumberIfEmpty(winners));
            container.addView(v);
        }
    }

    /**
     * Shows only the first Eurosance result and ignores any later ones. With an empty result list
     * the container is left empty and the note's visibility is not changed.
     */
    private void showEuroSance(Eurosance eurosance, LinearLayout container, TextView ticketNotRegistred) {
        container.removeAllViews();
        List<Result_> resultList = eurosance.getResults();
        if(resultList.size() > 0) {
            Result_ result = resultList.get(0);
            Tip_ tip = result.getTip();
            Prize_ prize = tip.getPrize();
            View v = getInflater().inflate(R.layout.item_sance_check_table, null);

            TextView count = ButterKnife.findById(v, R.id.sance_result_count);
            TextView guessedNum = ButterKnife.findById(v, R.id.sance_result_guessed_num);
            TextView winnersCount = ButterKnife.findById(v, R.id.sance_result_win);

            count.setText(String.valueOf(tip.getMatchingNumbers().size()));
            guessedNum.setText(FormatUtils.showNumberArrayDelimitedByChar(tip.getMatchingNumbers(), " ", false));
            // A prize is shown without the asterisk if it is a real winner, or if the tip matched
            // no numbers at all. Only a non-empty match that is not a real winner marks the amount
            // and shows the note.
            if (prize.isIsRealWinner() || tip.getMatchingNumbers().isEmpty()) {
                winnersCount.setText(FormatUtils.getCurrencyValue(getContext(), prize.getAmount()));
                ticketNotRegistred.setVisibility(View.GONE);
            } else {
                winnersCount.setText(FormatUtils.getCurrencyValue(getContext(), prize.getAmount()) +
                        getString(R.string.asterisk_sign));
                ticketNotRegistred.setVisibility(View.VISIBLE);
            }
            container.addView(v);
        }
    }

    /**
     * Builds text such as "1x3, 2x5" from each prize's count and order. The trailing ", " is cut
     * off when the text is longer than 2 characters, and no prizes give an empty string.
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

    /**
     * Holds the header row's date and win views, bound from the ids in their annotations.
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
     * Holds the body views: the game-field table with its not-registered note, and the Eurosance
     * title, table and note.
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
        @InjectView(R.id.check_ticket_not_registred_sance)
        TextView mTicketNotRegistredSance;


        public ChildViewHolder(View v) {
            super(v);
        }
    }
}
