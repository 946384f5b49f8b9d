/*
 * Input screen for Šťastných 10 columns and the optional Šance milion number. onCreateView starts
 * from an empty ticket, copies any Šance tip into the edit field and builds the column pager. The
 * continue button either saves the ticket as a favourite in add-new mode, or validates it and
 * opens the calendar. saveDataBeforeContinue copies the Šance field and a subscription of 1 into
 * the ticket and saves it as the last ticket; both the calendar path and the favourite save run it
 * first.
 */
package cz.garrimex.loterie.fragment.stastnych;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.activity.CheckTicketActivity;
import cz.garrimex.loterie.adapter.StastnychPagerAdapter;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.fragment.CalendarFragment;
import cz.garrimex.loterie.fragment.CheckFragment;
import cz.garrimex.loterie.fragment.dialog.KeyboardInputDialog;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.stastnych10.ticket.Sancemilion;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Tip;
import cz.garrimex.loterie.util.TicketUtils;
import cz.garrimex.loterie.util.Utils;

import java.util.List;

public class StastnychCheckFragment extends CheckFragment<Stastnych10Ticket> {

    public static final String TAG = StastnychCheckFragment.class.getSimpleName();

    private StastnychPagerAdapter mAdapter;
    @InjectView(R.id.grid_sance_edit) EditText mSanceEdit;
    @InjectView(R.id.grid_continue) Button mContinue;
    @InjectView(R.id.grid_delete) Button mDelete;

