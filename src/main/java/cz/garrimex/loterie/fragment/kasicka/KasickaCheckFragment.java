/*
 * Lets the user fill in a KASICKA ticket across pager pages, and on continue either saves it as a
 * favourite or validates and prices it before opening the calendar. Page 3 holds the bet numbers
 * that the combination entries and talsaVo multiplier entries apply to. calculateUsersBet turns
 * these into a total checked against a 10 to 12000000 range, and putStakesToTicket sums stakes per
 * slot into the fourth tip. onCreateView must run first, because it creates the ticket and the
 * adapter that the tab and delete handlers use.
 */
package cz.garrimex.loterie.fragment.kasicka;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.adapter.ColumnAdapter;
import cz.garrimex.loterie.adapter.KasickaPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.component.GarrimexGridView;
import cz.garrimex.loterie.fragment.CalendarFragment;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.fragment.dialog.KeyboardInputDialog;
import cz.garrimex.loterie.listener.OnTabChangeListener;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.kasicka.ticket.Tip;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KasickaCheckFragment extends CheckFragment<KasickaTicket> implements OnTabChangeListener {

    /**
     * Indexed by the first digit of a combination entry minus 1, so digit 1 costs 1 and digit 6
     * costs 10.
     */
    public static final int[] BET_PRICES_ARRAY = {1, 2, 3, 4, 5, 10};

    /**
     * Indexed by position in the talsaVo list, and the values of non-empty entries are added
     * together: entries 0 and 2 give 2 + 5 = 7.
     */
    private final int[] MULTIPLE_BETS_ARRAY = {2, 3, 5, 10, 15, 20, 50};

    /**
     * Created in onCreateView; the delete handlers read its grid list, so they depend on the view
     * having been created.
     */
    private KasickaPagerAdapter mAdapter;

    // Number of combinations per combination type (row) and count of bet numbers (column, starting at 3)
    private final int[][] COMBINATIONS_ARRAY = {
            {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            {3, 6, 10, 15, 21, 28, 36, 45, 55, 66, 78, 91, 105, 120},
            {1, 4, 10, 20, 35, 56, 84, 120, 165, 220, 286, 364, 455, 560},
            {0, 1, 5, 15, 35, 70, 126, 210, 330, 495, 715, 1001, 1365, 1820},
            {0, 0, 1, 6, 21, 56, 126, 252, 462, 792, 1287, 2002, 3003, 4368}
    };

    /**
     * Filled by the generated injector, then labelled save or continue in onCreateView.
     */
    @InjectView(R.id.grid_continue)
    public Button mContinue;

    public static final String TAG = KasickaCheckFragment.class.getSimpleName();

    /**
     * The flag goes into the argument bundle so it survives the platform recreating the fragment.
     */
    public static KasickaCheckFragment newInstance(boolean initTicketFromParent) {
        KasickaCheckFragment fragment = new KasickaCheckFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("initFromParent", initTicketFromParent);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and bound at once, so mContinue exists before its text is set
        // below.
        View v = inflater.inflate(R.layout.fragment_kasicka_grid_check, null);
        ButterKnife.inject(this, v);

        // The ticket is set up before the adapter, which is built from getTicket() and passed to
        // initColumns.
        initializeTicket(new KasickaTicket());


        mAdapter = new KasickaPagerAdapter(getActivity(), getTicket());
        mAdapter.setViewOffset(4);
        // Two offsets are set in a row; the second is 50dp converted to pixels for the current
        // screen.
        mAdapter.setViewOffset((int) Utils.convertDpToPixels(getActivity(), 50));

        initColumns(v, getTicket(), mAdapter);
        // Registers for tab changes so onTabChanged can resize the pager.
        getTabHost().setListener(this);

        // The button label matches the branch goToCalendar takes for the same flag.
        if (isAddNewTicket()) {
            mContinue.setText(R.string.check_save);
        } else {
            mContinue.setText(R.string.check_continue);
        }

        return v;
    }

    @OnClick(R.id.grid_continue)
    public void goToCalendar() {
        // Favourite mode skips all validation and pricing.
        if (isAddNewTicket()) {
            saveFavouriteTicket();
        } else {
            // Computed before checkColumns; an empty string means the combination and range rules
            // passed.
            String message = calculateUsersBet();

            if (checkColumns() && message.equals("")) {
                ((CheckTicketActivity) getBaseActivity()).setTicket(getTicket());
                getTicket().setSubscriptionType(0);
                getTicket().setDraw(0);
                putStakesToTicket();
                saveLastTicket();
                CalendarFragment<KasickaTicket> calendarFragment = CalendarFragment.newInstance(GarrimexApp.Game.KASICKA);
                replaceFragment(calendarFragment, CalendarFragment.TAG, true);
                return;
            } else {
                // A message already on the ticket is shown first, with the bet message on the next
                // line.
                if (getTicket().getMessage() == null) {
                    showWarningDialog(getString(R.string.warning), message);
                } else {
                    showWarningDialog(getString(R.string.warning), getTicket().getMessage() + "\n" + message);
                }
            }
        }

        hideSoftKeyboardInput();
    }

    @OnClick(R.id.grid_delete)
    public void deleteColumn() {
        showDeleteColumnDialog();
    }


    @Override
    public void onTabChanged(int position) {
        // Page 3 passes 580dp in pixels as the last argument of the height helper, and other pages
        // pass 20dp; nothing changes while the pager has no layout params.
        if (position == 3) {
            if (getGridViewPager().getLayoutParams() != null) {
                getGridViewPager().getLayoutParams().height = Utils.getGridViewHeight(
                        getActivity(),
                        getTicket().getColumnsInRow(),
                        getTicket().getNumbersCount(),
                        (int) Utils.convertDpToPixels(getActivity(), 580));
            }
        } else {
            if (getGridViewPager().getLayoutParams() != null) {
                getGridViewPager().getLayoutParams().height = Utils.getGridViewHeight(
                        getActivity(),
                        getTicket().getColumnsInRow(),
                        getTicket().getNumbersCount(),
                        (int) Utils.convertDpToPixels(getActivity(), 20));
            }
        }
    }

    @Override
    public void showKeyboardInputDialog() {
        // Pages 0, 1 and 2 allow 3, 4 and 5; any other page, including 3, allows 16, the largest
        // bet count COMBINATIONS_ARRAY has a column for.
        int count = 16;
        if (getCurrentPosition() == 0) {
            count = 3;
        } else if (getCurrentPosition() == 1) {
            count = 4;
        } else if (getCurrentPosition() == 2) {
            count = 5;
        }

        KeyboardInputDialog dialog = KeyboardInputDialog.newInstance(getCurrentPosition(), GarrimexApp.Game.KASICKA.ordinal(), 0, 49, count);
        // Request code 1 with this fragment as target lets the dialog report back here.
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), KeyboardInputDialog.TAG);
    }

    @Override
    public void saveDataBeforeContinue() {
        saveLastTicket();
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.KASICKA;
    }


    @Override
    public Class<KasickaTicket> getTicketClass() {
        return KasickaTicket.class;
    }

    @Override
    public void onDialogSaveClick(String name) {
        // Names the ticket and marks it as a favourite before it is stored.
        TicketInfo ticketInfo = getTicket().getTicketInfo();
        ticketInfo.setName(name);
        ticketInfo.setTicketType(TicketType.FAVOURITE);
        saveTicketToDatabase(getTicket(), GarrimexApp.Game.KASICKA);
    }

    @Override
    public void deleteCurrentColumn() {
        // On page 3 the combination and multiplier grids are cleared as well, since their entries
        // are priced against that page's bet numbers.
        if (getCurrentPosition() == 3) {
            mAdapter.deleteCombiGridView();
            mAdapter.deleteMultiGridView();
        }
        deleteKasickaColumn();

        // A page's grid can be null, and then the refresh is skipped; otherwise its adapter gets
        // the ticket's current column and redraws.
        GarrimexGridView gridView = mAdapter.getGridViewList().get(getCurrentPosition());
        if (gridView != null) {
            ((ColumnAdapter) gridView.getAdapter()).setNumbers(getTicket().getColumnAtPosition(getCurrentPosition()));
            ((ColumnAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void deleteAllColumns() {
        // getColumnsCount is read again on every pass; each removed column's grid is refreshed
        // from the ticket, then the combination and multiplier grids are cleared once.
        for (int i = 0; i < getTicket().getColumnsCount(); i++) {
            getTicket().removeColumn(i);

            GarrimexGridView gridView = mAdapter.getGridViewList().get(i);
            if (gridView != null) {
                ((ColumnAdapter) gridView.getAdapter()).setNumbers(getTicket().getColumnAtPosition(i));
                ((ColumnAdapter) gridView.getAdapter()).notifyDataSetChanged();
            }
        }
        mAdapter.deleteCombiGridView();
        mAdapter.deleteMultiGridView();
    }

    @Override
    public void onDialogItemClick(int position) {
        // Item 0 deletes the current column and item 1 all columns; other indexes do nothing.
        switch (position) {
            case 0:
                deleteCurrentColumn();
                break;
            case 1:
                deleteAllColumns();
                break;
        }
    }

    private boolean checkColumns() {
        return getTicket().checkColumnsKasicka(getActivity());
    }


    /**
     * Returns an empty string when the bet is valid or page 3 has no column, otherwise the text of
     * the failed rule.
     */
    private String calculateUsersBet() {
        String message = "";

        long usersBet = 0;

        List<String> mCombiList = getTicket().getCombiBetList();
        List<String> mTalsaVoList = getTicket().getTalsaVoList();

        if (getTicket().getColumnAtPosition(3) != null) {
            int countOfBetNumbers = getTicket().getColumnAtPosition(3).size();

            for (int i = 0; i < mCombiList.size(); i++) {
                if (!mCombiList.get(i).equals("")) {
                    // Column index within the five-column combination grid
                    int combination = i - (i / 5 * 5);
                    // Combination column c needs at least c + 1 bet numbers and never fewer than 3.
                    // For i = 7, c = 2, so 3 numbers are needed. A failure returns at once without
                    // checking the remaining entries.
                    if (combination + 1 <= countOfBetNumbers && countOfBetNumbers >= 3) {
                        // A non-empty entry is read as two digits; only the first one affects the
                        // price here.
                        int[] combiBetCoords = {Character.getNumericValue(mCombiList.get(i).charAt(0)), Character.getNumericValue(mCombiList.get(i).charAt(1))};


                        // Row c holds the number of ways to pick c + 1 of the bet numbers; with 4
                        // numbers and entry "21" at index 1, this adds COMBINATIONS_ARRAY[1][1] =
                        // 6 times BET_PRICES_ARRAY[1] = 2, so 12.
                        usersBet += (COMBINATIONS_ARRAY[combination][countOfBetNumbers - 3] * BET_PRICES_ARRAY[combiBetCoords[0] - 1]);
                    } else {
                        message = getString(R.string.kasicka_cant_create_combination);
                        return message;
                    }
                }


            }


            // Zero means no multiplier entries, so the total is left unscaled.
            int multiplier = 0;

            for (int i = 0; i < mTalsaVoList.size(); i++) {
                if (!mTalsaVoList.get(i).equals("")) {
                    multiplier += MULTIPLE_BETS_ARRAY[i];
                }
            }


            if (multiplier > 0) {
                // Continuing the example, talsaVo entries 0 and 2 give 7, so 12 becomes 84.
                usersBet *= multiplier;
            }

            // Checked only when page 3 has bet numbers, so a total of 0 with an empty column
            // raises nothing; the maximum check below would replace this text, but both cannot
            // hold at once.
            if (getTicket().getColumnAtPosition(3).size() != 0 && usersBet < 10) {
                message = getString(R.string.kasicka_bet_less_than_minimal);

            }

            if (getTicket().getColumnAtPosition(3).size() != 0 && usersBet > 12000000) {
                message = getString(R.string.kasicka_bet_more_than_maximal);
            }




        }

        return message;

    }

    private void putStakesToTicket() {
        // Writes per-slot stake sums into the tip at index 3.
        KasickaTicket ticket = getTicket();
        List<Tip> tipList = ticket.getTip();

        if (tipList.size() > 3) {
            int amountOfNumbers = getTicket().getColumnAtPosition(3).size();

            // Five slots, indexed by the second digit of an entry minus 1.
            List<Integer> stakes = new ArrayList<Integer>(Arrays.asList(0, 0, 0, 0, 0));
            List<String> combiBetList = ticket.getCombiBetList();

            for (int i = 0; i < combiBetList.size(); i++) {
                String combiBet = combiBetList.get(i);
                int combination = i - (i / 5 * 5);

                // A combination bet is encoded as two digits: bet price index and stake index
                if (combiBet.length() == 2) {
                    int[] combiBetCoords = {Character.getNumericValue(combiBet.charAt(0)), Character.getNumericValue(combiBet.charAt(1))};
                    // Entries "21" and "31" both land in slot 0 and give 2 + 3 = 5; the number of
                    // combinations is not multiplied in here.
                    int stake = stakes.get(combiBetCoords[1] - 1) + BET_PRICES_ARRAY[combiBetCoords[0] - 1];
                    stakes.set(combiBetCoords[1] - 1, stake);
                }
            }

            List<String> talsaVoList = ticket.getTalsaVoList();
            int talsaVoSum = 0;

            for (int i = 0; i < talsaVoList.size(); i++) {
                if (!talsaVoList.get(i).equals("")) {
                    talsaVoSum += MULTIPLE_BETS_ARRAY[i];
                }
            }

            // Every slot is scaled by the same talsaVo sum used for the total, so with a sum of 7
            // the slot of 5 becomes 35.
            if (talsaVoSum > 0) {
                for (int i = 0; i < stakes.size(); i++) {
                    int stake = stakes.get(i);
                    stakes.set(i, stake * talsaVoSum);
                }
            }

            // The guard above skips tickets with three or fewer tips, so only an existing fourth
            // tip receives stakes.
            tipList.get(3).setStakes(stakes);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen under its TAG after the base resume.
        pushScreenToDataLayer(TAG);
    }


}
