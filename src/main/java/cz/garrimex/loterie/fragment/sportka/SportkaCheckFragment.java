/*
 * Lets the user enter or edit a Sportka ticket: number columns in a tabbed pager, an optional
 * Sance number and a system-bet switch. onCreateView binds the views and fills them from the
 * ticket. The continue button either saves the ticket as a favourite or validates it and moves on
 * to the calendar. The delete button opens a dialog whose choice comes back through
 * onDialogItemClick. The ticket held by the parent fragment is the shared state, and
 * saveDataBeforeContinue copies the Sance field into it, so it must run before the ticket is
 * stored or handed on.
 */
package cz.garrimex.loterie.fragment.sportka;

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
import cz.garrimex.loterie.adapter.SportkaPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CalendarFragment;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.fragment.dialog.KeyboardInputDialog;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.sportka.ticket.Sance;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTip;
import cz.garrimex.loterie.util.TicketUtils;

import java.util.List;

public class SportkaCheckFragment extends CheckFragment<SportkaTicket> {


    private SportkaPagerAdapter mAdapter;

    @InjectView(R.id.grid_sance_edit)
    EditText mSanceEdit;
    @InjectView(R.id.grid_delete)
    Button mGridDelete;
    @InjectView(R.id.grid_continue)
    Button mGridContinue;
    @InjectView(R.id.grid_system_check)
    CheckBox mGridSystemCheck;

    /**
     * The flag is stored under "initFromParent" in the arguments; nothing in this class reads it
     * directly.
     */
    public static SportkaCheckFragment newInstance(boolean initTicketFromParent) {
        SportkaCheckFragment fragment = new SportkaCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("initFromParent", initTicketFromParent);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent. ButterKnife.inject must come next because every
        // later line reads the injected fields.
        View v = inflater.inflate(R.layout.fragment_sportka_grid_check, null);
        ButterKnife.inject(this, v);

        initializeTicket(new SportkaTicket());

        mAdapter = new SportkaPagerAdapter(getActivity(), getTicket());

        // The adapter and the widget values below both read getTicket(), so initializeTicket has
        // to run first.
        initColumns(v, getTicket(), mAdapter);

        mGridSystemCheck.setChecked(getTicket().isIsSystem());
        // getSanceString yields null when no Sance tip or number is stored, which leaves the field
        // empty.
        mSanceEdit.setText(getSanceString(getTicket().getExtras().getSance()));


        // In add-new mode the same button saves instead of continuing, matching the branch in
        // goToCalendar.
        if (isAddNewTicket()) {
            mGridContinue.setText(R.string.check_save);
        } else {
            mGridContinue.setText(R.string.check_continue);
        }

        openTabsWithFullColumn();

        return v;
    }

    @OnClick(R.id.grid_continue)
    public void goToCalendar() {
        if (isAddNewTicket()) {
            saveFavouriteTicket();
        } else {
            // If validation fails, the user stays here with a warning. A valid ticket is saved,
            // stripped of empty columns and only then given to the activity, so the activity
            // receives its final form.
            if (checkColumns()) {
                saveDataBeforeContinue();
                getTicket().removeEmptyColumns();
                ((CheckTicketActivity) getBaseActivity()).setTicket(getTicket());

                CalendarFragment<SportkaTicket> calendarFragment = CalendarFragment.newInstance(GarrimexApp.Game.SPORTKA);
                replaceFragment(calendarFragment, CalendarFragment.TAG, true);
            }
        }

        // This runs on every path, including a failed validation.
        hideSoftKeyboardInput();
    }

    @OnClick(R.id.grid_delete)
    public void deleteColumn() {
        showDeleteColumnDialog();
    }

    @OnClick(R.id.grid_system_check)
    public void onSystemBetClick() {
        // A CheckBox toggles itself before the click listener runs, so isChecked already reports
        // the new state.
        if (mGridSystemCheck.isChecked()) {
            getTicket().setIsSystem(true);

            // Switching to system mode also jumps to the first tab.
            getTabHost().setTab(0);
            getTabHost().setSystemBet(true);
        } else {

            // Leaving system mode is refused if the first column holds more numbers than a regular
            // bet allows. For example, with a regular limit of 6 and 8 numbers marked, the warning
            // is shown and the box is ticked again, so the ticket stays a system bet.
            if (getTicket().getColumnAtPosition(0).size() > getTicket().getMaxNumbersRegular()) {
                showWarningDialog(getString(R.string.warning), getString(R.string.check_more_numbers_1) + " 1 " + getString(R.string.check_more_numbers_2));
                mGridSystemCheck.setChecked(true);
                return;
            } else {
                getTicket().setIsSystem(false);

                getTabHost().setSystemBet(false);
            }
        }
    }

