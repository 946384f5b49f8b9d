/*
 * Lets the user enter or edit a Euromiliony ticket, including its Eurosance and Druha sance
 * extras, and then either saves it as a favourite or validates it and continues to the draw
 * calendar. onCreateView binds the views, builds the ticket and its pager adapter, and copies the
 * ticket's extras and system flag into the widgets. The button handlers then change the ticket and
 * the widgets together. Before the screen is left, saveDataBeforeContinue copies the two text
 * fields back into the ticket's extras, so the ticket and the edit fields form the shared state
 * these methods keep in step. checkColumns runs the validation: each check adds messages to the
 * ticket, and all of them appear in one warning.
 */
package cz.garrimex.loterie.fragment.euromiliony;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.adapter.EuroPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CalendarFragment;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.fragment.dialog.KeyboardInputDialog;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.euromiliony.ticket.DruhaSanceTip;
import cz.garrimex.loterie.model.euromiliony.ticket.Druhasance;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTip;
import cz.garrimex.loterie.model.euromiliony.ticket.Eurosance;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment pro kontrolu a edit tiketu Euromiliony
 */
public class EuromilionyCheckFragment extends CheckFragment<EuromilionyTicket> {

    public static final String TAG = EuromilionyCheckFragment.class.getSimpleName();
    private EuroPagerAdapter mAdapter;

    /**
     * These fields are bound by ButterKnife.inject in onCreateView and are null before that runs.
     */
    @InjectView(R.id.grid_eurosance_edit)
    EditText mEurosanceEdit;
    @InjectView(R.id.grid_druha_sance_edit)
    EditText mDruhaSanceEdit;
    @InjectView(R.id.grid_delete)
    Button mGridDelete;
    @InjectView(R.id.grid_continue)
    Button mGridContinue;
    @InjectView(R.id.grid_system_check)
    CheckBox mGridSystemCheck;

    /**
     * The flag goes into the fragment arguments under the key "initFromParent", so it survives
     * when Android recreates the fragment.
     */
    public static EuromilionyCheckFragment newInstance(boolean initTicketFromParent) {
        EuromilionyCheckFragment fragment = new EuromilionyCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("initFromParent", initTicketFromParent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_euro_grid_check, null);
        // Binding must follow inflation, because every widget access below needs the bound fields.
        ButterKnife.inject(this, v);

        initializeTicket(new EuromilionyTicket());
        mAdapter = new EuroPagerAdapter(getActivity(), getTicket());
        mAdapter.setViewOffset((int) Utils.convertDpToPixels(getActivity(), 160));
        initColumns(v, getTicket(), mAdapter);
        // The checkbox, both extra fields and the tab host are all filled from the ticket, so the
        // screen opens showing the ticket's current state.
        mGridSystemCheck.setChecked(getTicket().isIsSystem());
        mEurosanceEdit.setText(getEuroSanceString(getTicket().getExtras().getEurosance()));
        mDruhaSanceEdit.setText(getDruhaSanceString(getTicket().getExtras().getDruhasance()));
        getTabHost().setSystemBet(getTicket().isIsSystem());

        // In add-new mode the continue button saves the ticket instead of continuing; goToCalendar
        // makes the same choice.
        if (isAddNewTicket()) {
            mGridContinue.setText(R.string.check_save);
        } else {
            mGridContinue.setText(R.string.check_continue);
        }

        openTabsWithFullColumn();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }

    /**
     * In add-new mode this saves a favourite without validating. Otherwise the calendar opens only
     * if checkColumns passes, after the ticket is handed to the activity, its extras are saved and
     * its empty columns are removed. The soft keyboard is hidden in every case, including a failed
     * check.
     */
    @OnClick(R.id.grid_continue)
    public void goToCalendar() {
        if (isAddNewTicket()) {
            saveFavouriteTicket();
        } else if (checkColumns()) {
            ((CheckTicketActivity) getBaseActivity()).setTicket(getTicket());

            saveDataBeforeContinue();
            // Empty columns are removed only on this path to the calendar; the favourite path in
            // onDialogSaveClick keeps them.
            getTicket().removeEmptyColumns();

            CalendarFragment<EuromilionyTicket> calendarFragment = CalendarFragment.newInstance(GarrimexApp.Game.EUROMILIONY);
            replaceFragment(calendarFragment, CalendarFragment.TAG, true);
        }

        hideSoftKeyboardInput();
    }