    /**
     * Only the flag is stored in the arguments, under "initFromParent"; no ticket is passed in.
     */
    public static StastnychCheckFragment newInstance(boolean initTicketFromParent) {
        StastnychCheckFragment f = new StastnychCheckFragment();
        Bundle args = new Bundle();
        args.putBoolean("initFromParent", initTicketFromParent);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stastnych_grid_check, null);
        ButterKnife.inject(this, v);
        initializeTicket(new Stastnych10Ticket());
        // getSanceMilionString returns null when there is no tip, and TextView shows null as empty
        // text.
        mSanceEdit.setText(getSanceMilionString(getTicket().getExtras().getSancemilion()));
        mAdapter = new StastnychPagerAdapter(getActivity(), getTicket());
        // The adapter's view offset is 200dp converted to pixels for the current screen density.
        int drawableWidth = (int) Utils.convertDpToPixels(getActivity(), 200);
        mAdapter.setViewOffset(drawableWidth);
        initColumns(v, getTicket(), mAdapter);
        // In add-new mode the continue button saves instead of continuing, which matches the
        // branch taken in goToCalendar.
        if(isAddNewTicket()) {
            mContinue.setText(R.string.check_save);
        } else {
            mContinue.setText(R.string.check_continue);
        }
        openTabsWithFullColumn();
        return v;
    }


    @OnClick(R.id.grid_continue)
    public void goToCalendar() {
        // Empty columns are dropped before either branch; the favourite save skips checkColumns
        // entirely.
        getTicket().removeEmptyColumns();
        if (isAddNewTicket()) {
            saveFavouriteTicket();
        } else if (checkColumns()) {
            ((CheckTicketActivity) getBaseActivity()).setTicket(getTicket());
            // Must run before the calendar opens so that the stored ticket already carries the
            // Šance tip and subscription.
            saveDataBeforeContinue();
            final CalendarFragment<Stastnych10Ticket> calendarFragment = CalendarFragment.newInstance(GarrimexApp.Game.STASTNYCH10);
            replaceFragment(calendarFragment, CalendarFragment.TAG, true);
        }
        // The keyboard is hidden on every path, including a failed validation.
        hideSoftKeyboardInput();
    }

    @OnClick(R.id.grid_delete)
    public void deleteColumn() {
        showDeleteColumnDialog();
    }

    private boolean checkColumns() {
        boolean result = true;
        // || stops at the first failing check, so for example invalid columns mean the Šance and
        // deposit checks never run; the warning shows whatever messages the ticket has collected.
        if (!getTicket().checkColumns(getActivity()) || !checkSance() || !getTicket().checkDeposits(getActivity())) {
            result = false;
            showWarningDialog(getString(R.string.warning), getTicket().getMessage());
        }
        return result;
    }

    private boolean checkSance() {
        boolean result = true;
        // An empty field passes; otherwise the text must be exactly 6 characters, so "12345" fails
        // and "123456" passes.
        if (!mSanceEdit.getText().toString().isEmpty() && mSanceEdit.getText().toString().length() != 6) {
            result = false;
            getTicket().addMessage(getString(R.string.sportka_sance_error_msg));
        }
        return result;
    }

    @Override
    public void onDialogItemClick(int position) {
        // 0 deletes the current column and 1 deletes all columns; other positions do nothing.
        switch (position) {
        case 0:
            deleteCurrentColumn();
            break;
        case 1:
            deleteAllColumns();
            break;
        }
    }

    @Override
    public void deleteCurrentColumn() {
        super.deleteCurrentColumn();
        mSanceEdit.setText("");
        // Clears the Šance text and tips, then detaches the extras from the ticket entirely.
        List<Stastnych10Tip> tiplist = getTicket().getExtras().getSancemilion().getTip();
        tiplist.clear();
        getTicket().setExtras(null);
    }

    @Override
    public void deleteAllColumns() {
        super.deleteAllColumns();
        mSanceEdit.setText("");
        // Unlike deleting a single column, this keeps the extras object and only empties its Šance
        // tips.
        List<Stastnych10Tip> tiplist = getTicket().getExtras().getSancemilion().getTip();
        tiplist.clear();
    }

    @Override
    public void showKeyboardInputDialog() {
        KeyboardInputDialog fragment = KeyboardInputDialog.newInstance(getCurrentPosition(),
                                                                       GarrimexApp.Game.STASTNYCH10.ordinal(),
                                                                       0,
                                                                       80,
                                                                       10);
        // Request code 1 with this fragment as target lets the dialog report its input back to
        // this screen.
        fragment.setTargetFragment(this, 1);
        fragment.show(getFragmentManager(), KeyboardInputDialog.TAG);
    }

    @Override
    public void onDialogSaveClick(String name) {
        // Runs first so that the stored favourite includes the Šance tip and subscription before
        // it is named and typed FAVOURITE.
        saveDataBeforeContinue();
        TicketInfo ticketInfo = getTicket().getTicketInfo();
        ticketInfo.setName(name);
        ticketInfo.setTicketType(TicketType.FAVOURITE);
        saveTicketToDatabase(getTicket(), GarrimexApp.Game.STASTNYCH10);
    }

    @Override
    public void saveDataBeforeContinue() {
        // The edit text is parsed into a single tip, which is added as the ticket's Šance milion.
        getTicket().addSanceMilionToTicket(getSanceMilion(getEditTextContent(mSanceEdit)));
        getTicket().setSubscription(1);
        saveLastTicket();
    }

    @Override
    public GarrimexApp.Game getGame() {
        return GarrimexApp.Game.STASTNYCH10;
    }

    @Override
    public Class<Stastnych10Ticket> getTicketClass() {
        return Stastnych10Ticket.class;
    }


    /**
     * Returns the first tip's numbers as a string, or null when the Šance has no tips.
     */
    private String getSanceMilionString(Sancemilion sancemilion) {
        List<Stastnych10Tip> listTip = sancemilion.getTip();
        String sanceString = null;
        if (listTip.size() > 0) {
            List<Integer> numbers = listTip.get(0).getNumbers();
            sanceString = TicketUtils.numberListToString(numbers);
        }
        return sanceString;
    }

    /**
     * Wraps the parsed numbers in a new tip; the string is not checked here, since checkSance does
     * that.
     */
    private Stastnych10Tip getSanceMilion(String sanceString) {
        List<Integer> numbers = TicketUtils.stringToNumberList(sanceString);
        Stastnych10Tip tip = new Stastnych10Tip();
        tip.setNumbers(numbers);
        return tip;
    }


    @Override
    public void onResume() {
        super.onResume();
        pushScreenToDataLayer(TAG);
    }


}