    @Override
    public void showKeyboardInputDialog() {
        int min = 0;
        // The dialog's upper bound is the regular limit, raised to the system limit when the
        // ticket is a system bet.
        int count = getTicket().getMaxNumbersRegular();

        // System ticket
        if (getTicket().isIsSystem()) {
            count = getTicket().getMaxNumbersSystem();
        }

        KeyboardInputDialog dialog = KeyboardInputDialog.newInstance(getCurrentPosition(), GarrimexApp.Game.SPORTKA.ordinal(), min, getTicket().getNumbersCount(), count);
        // Request code 1 routes the dialog's result back to this fragment.
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), KeyboardInputDialog.TAG);
    }

    @Override
    public void deleteAllColumns() {
        // Besides clearing columns, this also empties the Sance field and its stored tips and
        // turns system mode off in both the ticket and the tabs.
        super.deleteAllColumns();

        mSanceEdit.setText("");

        mGridSystemCheck.setChecked(false);
        getTicket().getExtras().getSance().getTip().clear();
        getTicket().setIsSystem(false);

        getTabHost().setSystemBet(false);
    }

    @Override
    public void deleteCurrentColumn() {
        super.deleteCurrentColumn();

        // Here the whole Sance object is dropped, whereas deleteAllColumns only empties its tip
        // list.
        getTicket().getExtras().setSance(null);
        mSanceEdit.setText("");
    }

    @Override
    public void onDialogSaveClick(String name) {
        saveDataBeforeContinue();

        TicketInfo ticketInfo = getTicket().getTicketInfo();
        ticketInfo.setName(name);
        ticketInfo.setTicketType(TicketType.FAVOURITE);

        saveTicketToDatabase(getTicket(), GarrimexApp.Game.SPORTKA);
    }

    @Override
    public void saveDataBeforeContinue() {
        // The subscription count is set to 1 on every save.
        getTicket().setSubscription(1);
        getTicket().getExtras().getSance().getTip().add(getSance(getEditTextContent(mSanceEdit)));

        List<SportkaTip> sanceTip = getTicket().getExtras().getSance().getTip();
        List<Integer> numbers = TicketUtils.stringToNumberList(getEditTextContent(mSanceEdit));
        SportkaTip tip = new SportkaTip();
        tip.setNumbers(numbers);
        // After the clear, the Sance tip list holds exactly one tip built from the current field
        // text, replacing whatever was added or stored before.
        sanceTip.clear();
        sanceTip.add(tip);

        // Called last so the saved copy includes the Sance tip.
        saveLastTicket();
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.SPORTKA;
    }

    @Override
    public Class<SportkaTicket> getTicketClass() {
        return SportkaTicket.class;
    }

    @Override
    public void onDialogItemClick(int position) {
        // Position 0 is the current-column choice and 1 is all columns; any other position does
        // nothing.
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
        boolean result;

        // The && short-circuits, so the Sance check runs only when the columns pass. Either
        // failure shows whatever message the ticket has collected.
        if (getTicket().checkColumns(getActivity()) && checkSance()) {
            result = true;
        } else {
            showWarningDialog(getString(R.string.warning), getTicket().getMessage());
            result = false;
        }

        return result;
    }

    private boolean checkSance() {
        boolean valid = true;

        // An empty field is allowed. Otherwise the text must be exactly six characters; for
        // example, "12345" adds the error message and fails.
        if (!mSanceEdit.getText().toString().isEmpty() && mSanceEdit.getText().toString().length() != 6) {
            getTicket().addMessage(getString(R.string.sportka_sance_error_msg));
            valid = false;
        }

        return valid;
    }

    private String getSanceString(Sance sance) {
        List<SportkaTip> listTip = sance.getTip();
        // Returns null when there are no tips or the first tip has no numbers.
        if (listTip.size() <= 0) return null;

        List<Integer> numbers = listTip.get(0).getNumbers();

        if (numbers.size() > 0) {
            String sanceString = "";

            // Numbers are joined with no separator, so [1, 2, 3, 4, 5, 6] becomes "123456".
            for (Integer sanceNum : numbers) {
                sanceString = sanceString.concat(String.valueOf(sanceNum));
            }

            return sanceString;
        } else {
            return null;
        }
    }

    /**
     * Wraps the numbers parsed from the text in a new tip.
     */
    private SportkaTip getSance(String number) {
        List<Integer> numbers = TicketUtils.stringToNumberList(number);
        SportkaTip tip = new SportkaTip();
        tip.setNumbers(numbers);

        return tip;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen under TAG each time it resumes.
        pushScreenToDataLayer(TAG);
    }
}