    @OnClick(R.id.grid_delete)
    public void deleteColumn() {
        showDeleteColumnDialog();
    }

    /**
     * When this runs, the checkbox already shows its new state. Turning it on marks the ticket as
     * a system bet, selects tab 0 and tells the tab host. Turning it off is refused, with a
     * warning and the box checked again, while column 1 holds more numbers than
     * getMinNumbersSystem returns or its second pool holds more than
     * getMinNumbersCountInSecondPool returns. Only when neither is true is the system flag
     * cleared.
     */
    @OnClick(R.id.grid_system_check)
    public void onSystemBetClick() {
        if (mGridSystemCheck.isChecked()) {
            getTicket().setIsSystem(true);
            getTabHost().setTab(0);
            getTabHost().setSystemBet(true);
        } else {
            if (getTicket().getColumnAtPosition(0) != null) {
            }
            if (getTicket().getColumnAtPosition(0).size() > getTicket().getMinNumbersSystem()) {
                showWarningDialog(getString(R.string.warning), getString(R.string.check_more_numbers_1) + (" 1 ") + getString(R.string.check_more_numbers_2));
                // Checking the box again keeps it in step with the ticket, whose system flag is
                // still true.
                mGridSystemCheck.setChecked(true);
            } else if (getTicket().getSecondColumnAtPosition(0).size() > getTicket().getMinNumbersCountInSecondPool()) {
                showWarningDialog(getString(R.string.warning), "Pro sloupec 1 " + getString(R.string.check_more_numbers_2));
                mGridSystemCheck.setChecked(true);
            } else {
                getTicket().setIsSystem(false);
                getTabHost().setSystemBet(false);
            }
        }
    }

    @Override
    public void onDialogItemClick(int position) {
        // Position 0 deletes the current column and position 1 deletes all columns; any other
        // position does nothing.
        switch (position) {
            case 0:
                deleteCurrentColumn();
                break;
            case 1:
                deleteAllColumns();
                break;
        }
    }

    /**
     * The extras are saved first, so the favourite stored under the given name includes the
     * Eurosance and Druha sance fields. The ticket is marked FAVOURITE before it goes to the
     * database.
     */
    @Override
    public void onDialogSaveClick(String name) {
        saveDataBeforeContinue();

        TicketInfo ticketInfo = getTicket().getTicketInfo();
        ticketInfo.setName(name);
        ticketInfo.setTicketType(TicketType.FAVOURITE);

        saveTicketToDatabase(getTicket(), GarrimexApp.Game.EUROMILIONY);
    }

