/*
 * Draws random numbers for the game picked by the "position" argument, shows them as rows of ball
 * or dice views, and saves them as a favourite ticket. GeneratorActivity supplies the count and
 * the maximum through generateNumbers(Game). The results are kept in mNumbers, plus mSecondNumbers
 * for Euromiliony and Eurojackpot, which are drawn during display. When the save dialog confirms,
 * putDataToTicket turns these arrays into a game-specific ticket. generateNumbers must run before
 * saving, because mNumbers is null until then.
 */
package cz.garrimex.loterie.fragment.generator;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.GeneratorActivity;
import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp.Game;
import cz.garrimex.loterie.base.BaseFragment;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketStatus;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.preferences.SettingPreferences;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class GeneratorButtonsFragment extends BaseFragment {

    public static final String TAG = GeneratorButtonsFragment.class.getSimpleName();

    //increases ball row border every 6 from left to right
    final float BALL_ROW_COUNT = 6f;

    @InjectView(R.id.generator_num_containers)
    LinearLayout mGeneratorNumContainer;
    @InjectView(R.id.generator_num_containers_2)
    LinearLayout mGeneratorNumContainer2;
    @InjectView(R.id.gen_save_ticket)
    Button mSaveTicket;

    /**
     * Holds the main draw; it is null until generateNumbers runs, and every fill method reads it.
     */
    protected int[] mNumbers;
    /**
     * Set only for Euromiliony and Eurojackpot, and redrawn each time numbersGeneratedAction runs.
     */
    protected int[] mSecondNumbers;

    private Game mGame;

    public static GeneratorButtonsFragment newInstance(int position) {
        GeneratorButtonsFragment fragment = new GeneratorButtonsFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("position", position);


        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is a Game ordinal, so it must be a valid index into Game.values().
        mGame = Game.values()[getArguments().getInt("position")];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_generator_buttons, null);
        ButterKnife.inject(this, v);


        return v;
    }

    public void generateNumbers(Game game) {

        // Sazkamobil and Kostky allow repeated values; every other game draws distinct values.
        if (game == Game.SAZKAMOBIL || game == Game.KOSTKY) {
            mNumbers = generateNumbersWithRepetition(((GeneratorActivity) getActivity()).getNumbersCount(),
                    ((GeneratorActivity) getActivity()).getMax());
        } else {
           GarrimexLog.i(TAG + "/max",  "" + ((GeneratorActivity) getActivity()).toString());
           GarrimexLog.i(TAG + "/numbersCount",  "" + ((GeneratorActivity) getActivity()).getNumbersCount());
            mNumbers = generateNumbers(((GeneratorActivity) getActivity()).getNumbersCount(),
                    ((GeneratorActivity) getActivity()).getMax());
        }

        // Float division makes the ceiling work. For example, 7 numbers give 7/6f ≈ 1.17, which
        // rounds up to 2 rows.
        int rowCount = (int) Math.ceil(mNumbers.length / BALL_ROW_COUNT);
        mSaveTicket.setVisibility(View.VISIBLE);

        numbersGeneratedAction(mNumbers, rowCount);
    }

    public void numbersGeneratedAction(int[] numbers, int rowCount) {

        mGeneratorNumContainer.removeAllViews();
        mGeneratorNumContainer2.removeAllViews();


        // Each row is the slice from lastDistance up to dstPosition, where dstPosition is
        // exclusive.
        int dstPosition, lastDistance = 0;

        for (int i = 0; i < rowCount; i++) {
            dstPosition = ((i * (int) BALL_ROW_COUNT) + (int) BALL_ROW_COUNT);
            // Row i covers indices 6i to 6i+6, and the last row is cut at the array length. For
            // example, 8 numbers give rows [0,6) and [6,8).
            if (numbers.length > dstPosition) {
                mGeneratorNumContainer.addView(getRow(Arrays.copyOfRange(numbers, lastDistance, dstPosition)));
            } else {
                // for last rows that are not satisfying range
                mGeneratorNumContainer.addView(getRow(Arrays.copyOfRange(numbers, lastDistance, numbers.length)));
            }
            lastDistance = dstPosition;
        }


        // This check uses mGame from the arguments, not the game passed to generateNumbers.
        if (mGame == Game.EUROMILIONY || mGame == Game.EUROJACKPOT) {
            // -------------- second numbers if game is Eurojackpot or Euromiliony

            int max = 0;
            // The upper bound for second numbers is 5 for Euromiliony and 10 for Eurojackpot.
            if (mGame == Game.EUROMILIONY) {
                max = 5;
            }
            if (mGame == Game.EUROJACKPOT) {
                max = 10;
            }

            // Second numbers are distinct and sorted, with the count taken from the activity.
            mSecondNumbers = generateNumbers(((GeneratorActivity) getActivity()).getSecondNumbersCount(), max);


            int secondRowCount = (int) Math.ceil(mSecondNumbers.length / BALL_ROW_COUNT);


            mGeneratorNumContainer2.setVisibility(View.VISIBLE);
            mGeneratorNumContainer2.removeAllViews();
            lastDistance = 0;
            for (int i = 0; i < secondRowCount; i++) {
                dstPosition = ((i * (int) BALL_ROW_COUNT) + (int) BALL_ROW_COUNT);
                if (mSecondNumbers.length > dstPosition) {
                    mGeneratorNumContainer2.addView(getRow(Arrays.copyOfRange(mSecondNumbers, lastDistance, dstPosition)));
                } else {
                    // for last rows that are not satisfying range
                    mGeneratorNumContainer2.addView(getRow(Arrays.copyOfRange(mSecondNumbers, lastDistance, mSecondNumbers.length)));
                }
                lastDistance = dstPosition;
            }
        }

        if (!SettingPreferences.isSoundEnabled(getActivity())) {
            ((GeneratorActivity) getActivity()).setNotYetBitch(false);
        }
    }

    /**
     * Builds one horizontal, centred row with weight 1 and 10 dp margins above and below. Kostky
     * values become dice views and all other games use ball views.
     */
    protected View getRow(int[] nums) {
        LinearLayout numContainer = new LinearLayout(getActivity());
        numContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.CENTER;
        llp.weight = 1.0f;
        llp.setMargins(0, (int) Utils.convertDpToPixels(getActivity(), 10), 0, (int) Utils.convertDpToPixels(getActivity(), 10));
        numContainer.setLayoutParams(llp);
        for (int i = 0; i < nums.length; i++) {
            // A value of 0 produces no view, so such a row is drawn shorter.
            if (nums[i] == 0) {
            } else {
                if (mGame == Game.KOSTKY) {
                    numContainer.addView(Utils.getCubeView(nums[i], getActivity()));
                } else {
                    numContainer.addView(Utils.getBallView(nums[i], R.color.ball_text_regular, getActivity()));
                }
            }
        }
        return numContainer;
    }


    /**
     * Stores each drawn value together with its position as 1 + value*5 + i. For example, {2,1,3}
     * becomes 11, 7, 18. The draw is left unsorted for Sazkamobil, so i is the position the value
     * was drawn in.
     */
    public void fillGarrimexMobilColumn(Ticket ticket) {
        List<Integer> column = new ArrayList<>();
        for (int i = 0; i < mNumbers.length; i++) {
            int number = (1 + mNumbers[i] * 5) + i;
            column.add(number);
        }
        ticket.addColumnToColumnList(0, column);
    }

    /**
     * Kasicka uses this overload, which hands the list to addColumnToColumnList at the given
     * position.
     */
    public void fillColumn(Ticket ticket, int columnPosition) {
        List<Integer> column = new ArrayList<>();
        for (int number : mNumbers) {
            column.add(number);
        }
        ticket.addColumnToColumnList(columnPosition, column);
    }

    /**
     * Second numbers are appended to second column 0 only for Euromiliony and Eurojackpot tickets;
     * any other ticket is left unchanged.
     */
    public void fillSecondColumn(Ticket ticket) {
        List<Integer> column = new ArrayList<>();
        for (int number : mSecondNumbers) {
            column.add(number);
        }
        if (ticket instanceof EuromilionyTicket) {
            ((EuromilionyTicket) ticket).getSecondColumnAtPosition(0).addAll(column);
        }
        if (ticket instanceof EurojackpotTicket) {
            ((EurojackpotTicket) ticket).getSecondColumnAtPosition(0).addAll(column);
        }
    }

    @OnClick(R.id.gen_save_ticket)
    public void onSaveTicketClick() {


        // The empty name and false flag open the plain save dialog. Its buttons call back into
        // onDialogSaveClick, onDialogRenameClick and onDialogReplaceClick.
        showSaveDialog(mGame, "", false);

    }

    /**
     * Builds a new ticket of the current game from the generated numbers.
     *
     * @return the built ticket, or null for an unsupported game
     */
    public Ticket putDataToTicket() {
        Ticket customTicket = null;

        // Each case calls initializeColumns before filling, because the fill methods add to a
        // column 0 that must already exist.
        switch (mGame) {
            case SPORTKA:
                SportkaTicket sportkaTicket = new SportkaTicket();
                customTicket = sportkaTicket;
                sportkaTicket.initializeColumns();

                fillColumn(customTicket);
                // A Sportka draw of seven or more numbers is marked as a system ticket.
                if (sportkaTicket.getColumnAtPosition(0).size() >= 7) {
                        sportkaTicket.setIsSystem(true);
                }

                break;

            case STASTNYCH10:

                Stastnych10Ticket stastnychTicket = new Stastnych10Ticket();

                stastnychTicket.initializeColumns();

                fillColumn(stastnychTicket);

                customTicket = stastnychTicket;
                break;

            case EUROMILIONY:

                EuromilionyTicket euroTicket = new EuromilionyTicket();

                euroTicket.initializeColumns();
                fillColumn(euroTicket);
                fillSecondColumn(euroTicket);
                // Euromiliony plays seven numbers and one second number; more in either makes a system ticket.
                if (euroTicket.getColumnAtPosition(0).size() >= 8
                        || euroTicket.getSecondColumnAtPosition(0).size() > 1) {
                    euroTicket.setIsSystem(true);
                }

                customTicket = euroTicket;
                break;
            case EUROJACKPOT:


                EurojackpotTicket euroJackpotTicket = new EurojackpotTicket();

                euroJackpotTicket.initializeColumns();
                fillColumn(euroJackpotTicket);
                fillSecondColumn(euroJackpotTicket);

                // Eurojackpot becomes a system ticket at six or more main numbers or three or more
                // second numbers. For example, 5 and 2 stays a normal ticket.
                if (euroJackpotTicket.getColumnAtPosition(0).size() >= 6
                        || euroJackpotTicket.getSecondColumnAtPosition(0).size() > 2) {
                    euroJackpotTicket.setIsSystem(true);
                }

                customTicket = euroJackpotTicket;

                break;

            case KENO:

                KenoTicket kenoTicket = new KenoTicket();

                kenoTicket.initializeColumns();

                fillColumn(kenoTicket);

                customTicket = kenoTicket;
                break;

            case KOSTKY:
                KostkyTicket kostkyTicket = new KostkyTicket();
                kostkyTicket.initializeColumns();

                // Kostky keeps only the sum of the dice; for example, {2,3,6} stores 11.
                int sum = getSum(mNumbers);
                kostkyTicket.getColumnAtPosition(0).add(sum);

                customTicket = kostkyTicket;
                break;

            case KASICKA:

                KasickaTicket kasickaTicket = new KasickaTicket();

                kasickaTicket.initializeColumns();
                fillColumn(kasickaTicket, 0);
                customTicket = kasickaTicket;
                break;

            case SAZKAMOBIL:

                SazkamobilTicket garrimexMobil = new SazkamobilTicket();
                garrimexMobil.initializeColumns();

                fillGarrimexMobilColumn(garrimexMobil);

                customTicket = garrimexMobil;
                break;
        }

        // Stays null for any game without a case, and the caller then saves nothing.
        return customTicket;
    }

    private int getSum(int[] mNumbers) {
        int sum = 0;
        for (int number : mNumbers) {
                sum+=number;
        }
        return sum;
    }

    /**
     * Appends to the existing column 0, so initializeColumns must be called first.
     */
    public void fillColumn(Ticket ticket) {
        List<Integer> column = new ArrayList<>();
        for (int number : mNumbers) {
            column.add(number);
        }
        ticket.getColumnAtPosition(0).addAll(column);
    }

    @Override
    public void onDialogSaveClick(String name) {
        // The ticket is rebuilt from the current numbers, so it matches what is shown on screen.
        Ticket ticket = putDataToTicket();
        if (ticket != null) {


            // Generated tickets are saved as inactive favourites under the name chosen in the
            // dialog.
            ticket.getTicketInfo().setTicketType(TicketType.FAVOURITE);
            ticket.getTicketInfo().setTicketStatus(TicketStatus.NONACTIVE);
            ticket.getTicketInfo().setName(name);

            saveTicketToDatabase(ticket, mGame);
        }
    }

    @Override
    public void onDialogRenameClick() {
        // Reopens the save dialog with the flag set to true.
        showSaveDialog(mGame, "", true);

    }

    @Override
    public void onDialogReplaceClick(String oldName) {
        // The new ticket is saved under the old name only if deleting the old ticket for this game
        // succeeded.
        if (getBaseActivity().getDataSource().deleteTicket(oldName, mGame, false)) {
            onDialogSaveClick(oldName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        pushScreenToDataLayer(TAG);
    }




    /**
     * Rejection sampling: a candidate equal to any earlier value is drawn again. numbersCount must
     * not exceed max, or the retry loop cannot finish. The result is sorted ascending.
     */
    public int[] generateNumbers(int numbersCount, int max) {
        int result[] = new int[numbersCount];
        boolean contains;
        int newNumber;

        Random generator = new Random();
        // Use Calendar instance millis to generate seed
        generator.setSeed(Calendar.getInstance().getTimeInMillis());

        for (int i = 0; i < numbersCount; i++) {
            do {
                // nextInt(max) gives 0..max-1, so adding one gives 1..max; max must be positive.
                newNumber = generator.nextInt(max) + 1;
                contains = false;
                for (int j = 0; j < i; j++) {
                    if (newNumber == result[j]) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    result[i] = newNumber;
                }

            } while (contains);
        }

        Arrays.sort(result);
        return result;
    }

    /**
     * Values in 1..max may repeat. Except for SAZKAMOBIL, whose column encodes positions, sorting
     * drops the order in which they were drawn.
     */
    public int[] generateNumbersWithRepetition(int numbersCount, int max) {
        int result[] = new int[numbersCount];

        int newNumber;

        Random generator = new Random();
        // Use Calendar instance millis to generate seed
        generator.setSeed(Calendar.getInstance().getTimeInMillis());
        // Each value is drawn independently, so duplicates are allowed.
        for (int i = 0; i < numbersCount; i++) {
            newNumber = generator.nextInt(max) + 1;
            result[i] = newNumber;
        }

        if (mGame != Game.SAZKAMOBIL) {
            Arrays.sort(result);
        }
        return result;
    }
}