    @Override
    public void showKeyboardInputDialog() {
        int count = getTicket().getMaxNumberCount(0,1);

        KeyboardInputDialog dialog = KeyboardInputDialog.newInstance(
                getCurrentPosition(),
                GarrimexApp.Game.EUROMILIONY.ordinal(),
                0,
                getTicket().getNumbersCount(),
                count
        );

        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), KeyboardInputDialog.TAG);
    }


    /**
     * Each non-empty edit field is copied into the ticket's extras. An empty field leaves the
     * extra already on the ticket unchanged, so clearing a field alone does not remove its value.
     * Subscription is set to 1 and saveLastTicket runs only after the extras are in place.
     */
    @Override
    public void saveDataBeforeContinue() {

        if (mDruhaSanceEdit.getText() != null && mDruhaSanceEdit.getText().length() > 0) {
            getTicket().getExtras().setDruhasance(getDruhaSance(mDruhaSanceEdit.getText().toString()));
        }

        if (mEurosanceEdit.getText() != null && mEurosanceEdit.getText().length() > 0) {
            getTicket().getExtras().setEurosance(getEuroSance(mEurosanceEdit.getText().toString()));
        }

        getTicket().setSubscription(1);

        saveLastTicket();
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.EUROMILIONY;
    }

    @Override
    public Class<EuromilionyTicket> getTicketClass() {
        return EuromilionyTicket.class;
    }

    /**
     * Main verifikace tiketu
     */
    private boolean checkColumns() {
        // The checks are joined with &&, so a later check runs, and adds its message, only when
        // every earlier check has passed. getMessage then supplies the text for the single warning
        // dialog.
        boolean valid;
        if (!(getTicket().checkColumns(getActivity()) && checkSecondColumn() && checkEuroSance() && checkDruhaSance())) {
            showWarningDialog(getString(R.string.warning), getTicket().getMessage());
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Validace druheho sloupce
     */
    private boolean checkSecondColumn() {
        // A column that has main numbers but an empty second pool fails, while a completely empty
        // column is skipped. Each failing column adds its own message with a 1-based number, so
        // index 2 is reported as column 3.
        boolean success = true;
        for (int i = 0; i < getTicket().getColumnListSize(); i++) {
            List<Integer> numbers = getTicket().getColumnAtPosition(i);
            if (numbers.size() > 0 && getTicket().getSecondColumnAtPosition(i).size() == 0) {
                getTicket().addMessage(getString(R.string.check_second_draw_no_numbers_prefix) + (i + 1) + getString(R.string.check_second_draw_no_numbers_suffix));
                success = false;
            }
        }
        return success;
    }

    /**
     * Validace eurosance
     */
    private boolean checkEuroSance() {
        boolean valid;
        // An empty field passes; any other text must be exactly five characters long. For example
        // "12345" passes and "1234" fails, and the characters themselves are not checked here.
        if (!(mEurosanceEdit.getText().toString().isEmpty()) && mEurosanceEdit.getText().toString().length() != 5) {
            getTicket().addMessage(getString(R.string.euromiliony_eurosance_error_msg));
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Validace druha sance
     */
    private boolean checkDruhaSance() {
        // The code must be letter, digit, letter, digit, letter in either case, and matches()
        // requires the whole text to fit. So "a1b2c" passes and "a1b2c3" fails, while an empty
        // field passes.
        String patternString = "[a-zA-Z][0-9][a-zA-Z][0-9][a-zA-Z]";
        Pattern pattern = Pattern.compile(patternString);

        Matcher matcher = pattern.matcher(mDruhaSanceEdit.getText().toString());

        boolean valid;
        if (!(mDruhaSanceEdit.getText().toString().isEmpty()) && !matcher.matches()) {
            getTicket().addMessage(getString(R.string.euromiliony_druhasance_error_msg));
            valid = false;
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void deleteCurrentColumn() {
        super.deleteCurrentColumn();
        // Deleting a column also clears both extras, on the ticket and in the edit fields, so
        // saveDataBeforeContinue cannot copy stale text back in.
        getTicket().getExtras().setEurosance(null);
        getTicket().getExtras().setDruhasance(null);
        mDruhaSanceEdit.setText("");
        mEurosanceEdit.setText("");
    }

    @Override
    public void deleteAllColumns() {
        super.deleteAllColumns();
        // Unlike deleteCurrentColumn, this also turns system betting off, on both the checkbox and
        // the ticket.
        mGridSystemCheck.setChecked(false);
        getTicket().setIsSystem(false);
        getTicket().getExtras().setEurosance(null);
        getTicket().getExtras().setDruhasance(null);
        mDruhaSanceEdit.setText("");
        mEurosanceEdit.setText("");
    }

    /**
     * Vraci kod druhe sance z prvniho tipu
     */
    private String getDruhaSanceString(Druhasance druhasance) {
        // Only the first tip's code is shown, and an extra with no tips gives null.
        List<DruhaSanceTip> tipList = druhasance.getTip();
        return tipList.size() > 0 ? tipList.get(0).getCode() : null;
    }

    private Druhasance getDruhaSance(String druhaSanceString) {
        // Wraps the text as the only tip of a new Druhasance, the reverse of getDruhaSanceString.
        Druhasance druhasance = new Druhasance();
        DruhaSanceTip tip = new DruhaSanceTip();
        tip.setCode(druhaSanceString);
        druhasance.getTip().add(tip);
        return druhasance;
    }

    /**
     * Vraci cisla eurosance z prvniho tipu jako retezec
     */
    private String getEuroSanceString(Eurosance eurosance) {
        List<EuromilionyTip> tipList = eurosance.getTip();
        // As with Druha sance, only the first tip is shown, converted to text through TicketUtils,
        // and no tips gives null.
        return tipList.size() > 0 ? TicketUtils.numberListToString(tipList.get(0).getNumbers()) : null;
    }

    private Eurosance getEuroSance(String eurosanceString) {
        // The text becomes a number list through TicketUtils and is stored as the only tip of a
        // new Eurosance.
        Eurosance eurosance = new Eurosance();
        EuromilionyTip tip = new EuromilionyTip();
        tip.setNumbers(TicketUtils.stringToNumberList(eurosanceString));
        eurosance.getTip().add(tip);
        return eurosance;
    }
}
